package com.fenvono.eurotable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.inputmethodservice.Keyboard;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.fenvono.eurotable.Base.Config;
import com.fenvono.eurotable.Logic.Group;
import com.fenvono.eurotable.Logic.GroupMatch;
import com.fenvono.eurotable.Logic.LogicInitializer;
import com.fenvono.eurotable.views.NumKeyBoard;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Test helpers: the main screen as the app joins it after the splash, its pages, its keyboard and
 * the group scores.
 */
final class Screens {
    /**
     * The 2016 group results, first and second score of each match in the order LogicInitializer
     * adds them, group A to F.
     */
    static final int[] RESULTS_2016 = {
            2, 1, 0, 1, 1, 1, 2, 0, 0, 0, 0, 1,
            2, 1, 1, 1, 1, 2, 2, 1, 0, 0, 0, 3,
            1, 0, 2, 0, 0, 2, 0, 0, 0, 1, 0, 1,
            0, 1, 1, 0, 2, 2, 3, 0, 2, 1, 0, 2,
            1, 1, 0, 2, 1, 0, 3, 0, 0, 1, 0, 1,
            0, 2, 1, 1, 1, 1, 0, 0, 2, 1, 3, 3};

    /**
     * Each call builds a new MainActivity, so views from an earlier call are stale after it.
     */
    static MainActivity start() {
        // Forced to false so every start opens the group pages as match lists, which the tests
        // below expect before touching the fab.
        Config.getConfig().putBoolean("DefaultIsTable", false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the work posted to the main looper during setup, so the tab fragments exist before
        // menu and page look them up.
        idle();
        return main;
    }

    static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    static LogicInitializer logic() {
        return LogicInitializer.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Sets the group matches' scores from the list, in the order of RESULTS_2016; the matches
     * past its end are cleared.
     */
    static void scoreGroups(int... scores) {
        // Two scores per match, so match n reads scores[2n] and scores[2n+1]; with no arguments
        // every match is cleared to -1.
        int i = 0;
        for (Group group : logic().getGroups())
            for (GroupMatch match : logic().getMatches(group)) {
                match.putFirstScore(i < scores.length ? scores[i] : -1);
                // An odd-length list gives its last match a first score but a cleared second.
                match.putSecondScore(i + 1 < scores.length ? scores[i + 1] : -1);
                i += 2;
            }
    }

    /**
     * The view of MenuFragment on tab 0 (groups) or 1 (knockout).
     */
    static View menu(MainActivity main, int tab) {
        // The tag follows FragmentPagerAdapter's "android:switcher:<id>:<position>" naming; a tab
        // not yet created gives a NullPointerException.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + tab).getView();
    }

    /**
     * The view of the given page (group or round) of a tab; it exists while it is shown or next to it.
     */
    static View page(MainActivity main, int tab, int page) {
        // The inner page is looked up in the tab fragment's child manager, under a tag that also
        // uses R.id.container.
        return main.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + tab)
                .getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.container + ":" + page).getView();
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * A finger's tap on the view at the given point of it.
     */
    static void touch(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Both events share one down time and the up comes 10 ms later, so the view sees a short
        // tap.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
        // A View posts its click from ACTION_UP, so the looper is idled for the click to run.
        idle();
    }

    /**
     * Touches the key with the given code on the app's keyboard.
     */
    static void key(MainActivity main, int code) {
        NumKeyBoard keyboard = (NumKeyBoard) main.findViewById(R.id.keyboardview);
        for (Keyboard.Key key : keyboard.getKeyboard().getKeys())
            if (key.codes[0] == code)
                touch(keyboard, key.x + key.width / 2f, key.y + key.height / 2f);
    }
}
