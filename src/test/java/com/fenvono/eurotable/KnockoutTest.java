package com.fenvono.eurotable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.inputmethodservice.Keyboard;
import android.support.design.widget.TabLayout;
import android.view.View;

import com.fenvono.eurotable.Logic.Command;
import com.fenvono.eurotable.Logic.Groups;
import com.fenvono.eurotable.Logic.KnockoutMatch;
import com.fenvono.eurotable.Logic.Knockouts;
import com.fenvono.eurotable.Logic.LogicInitializer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class KnockoutTest {
    private final LogicInitializer logic = Screens.logic();

    @Before
    public void clearKnockoutScores() {
        for (Knockouts round : Knockouts.values())
            for (KnockoutMatch match : logic.getMatches(logic.getKnockout(round))) {
                match.putFirstScore(-1);
                match.putSecondScore(-1);
                match.putFirstPenScore(-1);
                match.putSecondPenScore(-1);
            }
    }

    private List<KnockoutMatch> round(Knockouts round) {
        logic.checkKnockout(logic.getKnockout(round));
        return logic.getMatches(logic.getKnockout(round));
    }

    private Command team(Groups group, int id) {
        return logic.getGroup(group).getCommand(id);
    }

    private static void enter(MainActivity main, View field, int... keys) {
        Screens.touch(field, 1, 1);
        for (int key : keys)
            Screens.key(main, key);
    }

    @Test
    public void bracketFillsFromTheTablesAndWinnersMoveOn() {
        Screens.scoreGroups(Screens.RESULTS_2016);
        MainActivity main = Screens.start();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        Screens.idle();
        View roundOf16 = Screens.page(main, 1, 0).findViewById(R.id.content);
        String[] teams = {"Switzerland", "Poland", "Wales", "Northern Ireland", "Croatia", "Portugal", "France", "Republic of Ireland",
                "Germany", "Slovakia", "Hungary", "Belgium", "Italy", "Spain", "England", "Iceland"};
        for (int i = 0; i < 8; i++) {
            assertEquals(teams[2 * i], Screens.text(roundOf16.findViewById(i), R.id.team1));
            assertEquals(teams[2 * i + 1], Screens.text(roundOf16.findViewById(i), R.id.team2));
        }

        View match = roundOf16.findViewById(0);
        View penalties = match.findViewById(R.id.penaltyLayout);
        enter(main, match.findViewById(R.id.team_score1), '1');
        assertEquals(0f, penalties.getAlpha(), 0);
        enter(main, match.findViewById(R.id.team_score2), '1');
        assertEquals(1f, penalties.getAlpha(), 0);
        assertTrue(match.findViewById(R.id.team_score_pen1).isEnabled());
        enter(main, match.findViewById(R.id.team_score_pen1), '4');
        enter(main, match.findViewById(R.id.team_score_pen2), '5', Keyboard.KEYCODE_DONE);

        Screens.menu(main, 1).findViewById(R.id.right_arrow).performClick();
        Screens.idle();
        View quarterFinal = Screens.page(main, 1, 1).findViewById(R.id.content).findViewById(0);
        assertEquals("Poland", Screens.text(quarterFinal, R.id.team1));
        assertEquals(View.VISIBLE, quarterFinal.findViewById(R.id.team_flag1).getVisibility());
        assertEquals("Winner match 3", Screens.text(quarterFinal, R.id.team2));
        assertEquals(View.GONE, quarterFinal.findViewById(R.id.team_flag2).getVisibility());
        assertEquals("Quarter-finals", logic.getKnockout(Knockouts.FINAL_1_4).getName());

        // Back on the round of 16, a score that leaves the draw hides the penalties and clears them.
        Screens.menu(main, 1).findViewById(R.id.left_arrow).performClick();
        Screens.idle();
        enter(main, match.findViewById(R.id.team_score1), Keyboard.KEYCODE_DELETE, '2');
        assertEquals(0f, penalties.getAlpha(), 0);
        assertEquals("", Screens.text(match, R.id.team_score_pen1));
        assertEquals(-1, logic.getMatches(logic.getKnockout(Knockouts.FINAL_1_8)).get(0).getSecondPenScore());
        assertSame(team(Groups.A, 4), round(Knockouts.FINAL_1_4).get(0).getFirstCommand());
    }

    @Test
    public void bestThirdPlacesNeedFourGroupsAndPickTheirSlots() {
        Screens.scoreGroups(Arrays.copyOf(Screens.RESULTS_2016, 24));
        assertTrue(logic.getBest3rdPlaces().isEmpty());

        // Thirds of groups B, C, E and F go on: winners A, B, C, D meet 3E, 3C, 3B, 3F.
        Screens.scoreGroups(Screens.RESULTS_2016);
        List<KnockoutMatch> matches = round(Knockouts.FINAL_1_8);
        assertSame(team(Groups.C, 4), matches.get(1).getSecondCommand());
        assertSame(team(Groups.F, 4), matches.get(2).getSecondCommand());
        assertSame(team(Groups.E, 3), matches.get(3).getSecondCommand());
        assertSame(team(Groups.B, 4), matches.get(4).getSecondCommand());

        // Turkey beats the Czech Republic 5:0 and passes Northern Ireland: groups B, D, E and F.
        int[] results = Screens.RESULTS_2016.clone();
        results[47] = 5;
        Screens.scoreGroups(results);
        matches = round(Knockouts.FINAL_1_8);
        assertSame(team(Groups.D, 4), matches.get(1).getSecondCommand());
        assertSame(team(Groups.F, 4), matches.get(2).getSecondCommand());
        assertSame(team(Groups.E, 3), matches.get(3).getSecondCommand());
        assertSame(team(Groups.B, 4), matches.get(4).getSecondCommand());
    }

    @Test
    public void winnerIsDecidedInRegularTimeOrOnPenaltiesAndMovesOn() {
        Screens.scoreGroups(Screens.RESULTS_2016);
        KnockoutMatch match = round(Knockouts.FINAL_1_8).get(0);
        match.putFirstScore(2);
        match.putSecondScore(1);
        assertSame(match.getFirstCommand(), match.getWinner());

        match.putFirstScore(1);
        assertNull(match.getWinner());
        match.putFirstPenScore(3);
        match.putSecondPenScore(3);
        assertNull(match.getWinner());
        match.putSecondPenScore(4);
        assertSame(match.getSecondCommand(), match.getWinner());

        KnockoutMatch quarterFinal = round(Knockouts.FINAL_1_4).get(0);
        assertSame(team(Groups.C, 3), quarterFinal.getFirstCommand());
        assertNull(quarterFinal.getSecondCommand());
        quarterFinal.putFirstScore(1);
        quarterFinal.putSecondScore(0);
        assertSame(team(Groups.C, 3), round(Knockouts.FINAL_1_2).get(0).getFirstCommand());
    }
}
