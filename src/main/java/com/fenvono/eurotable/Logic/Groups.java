/*
 * The six group letters, used in resource names such as Group_A_1.
 */
package com.fenvono.eurotable.Logic;

public enum Groups {
    A,B,C,D,E,F
}
