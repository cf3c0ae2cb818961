package com.fenvono.eurotable;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.fenvono.eurotable.Base.Config;
import com.fenvono.eurotable.Logic.LogicInitializer;

/**
 * Splash screen that loads config and refreshes stats, then opens MainActivity after about three
 * seconds unless destroyed first.
 */
public class LoadActivity extends Activity {
    // Set the duration of the splash screen
    protected boolean _active = true;
    /**
     * Splash length in milliseconds; the wait loop counts it in 100 ms steps, so 3000 means about
     * 30 sleeps.
     */
    protected int _splashTime = 3000;
    protected volatile boolean IsDestroyed;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Config is loaded before the stats refresh and before any screen that reads settings.
        Config.load(this);
        LogicInitializer logic = LogicInitializer.getInstance(this);
        logic.refreshStats();

        // Read by the splash thread, so it is volatile; it is set here and again in onDestroy.
        IsDestroyed = false;
        // Removes title bar
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Removes notification bar
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.splash);
        // Thread for displaying the SplashScreen
        Thread splashThread = new Thread() {
            @Override
            public void run() {
                int waited = 0;
                try {
                    // Thread will sleep for the SPLASH_TIME
                    while (_active && (waited < _splashTime)) {
                        sleep(100);
                        // The count only advances while _active holds, so clearing it stops the
                        // wait early.
                        if (_active) {
                            waited += 100;
                        }
                    }
                } catch (Exception e) {
                    // do nothing
                } finally {
                    // Skips the launch when the activity was destroyed during the wait, so
                    // MainActivity is not opened over a closed splash.
                    if (IsDestroyed) {
                        return;
                    }
                    // This sits in finally, so an interrupted or failed sleep still moves on to
                    // MainActivity.
                    Intent in = new Intent(LoadActivity.this, MainActivity.class);
                    startActivity(in);
                    finish();

                }
            }
        };
        splashThread.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        IsDestroyed = true;
    }


}
