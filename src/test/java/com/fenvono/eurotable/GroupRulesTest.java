package com.fenvono.eurotable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.fenvono.api.util.ObscuredSharedPreferences;
import com.fenvono.eurotable.Comparators.CommandComparator;
import com.fenvono.eurotable.Logic.Command;
import com.fenvono.eurotable.Logic.Group;
import com.fenvono.eurotable.Logic.Groups;
import com.fenvono.eurotable.Logic.Places;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Group A's matches, in the order of Screens.scoreGroups: 1-2, 3-4, 2-4, 1-3, 4-1, 2-3.
 */
@RunWith(RobolectricTestRunner.class)
public class GroupRulesTest {
    private final CommandComparator comparator = new CommandComparator();

    private static Command team(int id) {
        return Screens.logic().getGroup(Groups.A).getCommand(id);
    }

    @Test
    public void comparatorRanksByPointsHeadToHeadGoalDifferenceThenGoals() {
        Screens.scoreGroups(1, 0);
        assertTrue(comparator.compare(team(1), team(2)) < 0);

        // 3 points each; team 2 has the better goal difference, team 1 won their match.
        Screens.scoreGroups(1, 0, -1, -1, 5, 0);
        assertTrue(comparator.compare(team(1), team(2)) < 0);
        assertTrue(comparator.compare(team(2), team(1)) > 0);

        // 4 points each and a draw between them: goal difference +2 against +1.
        Screens.scoreGroups(1, 1, -1, -1, -1, -1, 2, 0, -1, -1, 1, 0);
        assertTrue(comparator.compare(team(1), team(2)) < 0);

        // The same, with goal difference +1 each: 4 goals against 2.
        Screens.scoreGroups(1, 1, -1, -1, -1, -1, 3, 2, -1, -1, 1, 0);
        assertTrue(comparator.compare(team(1), team(2)) < 0);
        assertTrue(comparator.compare(team(2), team(1)) > 0);

        assertTrue(comparator.compare(null, team(1)) > 0);
        assertTrue(comparator.compare(team(1), null) < 0);
        assertEquals(0, comparator.compare(null, null));
    }

    @Test
    public void noPlacesBeforeAnyMatchIsPlayed() {
        Screens.scoreGroups();
        Group group = Screens.logic().getGroup(Groups.A);
        group.checkPlaces();
        for (Command command : group.getCommands())
            assertEquals(Places.NO_PLACE, command.getGroupPlace());
        assertNull(group.getPlace(Places.FIRST));
    }

    @Test
    public void teamListedSecondCountsItsOwnGoals() {
        Screens.scoreGroups(2, 1, 0, 3);
        Command second = team(2);
        assertEquals(1, second.getPlays());
        assertEquals(1, second.getLosts());
        assertEquals(1, second.getForGoals());
        assertEquals(2, second.getAgainstGoals());
        assertEquals(0, second.getPoints());
        assertEquals(3, team(4).getPoints());
        assertEquals(3, team(4).getGoalDifference());

        // A match with one score missing is not counted.
        Screens.scoreGroups(2, -1);
        assertEquals(0, second.getPlays());
    }

    @Test
    public void obscuredPreferencesKeepNoPlainValue() {
        SharedPreferences plain = RuntimeEnvironment.getApplication().getSharedPreferences("scores", Context.MODE_PRIVATE);
        SharedPreferences obscured = new ObscuredSharedPreferences(RuntimeEnvironment.getApplication(), plain);
        obscured.edit().putInt("score", 3).apply();

        assertNotNull(plain.getString("score", null));
        assertNotEquals("3", plain.getString("score", null));
        assertEquals(3, obscured.getInt("score", -1));
        assertEquals(-1, obscured.getInt("missing", -1));
    }
}
