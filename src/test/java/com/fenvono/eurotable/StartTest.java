/*
 * Checks that the splash screen, once set up, goes on to start MainActivity.
 */
package com.fenvono.eurotable;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @Test
    public void splashAsksForMainActivity() throws InterruptedException {
        Activity splash = Robolectric.buildActivity(LoadActivity.class).setup().get();
        Intent next = null;
        // Polls every 100 ms for up to ten seconds; if nothing is started, next stays null and the
        // assert below throws NullPointerException.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(100);
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
