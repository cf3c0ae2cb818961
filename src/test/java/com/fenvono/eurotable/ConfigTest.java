package com.fenvono.eurotable;

import static android.os.Looper.getMainLooper;
import static java.util.concurrent.TimeUnit.SECONDS;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;

import com.fenvono.eurotable.Base.Config;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class ConfigTest {
    private final Uri address = Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.config_url));
    private final String image = address.buildUpon().path("promo.png").toString();
    private final Map<String, byte[]> served = new HashMap<>();
    private HttpServer server;
    private boolean called;

    @Before
    public void serveOnTheSettingsAddress() throws IOException {
        server = HttpServer.create(new InetSocketAddress(address.getHost(), address.getPort()), 0);
        server.createContext("/", exchange -> {
            byte[] body = served.get(exchange.getRequestURI().getPath());
            exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
            if (body != null)
                exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        served.put("/promo.png", Files.readAllBytes(Paths.get("stubs/config/promo.png")));
    }

    @After
    public void stopServerAndPromo() {
        server.stop(0);
        Config.getConfig().putBoolean("MENU_AD", false);
    }

    private void serveConfig(String json) {
        served.put(address.getPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Waits for the app's background tasks, then runs their results on the main thread.
     */
    private static void finishBackgroundTasks() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        AsyncTask.SERIAL_EXECUTOR.execute(done::countDown);
        assertTrue(done.await(10, SECONDS));
        Screens.idle();
    }

    private void load() throws InterruptedException {
        called = false;
        Config.load(RuntimeEnvironment.getApplication(), () -> called = true);
        finishBackgroundTasks();
    }

    private MainActivity startWithPromo(String link, String image) throws InterruptedException {
        serveConfig("{\"MENU_AD\": true, \"MENU_AD_URL\": \"" + link + "\", \"MENU_AD_IMAGE\": \"" + image + "\"}");
        load();
        MainActivity main = Screens.start();
        finishBackgroundTasks();
        return main;
    }

    @Test
    public void configReplacesTheValuesAndCallsTheListener() throws InterruptedException {
        serveConfig("{\"MENU_AD\": true, \"MENU_AD_URL\": \"com.example.promo\", \"Version\": 2}");
        load();
        assertTrue(called);
        assertTrue(Config.getConfig().getBoolean("MENU_AD", false));
        assertEquals("com.example.promo", Config.getConfig().getString("MENU_AD_URL", ""));
        assertEquals(2, Config.getConfig().getInt("Version"));
    }

    @Test
    public void noJsonOrNoServerKeepsTheValuesAndCallsNothing() throws InterruptedException {
        serveConfig("{\"MENU_AD_URL\": \"kept\"}");
        load();
        serveConfig("not json");
        load();
        assertFalse(called);
        server.stop(0);
        load();
        assertFalse(called);
        assertEquals("kept", Config.getConfig().getString("MENU_AD_URL", ""));
    }

    @Test
    public void promoImageIsShownAndPulses() throws InterruptedException {
        MainActivity main = startWithPromo("com.example.promo", image);
        ImageView promo = (ImageView) main.findViewById(R.id.menuAd);
        assertEquals(View.VISIBLE, promo.getVisibility());
        assertNotNull(((BitmapDrawable) promo.getDrawable()).getBitmap());
        // The pulse starts 10 s after the start.
        assertTrue(pulseWithin(promo, 10000) instanceof ScaleAnimation);

        // After a recreation, as on a rotation, only the new screen pulses.
        promo.clearAnimation();
        main.recreate();
        assertNull(pulseWithin(promo, 20000));
    }

    private static Animation pulseWithin(View view, long millis) {
        long start = SystemClock.uptimeMillis();
        while (view.getAnimation() == null && SystemClock.uptimeMillis() < start + millis)
            shadowOf(getMainLooper()).runOneTask();
        return view.getAnimation();
    }

    @Test
    public void promoIsHiddenWhenItsImageCannotBeHad() throws InterruptedException {
        MainActivity main = startWithPromo("com.example.promo", image.replace("promo.png", "missing.png"));
        assertEquals(View.GONE, main.findViewById(R.id.menuAd).getVisibility());
    }

    @Test
    public void openAdOpensTheStoreForAPackageIdAndAWebLinkItself() throws InterruptedException {
        MainActivity main = startWithPromo("com.example.promo", image);
        main.openAd(main.findViewById(R.id.menuAd));
        assertTrue(shadowOf(main).getNextStartedActivity().getDataString().startsWith("market://details?id=com.example.promo&"));

        serveConfig("{\"MENU_AD_URL\": \"http://example.com/promo\"}");
        load();
        main.openAd(main.findViewById(R.id.menuAd));
        assertEquals("http://example.com/promo", shadowOf(main).getNextStartedActivity().getDataString());

        serveConfig("{\"MENU_AD_URL\": \"https://example.com/promo\"}");
        load();
        main.openAd(main.findViewById(R.id.menuAd));
        assertEquals("https://example.com/promo", shadowOf(main).getNextStartedActivity().getDataString());
    }

    @Test
    public void bannerIsHiddenWhenNoAdLoads() {
        assertEquals(View.GONE, Screens.start().findViewById(R.id.adView).getVisibility());
    }

    @Test
    public void screenViewsAreSentWhenARefreshAsksForThem() {
        MainActivity main = Screens.start();
        TabLayout tabs = (TabLayout) main.findViewById(R.id.tabs);
        tabs.getTabAt(1).select();
        Screens.idle();
        tabs.getTabAt(0).select();
        Screens.idle();
        main.findViewById(R.id.fab).performClick();
        // The other group pages are refreshed 1.5 s later, without analytics.
        ShadowLooper.idleMainLooper(2, SECONDS);

        List<String> views = ShadowLog.getLogsForTag("Tracker").stream().map(log -> log.msg.split(" \\{")[0]).collect(Collectors.toList());
        assertEquals(List.of("Knockout FINAL_1_8", "Group A", "Table A"), views);
    }
}
