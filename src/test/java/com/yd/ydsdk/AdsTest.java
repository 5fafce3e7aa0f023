/*
 * Robolectric tests of the app's ad layer against the backend's ad tables. Before each test, adsOn
 * makes an account, binds and describes a watch, and turns ads on through the "adconfig" table. A
 * test then stores ads in the "ads" table, logs in, starts the app again from the launcher, and
 * checks the screen that follows. The tests also read the records the backend keeps: "adrequests"
 * for ads asked for, "adnotices" for impressions, clicks and download steps, and "adreports" for
 * logged errors. host is set in adsOn and read by every helper.
 */
package com.yd.ydsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.branolin.watch.AppHost;
import com.branolin.watch.R;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.server.download.DownloadService;

import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Base64;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestName;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The ad layer's ads from the own ad server, for a logged-in user who starts the app again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class AdsTest {
    /**
     * Media key of the splash ad place. Tests use it as the ad's mid and as the mediaconfig key.
     */
    private static final String SPLASH_KEY = "YOUR_YD_SPLASH_KEY";
    @Rule
    public final TestName test = new TestName();
    private AppHost host;

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Before
    public void adsOn() throws Exception {
        host = new AppHost("test-screens/ads/" + test.getMethodName());
        String openid = host.account("13800000111", "123456").get("openid").getAsString();
        AppHost.backend.bind(openid, "860000000000111", "爸爸");
        // The watch's name, sex, vendor and phone are sent as a form-encoded body.
        AppHost.post("watch/860000000000111", "name=小明&sex=boy&vendor=1&phone=13900000111");
        JsonObject config = new JsonObject();
        config.addProperty("isOpen", 1);
        // Stored under the key "config"; isOpen 1 is what turns the ads on in these tests.
        AppHost.backend.table("adconfig").put("config", config);
    }


    /** An image ad that the operator put on the ad server for a media key. */
    private static JsonObject ad(String adid, String mid, String acType) {
        // A 60 by 90 single-colour bitmap, PNG-compressed and Base64-encoded, serves as the ad
        // image.
        Bitmap bitmap = Bitmap.createBitmap(60, 90, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.rgb(0, 160, 80));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        JsonObject ad = new JsonObject();
        ad.addProperty("adid", adid);
        ad.addProperty("mid", mid);
        // ad_type and creative_type are always "1" and "2". Only ac_type varies: "0" for the page
        // ads and "1" for the app-download ad.
        ad.addProperty("ad_type", "1");
        ad.addProperty("creative_type", "2");
        ad.addProperty("ac_type", acType);
        ad.addProperty("title", "秋季新品");
        ad.addProperty("description", "儿童手表配件");
        ad.addProperty("click_url", "https://shop.example/autumn");
        ad.addProperty("image", Base64.getEncoder().encodeToString(png.toByteArray()));
        // Stored under its adid, so a second ad with the same id replaces the first. The same
        // object is returned, and tappingAnAppAdStartsItsDownload adds apk to it after it is
        // stored.
        AppHost.backend.table("ads").put(adid, ad);
        return ad;
    }

    /** Logs in (the main screen fetches the ad config), then starts the app again from the launcher. */
    private Activity startAgain(int seconds) {
        // Login comes first so the main screen fetches the ad config. launch then starts the app
        // again, and the given seconds pass.
        host.login("13800000111", "123456");
        host.launch();
        return host.run(Duration.ofSeconds(seconds));
    }

    private View withText(View v, String text) {
        // Unlike the helper in WatchSettingsTest, this matches one shown TextView whose own text
        // contains the substring, taking the first in pre-order.
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text) && v.isShown()) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown splash ad: the own server's view, put at the bottom of the splash's container. */
    private View splashAd() {
        ViewGroup container = host.activity().findViewById(R.id.ll_container);
        // Takes the first child of the container's first child; a missing or non-group child
        // throws an exception.
        return ((ViewGroup) container.getChildAt(0)).getChildAt(0);
    }

    /** Whether the app asked the ad server for an ad of that media key. */
    private static boolean asked(String mid) {
        // True if any recorded request has this mid, however many were made; each record must have
        // a "mid".
        for (JsonObject r : AppHost.backend.table("adrequests").values()) {
            if (r.get("mid").getAsString().equals(mid)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches a notice by both its kind and its adid.
     */
    private static boolean noticed(String kind, String adid) {
        for (JsonObject n : AppHost.backend.table("adnotices").values()) {
            if (n.get("kind").getAsString().equals(kind) && n.get("adid").getAsString().equals(adid)) {
                return true;
            }
        }
        return false;
    }

    @Test
    public void splashShowsTheAdAndSkipGoesOnToTheMainScreen() {
        ad("a1", SPLASH_KEY, "0");
        // the media's config names GDT first (its SDK has no ad here): the layer falls back to the own server
        AppHost.backend.table("mediaconfig").put(SPLASH_KEY, new JsonParser().parse("{\"rations\":[{\"typeKey\":"
                + "\"广点通_7\",\"adplaces\":[{\"appId\":\"1101\",\"adPlaceId\":\"7001\",\"type\":7}]}]}").getAsJsonObject());
        Activity splash = startAgain(2);
        // Two seconds after launch the splash is still in front and shows the ad.
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertTrue(asked(SPLASH_KEY));
        View decor = splash.getWindow().getDecorView();
        assertNotNull(withText(decor, "秋季新品"));
        assertTrue(noticed("impress", "a1"));
        // At least one newErrorLog report must be recorded (see the inline note).
        assertTrue(AppHost.backend.table("adreports").values().stream()
                .anyMatch(r -> r.get("kind").getAsString().equals("newErrorLog"))); // GDT's "no ad"
        withText(decor, "跳过").performClick();
        assertEquals("MainActivity", host.run(Duration.ofSeconds(2)).getClass().getSimpleName());
    }

    @Test
    public void withoutAnAdTheSplashGoesOnByItself() {
        // No ad is stored, so six seconds are allowed for the splash to go on by itself.
        assertEquals("MainActivity", startAgain(6).getClass().getSimpleName());
        assertTrue(asked(SPLASH_KEY));
    }

    /** With the ad server down (HTTP 503) while the backend answers, the splash goes on 5 s after its ad request. */
    @Test
    public void withTheAdServerDownTheSplashGoesOnByItself() {
        // Requests whose paths contain these parts fail, while the rest of the backend answers.
        AppHost.backend.down.add("/yd3/");
        AppHost.backend.down.add("/log/");
        // Still on the splash at three seconds, and on the main screen six seconds later.
        assertEquals("SplashActivity", startAgain(3).getClass().getSimpleName());
        assertEquals("MainActivity", host.run(Duration.ofSeconds(6)).getClass().getSimpleName());
    }

    @Test
    public void homeTabShowsTheIconAd() {
        // An ad for the icon media key, with eight seconds given for the main screen to fetch and
        // show it.
        ad("a2", "YOUR_YD_ICON_KEY", "0");
        assertEquals("MainActivity", startAgain(8).getClass().getSimpleName());
        View icon = host.shown("iv_yq_home_icon");
        assertNotNull(icon);
        assertNotNull(withText(icon, "秋季新品"));
    }

    @Test
    public void tappingTheAdReportsTheClickAndOpensItsPage() {
        ad("a3", SPLASH_KEY, "0");
        startAgain(2);
        splashAd().performClick();
        Activity page = host.run(Duration.ofSeconds(1));
        assertEquals("YdH5Activity", page.getClass().getSimpleName());
        // The page's WebView is taken as the first child of the content view.
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("https://shop.example/autumn", shadowOf(web).getLastLoadedUrl());
        assertTrue(noticed("click", "a3"));
    }

    @Test
    public void tappingAnAppAdStartsItsDownload() throws InterruptedException {
        JsonObject app = ad("a4", SPLASH_KEY, "1");
        // Four bytes stored on the ad as its apk, Base64-encoded, for the download to fetch.
        app.addProperty("apk", Base64.getEncoder().encodeToString(new byte[] {'P', 'K', 3, 4}));
        startAgain(2);
        splashAd().performClick();
        // Pops the oldest service start recorded by Robolectric, which must be the download
        // service.
        Intent service = shadowOf(host.app).getNextStartedService();
        assertEquals("com.server.download.DownloadService", service.getComponent().getClassName());
        assertEquals(AppHost.backend.url() + "yd3/apps/a4", service.getStringExtra("url"));
        // the system runs the service: it fetches the app from the ad server and offers to install it
        Robolectric.buildService(DownloadService.class, service).create().startCommand(0, 1);
        // Polls up to 50 times at 100 ms, about five seconds, and stops early once the install
        // notice appears.
        for (int i = 0; i < 50 && !noticed("install", "a4"); i++) {
            Thread.sleep(100);
        }
        assertTrue(noticed("download_start", "a4"));
        assertTrue(noticed("download", "a4"));
        assertTrue(noticed("install", "a4"));
    }
}
