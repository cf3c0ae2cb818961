/*
 * Sorts match days by ascending ID and puts null days after all others; the helper returns 2 when
 * both days are present.
 */
package com.fenvono.eurotable.Comparators;

import com.fenvono.eurotable.Logic.Day;

import java.util.Comparator;

public class DayComparator implements Comparator<Day> {
    @Override
    public int compare(Day obj1, Day obj2) {
        int testEntries = nullSafeComparator(obj1, obj2);
        // both days are non-null
        if (testEntries == 2) {
            // Comparing with < and > cannot overflow, unlike id1 - id2 for extreme IDs.
            int id1 = obj1.getID();
            int id2 = obj2.getID();
            int toReturn = 0;
            if (id1 < id2) {
                toReturn = -1;
            } else if (id1 > id2) {
                toReturn = 1;
            }

            testEntries = toReturn;
        }
        return testEntries;
    }

    private int nullSafeComparator(final Object one, final Object two) {

        return one == null ^ two == null ? (one == null ? 1 : -1) : one == null & two == null ? 0 : 2;
    }
}
