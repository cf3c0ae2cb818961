/*
 * Orders teams for a standings table, best first: more points, then for teams in the same group
 * the result of their mutual match, then goal difference, then goals scored. A null team sorts
 * after any non-null one. Each tie within a group looks up the group's matches through the
 * LogicInitializer singleton, so the order follows the current scores.
 */
package com.fenvono.eurotable.Comparators;

import com.fenvono.eurotable.Logic.Command;
import com.fenvono.eurotable.Logic.GroupMatch;
import com.fenvono.eurotable.Logic.LogicInitializer;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

public class CommandComparator implements Comparator<Command> {
    @Override
    public int compare(Command obj1, Command obj2) {
        // Returns 2 only when both are non-null; any other value is already the final answer.
        int testEntries = nullSafeComparator(obj1, obj2);
        // both commands are non-null
        if (testEntries == 2) {

            // Negative means obj1 comes first, so more points give -1: 6 points against 4 yields
            // -1.
            int points1 = obj1.getPoints();
            int points2 = obj2.getPoints();
            int toReturn = 0;
            if (points1 > points2) {

                toReturn = -1;
            } else if (points1 < points2) {

                toReturn = 1;
            }
            // equal points within the same group: decide by the head-to-head match
            if (toReturn == 0 && obj1.getGroup().getGroupID() == obj2.getGroup().getGroupID()) {
                List<GroupMatch> matches = LogicInitializer.getInstance(null).getMatches(obj1.getGroup());
                for (GroupMatch match : matches) {
                    // The match may list the pair in either order; here obj1 is the first team, so
                    // obj1 winning 2-1 gives -1.
                    if (match.getFirstCommand().getID() == obj1.getID() && match.getSecondCommand().getID() == obj2.getID()) {
                        if (match.getFirstScore() > match.getSecondScore()) {

                            toReturn = -1;
                        } else if (match.getFirstScore() < match.getSecondScore()) {

                            toReturn = 1;
                        }
                        break;
                    } else {

                        // Mirror case with obj2 listed first, so the score test is inverted; the
                        // loop stops at the first match between the pair.
                        if (match.getFirstCommand().getID() == obj2.getID() && match.getSecondCommand().getID() == obj1.getID()) {

                            if (match.getFirstScore() < match.getSecondScore()) {

                                toReturn = -1;
                            } else if (match.getFirstScore() > match.getSecondScore()) {

                                toReturn = 1;
                            }

                            break;
                        }
                    }
                }
            }
            // Reached when points tie and no head-to-head winner was found, or when the teams are
            // in different groups.
            if (toReturn == 0) {
                points1 = obj1.getGoalDifference();
                points2 = obj2.getGoalDifference();
                if (points1 > points2) {

                    toReturn = -1;
                } else if (points1 < points2) {

                    toReturn = 1;
                }
                if (toReturn == 0) {
                    points1 = obj1.getForGoals();
                    points2 = obj2.getForGoals();
                    if (points1 > points2) {

                        toReturn = -1;
                    } else if (points1 < points2) {

                        toReturn = 1;
                    }
                }
            }


            testEntries = toReturn;
        }
        return testEntries;
    }

    /**
     * Gives 1 when only the first is null, -1 when only the second is null, 0 when both are null,
     * and 2 as a marker for both present.
     */
    private int nullSafeComparator(final Object one, final Object two) {

        return one == null ^ two == null ? (one == null ? 1 : -1) : one == null & two == null ? 0 : 2;
    }
}
