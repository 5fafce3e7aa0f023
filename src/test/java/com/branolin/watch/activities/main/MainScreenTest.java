/*
 * Drives the app's main screen under Robolectric against the test servers that AppHost.servers
 * starts once per class. Before each test a fresh AppHost holds an account bound to one watch
 * whose single location report carries 80% battery. login runs the app for two seconds and insists
 * MainActivity is in front, and text reads a view by its id name through host.shown. The tests
 * check the home tab's nickname, battery and coordinates, switching between two watches, the
 * update dialog, the two-press back exit and the tab pager.
 */
package com.branolin.watch.activities.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.widget.ListView;
import android.widget.TextView;

import com.branolin.watch.AppHost;
import com.branolin.watch.R;
import com.branolin.watch.customview.MocTypePopupWindow;
import com.google.gson.JsonObject;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.utils.dialog.SimpleNewDialog;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen after logging in with a bound watch that reported its location. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainScreenTest {
    /**
     * Two watch IMEIs: the first is bound before every test, the second only inside the switching
     * test.
     */
    private static final String IMEI1 = "860000000000041";
    private static final String IMEI2 = "860000000000042";
    private AppHost host;
    private String openid;

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Before
    public void boundWatch() throws Exception {
        host = new AppHost("test-screens/main");
        // boundAccount returns the account's openid, kept so a test can bind more watches to the
        // same account.
        openid = host.boundAccount("13800000041", IMEI1, "爸爸", "name=小明&sex=boy&vendor=1&phone=13900000041");
        // Battery 80 in this report is what the home tab shows as "80%", and the coordinates come
        // back with five decimals, 39.9087 as 39.90870.
        AppHost.post("watch/" + IMEI1 + "/location", "lat=39.9087&lon=116.3975&loc_type=GPS&radius=30&battery=80&timestamp=1700000000");
    }


    private Activity login() {
        host.login("13800000041", "123456");
        // host.run returns the activity in front after two seconds of app time; anything other
        // than MainActivity means log-in did not reach the main screen.
        Activity a = host.run(Duration.ofSeconds(2));
        assertEquals("MainActivity", a.getClass().getSimpleName());
        return a;
    }

    private String text(String id) {
        // Looks the view up by its id name and casts it, so the id must name a TextView that is
        // shown.
        return ((TextView) host.shown(id)).getText().toString();
    }

    @Test
    public void homeTabShowsTheWatch() {
        login();
        assertEquals("小明", text("tv_nickname"));
        assertEquals("80%", text("tv_remain_battery"));
        assertEquals("北纬39.90870° 东经116.39750°", text("last_position_address_tv"));
    }

    @Test
    public void switchingToTheSecondWatch() throws Exception {
        // The second watch is bound straight on the backend, then reports its own details and a
        // location with 35% battery.
        AppHost.backend.bind(openid, IMEI2, "妈妈");
        AppHost.post("watch/" + IMEI2, "name=小红&sex=girl&vendor=1&phone=13900000042");
        AppHost.post("watch/" + IMEI2 + "/location", "lat=31.2304&lon=121.4737&loc_type=WIFI&radius=40&battery=35&timestamp=1700000100");
        login();
        // The test does not assume which watch the app shows first; it records that and targets
        // the other one.
        boolean firstShown = text("tv_nickname").equals("小明");
        host.act("click:iv_add_or_change");
        ListView list = ((com.branolin.watch.customview.MocTypePopupWindow) shadowOf(host.app)
                .getLatestPopupWindow()).getListView();
        // Starts at position 1, so item 0 is never compared; the first later item whose name is
        // the other watch's gets clicked.
        for (int i = 1; i < list.getAdapter().getCount(); i++) {
            if (((DeviceInfo) list.getAdapter().getItem(i)).getName().equals(firstShown ? "小红" : "小明")) {
                // The click passes the position and an id one lower, e.g. position 2 with id 1.
                list.performItemClick(null, i, i - 1);
                break;
            }
        }
        // Two seconds of app time let the picked watch load before its nickname, battery and
        // position are checked.
        host.run(Duration.ofSeconds(2));
        assertEquals(firstShown ? "小红" : "小明", text("tv_nickname"));
        assertEquals(firstShown ? "35%" : "80%", text("tv_remain_battery"));
        assertEquals(firstShown ? "北纬31.23040° 东经121.47370°" : "北纬39.90870° 东经116.39750°",
                text("last_position_address_tv"));
    }

    @Test
    public void updateCheckShowsTheNewerVersion() {
        JsonObject v = new JsonObject();
        v.addProperty("version_code", 5);
        v.addProperty("android_version", "2.0.0");
        v.addProperty("android_url", AppHost.backend.url() + "files/watch-2.0.0.apk");
        v.addProperty("content", "修复已知问题");
        v.addProperty("forceUpdate", 0);
        // Stored under its version_code as key; after log-in the update check finds this entry and
        // shows its android_version in the title and its content as the message.
        AppHost.backend.table("versions").put("5", v);
        login();
        SimpleNewDialog dialog = (SimpleNewDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("版本更新2.0.0", ((TextView) dialog.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
        assertEquals("修复已知问题", ((TextView) dialog.findViewById(R.id.tv_simple_dialog)).getText().toString());
    }

    @Test
    public void backTwiceLeavesTheApp() {
        Activity main = login();
        // Only key events are dispatched, with no host.run between them, so no app time passes
        // between the two presses.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first press only shows the press_again text with the app's name filled in and leaves
        // the task in front.
        assertEquals(main.getString(R.string.press_again, main.getString(R.string.app_name)), ShadowToast.getTextOfLatestToast());
        assertFalse(shadowOf(main).isTaskMovedToBack());
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(shadowOf(main).isTaskMovedToBack());
    }

    @Test
    public void tabsSwitchBetweenHomeAndMe() {
        login();
        host.act("click:rd_menu_mine");
        // The pager's page 1 is the "mine" tab and page 0 is home, each confirmed by a view from
        // that page being shown.
        assertEquals(1, ((ViewPager) host.shown("main_viewpager")).getCurrentItem());
        assertNotNull(host.shown("my_watch"));
        host.act("click:rd_menu_home");
        assertEquals(0, ((ViewPager) host.shown("main_viewpager")).getCurrentItem());
        assertNotNull(host.shown("tv_nickname"));
    }
}
