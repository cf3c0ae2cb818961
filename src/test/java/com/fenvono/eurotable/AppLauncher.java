package com.fenvono.eurotable;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app with Robolectric as its host and prints what the main screen shows. It is no
 * test: the README's test command skips it and its start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Activity splash = Robolectric.buildActivity(LoadActivity.class).setup().get();
        Intent next;
        // LoadActivity's splash thread asks for the next activity after about three seconds.
        while ((next = shadowOf(splash).getNextStartedActivity()) == null) {
            Thread.sleep(100);
            shadowOf(getMainLooper()).idle();
        }
        Class<? extends Activity> asked = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
        Activity main = Robolectric.buildActivity(asked, next).setup().get();
        shadowOf(getMainLooper()).idle();
        System.out.println(show(main.getWindow().getDecorView()));
    }

    /**
     * The texts of the shown views in screen order; a row's texts on one line, and of a pager
     * only the page on screen.
     */
    private static String show(View view) {
        if (!view.isShown())
            return "";
        if (view instanceof TextView)
            return ((TextView) view).getText().toString().replace('\n', ' ');
        if (!(view instanceof ViewGroup))
            return "";
        ViewGroup group = (ViewGroup) view;
        boolean row = view instanceof TableRow || (view instanceof LinearLayout && ((LinearLayout) view).getOrientation() == LinearLayout.HORIZONTAL);
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (view instanceof ViewPager && child.getLeft() != view.getScrollX())
                continue;
            String shown = show(child);
            if (!shown.isEmpty())
                text.append(text.length() == 0 ? "" : row ? "  " : "\n").append(shown);
        }
        return text.toString();
    }
}
