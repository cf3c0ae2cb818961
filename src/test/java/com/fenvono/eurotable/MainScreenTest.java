/*
 * Robolectric tests of the main screen. Each test starts MainActivity through Screens.start, which
 * sets DefaultIsTable to false and idles the main looper. It then drives tabs, arrows, taps and
 * the app's own number keyboard, and checks colours, texts, drawable resource ids and the scores
 * held by LogicInitializer. Scores are written into that LogicInitializer instance, so a second
 * start of the activity shows what the first one stored. After each click or key the looper is
 * idled, so queued UI work has run before the asserts.
 */
package com.fenvono.eurotable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.support.design.widget.TabLayout;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.fenvono.eurotable.Logic.GroupMatch;
import com.fenvono.eurotable.Logic.Groups;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Works only on a plain colour background; a view whose background is a drawable resource, as
     * an active arrow's is, would throw ClassCastException here.
     */
    private static int background(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    /**
     * Robolectric's shadow records the resource id a drawable was created from, so images are
     * compared by id rather than by pixels.
     */
    private static int resource(Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void knockoutTabIsRedWithoutFabAndGroupsTabBlueWithFab() {
        MainActivity main = Screens.start();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        View fab = main.findViewById(R.id.fab);

        // Tab 1 is the knockout tab; idling runs any work the tab change queued on the main looper
        // before the colours and the fab are read.
        tabs.getTabAt(1).select();
        Screens.idle();
        assertEquals(main.getResources().getColor(R.color.red), background(main.findViewById(R.id.main_content)));
        assertEquals(main.getResources().getColor(R.color.red), background(main.findViewById(R.id.appbar)));
        assertEquals(View.GONE, fab.getVisibility());

        tabs.getTabAt(0).select();
        Screens.idle();
        assertEquals(main.getResources().getColor(R.color.blue), background(main.findViewById(R.id.main_content)));
        assertEquals(main.getResources().getColor(R.color.blue), background(main.findViewById(R.id.appbar)));
        assertEquals(View.VISIBLE, fab.getVisibility());
    }

    @Test
    public void arrowsMoveFromGroupAToFAndNoFurther() {
        MainActivity main = Screens.start();
        View menu = Screens.menu(main, 0);
        View left = menu.findViewById(R.id.left_arrow);
        View right = menu.findViewById(R.id.right_arrow);

        // Left on group A must not move: the name stays at A, the left arrow turns into a plain
        // white background and the right arrow keeps its drawable.
        left.performClick();
        Screens.idle();
        assertEquals("GROUP A", Screens.text(menu, R.id.tab_name));
        assertEquals(main.getResources().getColor(R.color.white), background(left));
        assertEquals(R.drawable.right_arrow, resource(right.getBackground()));

        // Five right clicks take A to F, and the sixth checks that the arrow stops there, with the
        // arrows' roles swapped.
        for (int i = 0; i < 6; i++) {
            right.performClick();
            Screens.idle();
        }
        assertEquals("GROUP F", Screens.text(menu, R.id.tab_name));
        assertEquals(main.getResources().getColor(R.color.white), background(right));
        assertEquals(R.drawable.left_arrow, resource(left.getBackground()));
    }

    @Test
    public void groupPageListsEachDayThenItsMatches() {
        // Tab 0, page 0 is group A; its content is one flat list in which each day header is
        // followed by that day's match rows.
        LinearLayout content = (LinearLayout) Screens.page(Screens.start(), 0, 0).findViewById(R.id.content);

        // Group A plays on four days: 10 June (one match), 11 June (one), 15 June (two), 19 June (two).
        assertEquals(10, content.getChildCount());
        // With four days and six matches the children run header, match, header, match, header,
        // match, match, header, match, match, so index 4 is the 15 June header and indexes 5 and 6
        // are its two matches.
        assertEquals("10 June", Screens.text(content.getChildAt(0), R.id.dayName));
        View match = content.getChildAt(1);
        assertEquals("France", Screens.text(match, R.id.team1));
        assertEquals("Romania", Screens.text(match, R.id.team2));
        assertEquals("Stade de France", Screens.text(match, R.id.stadion));
        assertEquals("Saint-Denis", Screens.text(match, R.id.stadion_city));
        assertEquals("21:00", Screens.text(match, R.id.time));
        assertEquals(R.drawable.flag_a_1, resource(((ImageView) match.findViewById(R.id.team_flag1)).getDrawable()));
        assertEquals(R.drawable.flag_a_2, resource(((ImageView) match.findViewById(R.id.team_flag2)).getDrawable()));
        assertEquals("15 June", Screens.text(content.getChildAt(4), R.id.dayName));
        assertEquals("Romania", Screens.text(content.getChildAt(5), R.id.team1));
        assertEquals("France", Screens.text(content.getChildAt(6), R.id.team1));
    }

    @Test
    public void appKeyboardEntersScoresThatAreStoredAndShownAgain() {
        // With no arguments every group score becomes -1, so all fields start empty and a later
        // start shows only what this test stores.
        Screens.scoreGroups();
        MainActivity main = Screens.start();
        View keyboard = main.findViewById(R.id.keyboardview);
        View content = Screens.page(main, 0, 0).findViewById(R.id.content);
        // Relies on the match rows having the view ids 0 and 1, which line up with matches.get(0)
        // and matches.get(1).
        TextView first = (TextView) content.findViewById(0).findViewById(R.id.team_score1);
        TextView second = (TextView) content.findViewById(0).findViewById(R.id.team_score2);
        TextView other = (TextView) content.findViewById(1).findViewById(R.id.team_score1);
        List<GroupMatch> matches = Screens.logic().getMatches(Screens.logic().getGroup(Groups.A));

        // A tap on a score field must open the app's keyboard while the system soft input stays
        // hidden.
        Screens.touch(first, 1, 1);
        assertTrue(keyboard.isShown());
        assertFalse(shadowOf((InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        // Typing 2 then 1 gives 21, delete drops the 1, and done commits 2 to the match and closes
        // the keyboard; a second tap opens it again.
        Screens.key(main, '2');
        Screens.key(main, '1');
        Screens.key(main, Keyboard.KEYCODE_DELETE);
        Screens.key(main, Keyboard.KEYCODE_DONE);
        assertEquals("2", first.getText().toString());
        assertEquals(2, matches.get(0).getFirstScore());
        assertFalse(keyboard.isShown());
        Screens.touch(first, 1, 1);
        assertTrue(keyboard.isShown());

        Screens.touch(second, 1, 1);
        Screens.key(main, '1');
        // The back key also commits the typed 1, as the second score, and hides the keyboard.
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(1, matches.get(0).getSecondScore());
        assertFalse(keyboard.isShown());

        Screens.touch(other, 1, 1);
        Screens.key(main, '3');
        // A digit is stored at once, without done, and deleting the only digit stores -1, the
        // empty score.
        assertEquals(3, matches.get(1).getFirstScore());
        Screens.key(main, Keyboard.KEYCODE_DELETE);
        assertEquals(-1, matches.get(1).getFirstScore());
        // A touch on the page outside the score fields.
        Screens.touch(Screens.page(main, 0, 0), 1, 1);
        assertFalse(keyboard.isShown());

        // A fresh activity rebuilds the page from the stored scores: 2 and 1 for the first match
        // and an empty field for the cleared one.
        content = Screens.page(Screens.start(), 0, 0).findViewById(R.id.content);
        assertEquals("2", Screens.text(content.findViewById(0), R.id.team_score1));
        assertEquals("1", Screens.text(content.findViewById(0), R.id.team_score2));
        assertEquals("", Screens.text(content.findViewById(1), R.id.team_score1));
    }

    @Test
    public void pageChangeAfterAScoreLeavesTheKeyboardClosedInTouchMode() {
        // Touch mode is set before start so that the activity is created in it.
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        MainActivity main = Screens.start();
        View keyboard = main.findViewById(R.id.keyboardview);
        View first = Screens.page(main, 0, 0).findViewById(R.id.content).findViewById(0).findViewById(R.id.team_score1);

        Screens.touch(first, 1, 1);
        Screens.key(main, '1');
        Screens.key(main, Keyboard.KEYCODE_DONE);
        // Done must clear the field's focus, and after the arrow moves to group B the keyboard
        // must still be closed.
        assertFalse(first.isFocused());
        Screens.touch(Screens.menu(main, 0).findViewById(R.id.right_arrow), 1, 1);
        assertEquals("GROUP B", Screens.text(Screens.menu(main, 0), R.id.tab_name));
        assertFalse(keyboard.isShown());
    }

    @Test
    public void fabSwitchesToTheSortedTableAndBackToTheList() {
        // Fills every group with the RESULTS_2016 scores so that group A's table has complete
        // rows.
        Screens.scoreGroups(Screens.RESULTS_2016);
        MainActivity main = Screens.start();
        ImageView fab = (ImageView) main.findViewById(R.id.fab);
        // The fab shows the table icon while the list is displayed and the ball icon while the
        // table is.
        assertEquals(R.drawable.table2, resource(fab.getDrawable()));

        fab.performClick();
        // Advances the looper clock by two seconds and runs the work scheduled in that span, so
        // the switch has finished before the asserts.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(R.drawable.ball, resource(fab.getDrawable()));
        TableLayout table = (TableLayout) ((LinearLayout) Screens.page(main, 0, 0).findViewById(R.id.content)).getChildAt(0);
        // A header, then each team followed by a divider: France 7, Switzerland 5, Albania 3, Romania 1.
        assertEquals(9, table.getChildCount());
        // Columns follow cells: position, country, played, won, drawn, lost, goal difference,
        // points; for France that is 3 played, 2 won and 1 drawn, giving 2×3+1 = 7 points.
        String[][] rows = {{"1", "France", "3", "2", "1", "0", "3", "7"}, {"2", "Switzerland", "3", "1", "2", "0", "1", "5"},
                {"3", "Albania", "3", "1", "0", "2", "-2", "3"}, {"4", "Romania", "3", "0", "1", "2", "-2", "1"}};
        int[] cells = {R.id.number, R.id.country, R.id.plays, R.id.wins, R.id.draws, R.id.losts, R.id.goal_difference, R.id.points};
        for (int r = 0; r < rows.length; r++) {
            // Row r sits at child 1 + 2r, after the header at 0 and with a divider after each
            // team, so France is child 1 and Romania child 7.
            TableRow row = (TableRow) table.getChildAt(1 + 2 * r);
            for (int c = 0; c < cells.length; c++)
                assertEquals(rows[r][c], Screens.text(row, cells[c]));
            assertEquals(View.VISIBLE, row.findViewById(R.id.flag).getVisibility());
        }

        // A second click returns to the list, with the stored scores still in the first match's
        // fields.
        fab.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(R.drawable.table2, resource(fab.getDrawable()));
        View content = Screens.page(main, 0, 0).findViewById(R.id.content);
        assertEquals("2", Screens.text(content.findViewById(0), R.id.team_score1));
        assertEquals("1", Screens.text(content.findViewById(0), R.id.team_score2));
    }
}
