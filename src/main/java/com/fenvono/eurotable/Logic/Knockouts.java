/*
 * Knockout rounds in play order; a round's ID is its ordinal plus one.
 */
package com.fenvono.eurotable.Logic;

public enum Knockouts {
    FINAL_1_8, FINAL_1_4, FINAL_1_2, FINAL
}
