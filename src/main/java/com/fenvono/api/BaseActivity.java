package com.fenvono.api;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.google.android.gms.analytics.Tracker;

/**
 * Base of the app's activities: one analytics Tracker per activity, and a screen refresh that runs
 * each time the activity comes to the front.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Tracker tracker;

    public Tracker getTracker() {
        if (tracker == null)
            tracker = new Tracker();
        return tracker;
    }

    public Context getContext() {
        return this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        onRefreshScreen();
    }

    /**
     * Redraws the screen from the current data and settings; subclasses override it.
     */
    public void onRefreshScreen() {
    }
}
