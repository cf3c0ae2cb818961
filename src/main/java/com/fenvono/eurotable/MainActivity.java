/*
 * Hosts a two-tab screen on a non-swipeable pager, where page 0 shows groups and page 1 shows
 * knockouts. Selecting a page recolors the background and app bar, then calls onRefreshScreen.
 * onRefreshScreen is the shared redraw step: it reads the shared Config flags to pick the floating
 * button icon, the extra ad area and the menu ad, tells the pager adapter which page is current,
 * and reloads Config. A custom numeric keyboard view is kept in a static field so static helpers
 * can show or hide it. setupUI hides that keyboard on any touch outside text boxes and the
 * keyboard itself.
 */
package com.fenvono.eurotable;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.fenvono.api.BaseActivity;
import com.fenvono.api.DIT;
import com.fenvono.api.DownloadImageTask;
import com.fenvono.api.view.TintableImageView;
import com.fenvono.eurotable.Base.Config;
import com.fenvono.eurotable.PageAdapters.TabsPageAdapter;
import com.fenvono.eurotable.Utils.GameAnimation;
import com.fenvono.eurotable.views.NonSwipeableViewPager;
import com.fenvono.eurotable.views.NumKeyBoard;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainActivity extends BaseActivity {

    /**
     * Static so openKeyboard, hideSoftKeyboard and isKeyboardVisible can reach it from anywhere; it
     * stays null until init runs.
     */
    private static NumKeyBoard mKeyboardView;
    /**
     * Null until init runs; onRefreshScreen checks it before sending the page update.
     */
    private TabsPageAdapter mSectionsPagerAdapter;
    private NonSwipeableViewPager mViewPager;
    private FloatingActionButton fab;
    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);



        mAdView = (AdView) findViewById(R.id.adView);

        // The banner becomes visible only once an ad has loaded and is removed from layout on
        // failure, so no empty space is left when no ad arrives.
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                mAdView.setVisibility(View.GONE);
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        // Wiring touch listeners before init works because the listeners reach the keyboard only
        // through hideSoftKeyboard, which does nothing while the static field is still null.
        setupUI(findViewById(R.id.main_content), this);
        init();
        final Handler HANDLER = new Handler();
        // Plays the hint animation on the menu ad every 10 seconds. The runnable posts itself
        // again, so it repeats until the activity is destroyed.
        HANDLER.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isDestroyed())
                    return;
                GameAnimation.hintScale(findViewById(R.id.menuAd), null, false);
                HANDLER.postDelayed(this, 10000);
            }
        }, 10000);
    }


    public static void openKeyboard(KeyboardView.OnKeyboardActionListener callback) {
        // Hiding first also disables the view, so the calls below re-enable it; a null callback
        // keeps whichever listener was set before.
        hideSoftKeyboard();
        if (mKeyboardView != null) {
            mKeyboardView.setVisibility(View.VISIBLE);
            mKeyboardView.setEnabled(true);
            if (callback != null)
                mKeyboardView.setOnKeyboardActionListener(callback);

        }
    }

    private void init() {
        Keyboard mKeyboard = new Keyboard(this, R.xml.keyboard);
        // Stored in the static field so the static keyboard helpers work; before this they do
        // nothing.
        mKeyboardView = (NumKeyBoard) findViewById(R.id.keyboardview);
        mKeyboardView.setPreviewEnabled(false);
        mKeyboardView.setKeyboard(mKeyboard);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Create the adapter that will return a fragment for each tab.
        mSectionsPagerAdapter = new TabsPageAdapter(getSupportFragmentManager(), this);

        // Set up the ViewPager with the sections adapter.
        mViewPager = (NonSwipeableViewPager) findViewById(R.id.container);
        mViewPager.setAdapter(mSectionsPagerAdapter);
        // pageListener is a field initializer, so it already exists here even though it is
        // declared further down.
        mViewPager.addOnPageChangeListener(pageListener);

        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);

        fab = (FloatingActionButton) findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Flips the shared flag, e.g. false becomes true; the refresh then swaps the
                // button to the ball icon and, on page 0, shows the extra ad area.
                Config.getConfig().putBoolean("DefaultIsTable", !Config.getConfig().getBoolean("DefaultIsTable"));
                onRefreshScreen();
            }
        });
    }

    ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int position) {
            // Only positions 0 and 1 are handled; any other position changes nothing.
            switch (position) {
                case 0:
                    showGroups();
                    break;
                case 1:
                    showKnockouts();
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

    private void showGroups() {
        findViewById(R.id.main_content).setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        findViewById(R.id.appbar).setBackgroundColor(ContextCompat.getColor(this, R.color.blue));
        fab.setVisibility(View.VISIBLE);
        // isShown also requires every ancestor to be visible, so the extra ad area stays hidden if
        // the button's parents are hidden; onRefreshScreen below sets this area again from the
        // flag and page.
        if (Config.getConfig().getBoolean("DefaultIsTable") && fab.isShown()) {
            findViewById(R.id.additionalAdLayout).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.additionalAdLayout).setVisibility(View.GONE);
        }
        onRefreshScreen();
    }

    private void showKnockouts() {
        findViewById(R.id.main_content).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        findViewById(R.id.appbar).setBackgroundColor(ContextCompat.getColor(this, R.color.red));
        fab.setVisibility(View.GONE);
        findViewById(R.id.additionalAdLayout).setVisibility(View.GONE);
        onRefreshScreen();
    }

    @Override
    public void onRefreshScreen() {
        // Reset first so the area ends up visible in only one case: table mode on page 0.
        findViewById(R.id.additionalAdLayout).setVisibility(View.GONE);
        if (Config.getConfig().getBoolean("DefaultIsTable")) {
            fab.setImageResource(R.drawable.ball);
            if (mViewPager.getCurrentItem() == 0) {
                findViewById(R.id.additionalAdLayout).setVisibility(View.VISIBLE);
            }
        } else {
            fab.setImageResource(R.drawable.table2);
        }
        if (mSectionsPagerAdapter != null) {
            Bundle bundle = new Bundle();
            // The adapter receives the current page index under the key ID.
            bundle.putInt("ID", mViewPager.getCurrentItem());
            mSectionsPagerAdapter.update(bundle);
        }

        if (Config.getConfig().getBoolean("MENU_AD", false)) {
            // The visibility check stops a new download on every refresh, because the ad is marked
            // visible right after the first request is started.
            if (!Config.getConfig().getString("MENU_AD_URL", "").isEmpty() && !Config.getConfig().getString("MENU_AD_IMAGE", "").isEmpty() && findViewById(R.id.menuAd).getVisibility() != View.VISIBLE) {
                DownloadImageTask dit = new DownloadImageTask(new DIT() {
                    @Override
                    public void getBitmap(Bitmap result) {
                        // A failed download gives a null bitmap and hides the ad again, which also
                        // lets a later refresh try the download again.
                        if (result == null) {
                            findViewById(R.id.menuAd).setVisibility(View.GONE);
                        } else {
                            findViewById(R.id.menuAd).setVisibility(View.VISIBLE);
                            ((TintableImageView) findViewById(R.id.menuAd)).setImageBitmap(result);
                        }
                    }
                });
                dit.execute(Config.getConfig().getString("MENU_AD_IMAGE", ""));
            }
            // Set before the download callback runs, so the ad shows at once and only the callback
            // can hide it.
            findViewById(R.id.menuAd).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.menuAd).setVisibility(View.GONE);
        }
        // Each refresh requests a reload of the shared config, so flags such as MENU_AD can take
        // new values on a later refresh.
        Config.load(this);
    }

    public static void hideSoftKeyboard() {
        if (mKeyboardView != null) {
            mKeyboardView.requestFocus();
            mKeyboardView.setVisibility(View.GONE);
            mKeyboardView.setEnabled(false);
        }
    }

    /**
     * Recurses through the whole view tree; e.g. a layout holding a button and an EditText gets
     * listeners on itself and the button only. Returning false leaves each touch to the view's own
     * handling.
     */
    public static void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)
                && !(view instanceof KeyboardView)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    hideSoftKeyboard();
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back event (repeat count 0) is taken, and only while the keyboard shows;
        // it is consumed so the activity does not go back.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getRepeatCount() == 0 && isKeyboardVisible()) {
            hideSoftKeyboard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public static boolean isKeyboardVisible() {
        // isShown is false if the view or any of its ancestors is not visible.
        return mKeyboardView != null && mKeyboardView.isShown();
    }

    public void openAd(View v) {
        // Does nothing unless the menu ad is showing and a target is configured.
        if (findViewById(R.id.menuAd).getVisibility() != View.VISIBLE || Config.getConfig().getString("MENU_AD_URL", "").isEmpty())
            return;
        String url = Config.getConfig().getString("MENU_AD_URL", "");
        String marketUrl = "";
        // A value that is not a web link is treated as a store package id
        if (!url.contains("http://") && !url.contains("https://")) {
            marketUrl = "market://details?id=" + url + "&referrer=utm_source%3D" + getContext().getPackageName() + "%26utm_medium%3Dmenu_icon";
            url = "https://play.google.com/store/apps/details?id=" + url + "&referrer=utm_source%3D" + getContext().getPackageName() + "%26utm_medium%3Dmenu_icon";
        }
        // A web link is opened directly, with no fallback if no app handles it.
        if(marketUrl.isEmpty()){
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(marketUrl)));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }
}
