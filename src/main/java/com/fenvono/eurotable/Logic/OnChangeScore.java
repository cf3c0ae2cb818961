/*
 * Callback for a score being set to a value or removed.
 */
package com.fenvono.eurotable.Logic;

public interface OnChangeScore {
    void OnChange(int score);
    void OnRemove();
}
