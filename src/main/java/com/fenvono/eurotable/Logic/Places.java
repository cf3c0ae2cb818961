/*
 * Group ranks: FIRST to FOURTH ordinals index the sorted team list, and NO_PLACE means unranked.
 */
package com.fenvono.eurotable.Logic;

public enum Places {
    FIRST, SECOND, THIRD, FOURTH, NO_PLACE
}
