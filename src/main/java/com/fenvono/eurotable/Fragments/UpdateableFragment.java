/*
 * Contract for fragments that refresh their content from an optional data bundle.
 */
package com.fenvono.eurotable.Fragments;

import android.os.Bundle;

public interface UpdateableFragment {
    public void update(Bundle data);
}
