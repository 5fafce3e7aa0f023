package com.lk.baselibrary.mqtt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.branolin.watch.AppHost;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Account and group pushes while the app is open on the main screen. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushJobsTest {
    private static final String IMEI = "860000000000082";
    private AppHost host;
    private JsonObject admin;
    private String openid;

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** The admin (another phone) bound the watch first; the user joined and logs in. */
    @Before
    public void joinedWatch() throws Exception {
        host = new AppHost("test-screens/push");
        admin = host.account("13800000083", "123456");
        AppHost.backend.bind(admin.get("openid").getAsString(), IMEI, "爸爸");
        openid = host.boundAccount("13800000082", IMEI, "妈妈", "name=小明&sex=boy&vendor=1&phone=13900000082");
        host.login("13800000082", "123456");
        host.runUntil(() -> AppHost.listening("accounts/" + openid) && AppHost.listening("chatGroups/g" + IMEI),
                Duration.ofSeconds(10));
    }

    private static String message(Dialog d) {
        return ((TextView) d.findViewById(android.R.id.message)).getText().toString();
    }

    private static Dialog latestDialog() {
        return ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
    }

    /** The admin's account message of this type about the watch reaches the user; returns the dialog it shows. */
    private AlertDialog accountPush(String type) {
        JsonObject message = new JsonObject();
        message.addProperty("type", type);
        message.addProperty("imei", IMEI);
        message.addProperty("name", "爸爸");
        JsonObject push = new JsonObject();
        push.addProperty("type", "accountMessage");
        push.add("message", message);
        int shown = ShadowDialog.getShownDialogs().size();
        AppHost.backend.publish("accounts/" + openid, push);
        host.runUntil(() -> ShadowDialog.getShownDialogs().size() > shown, Duration.ofSeconds(10));
        return (AlertDialog) latestDialog();
    }

    private long localWatches() {
        return MyApplication.getAppComponent().getGreenDaoManager().getSession().getDeviceInfoDao().count();
    }

    /** The watch's SOS key: the dialog shows over the screen in front. */
    @Test
    public void sosShowsItsDialog() throws Exception {
        int shown = ShadowDialog.getShownDialogs().size();
        AppHost.post("watch/" + IMEI + "/alarm", "type=sos");
        host.runUntil(() -> ShadowDialog.getShownDialogs().size() > shown, Duration.ofSeconds(10));
        Dialog d = latestDialog();
        assertEquals("【小明】触发SOS", message(d));
        assertTrue(d.isShowing());
    }

    /** The admin dissolves the watch's group: the watch leaves the local table and the user is told. */
    @Test
    public void disbandRemovesTheWatch() throws Exception {
        assertEquals(1, localWatches());
        int shown = ShadowDialog.getShownDialogs().size();
        AppHost.post("getway/chatGroups/g" + IMEI + "/dissolve", "openid=" + admin.get("openid").getAsString()
                + "&accesstoken=" + admin.get("accesstoken").getAsString());
        host.runUntil(() -> ShadowDialog.getShownDialogs().size() > shown, Duration.ofSeconds(10));
        assertEquals(0, localWatches());
        assertEquals("小明已恢复出厂设置", message(latestDialog()));
    }

    /** With a second watch, the admin of the shown one removes the user: the home tab shows the other. */
    @Test
    public void removedFromTheShownWatchsGroup() throws Exception {
        AppHost.backend.bind(admin.get("openid").getAsString(), "860000000000084", "爸爸");
        AppHost.backend.bind(openid, "860000000000084", "妈妈");
        AppHost.post("watch/860000000000084", "name=小红&sex=girl&vendor=1");
        // the main screen comes back from "我的手表" and reads the watches again
        host.act("click:rd_menu_mine");
        host.act("click:my_watch");
        host.run(Duration.ofSeconds(1)).onBackPressed();
        host.runUntil(() -> localWatches() == 2, Duration.ofSeconds(10));
        AppHost.post("getway/chatGroups/g" + IMEI + "/remove-member", "openid=" + admin.get("openid").getAsString()
                + "&accesstoken=" + admin.get("accesstoken").getAsString() + "&member_openid=" + openid);
        host.runUntil(() -> localWatches() == 1, Duration.ofSeconds(10));
        host.act("click:rd_menu_home");
        host.run(Duration.ofSeconds(1));
        assertEquals("小红", ((TextView) host.shown("tv_nickname")).getText().toString());
    }

    /** The user is deleted from the only watch while another screen is in front: "确定" goes back to the main screen. */
    @Test
    public void unbindSeenOnAnotherScreenGoesBackToMain() {
        host.act("click:rd_menu_mine");
        host.act("click:my_watch");
        assertEquals("DevicesActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
        accountPush("unbind").getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("MainActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
    }

    /** Each account push whose dialog leads somewhere opens the screen the code names on "确定". */
    @Test
    public void accountPushesOpenTheirScreens() {
        String[][] cases = {
                {"photograph", "com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity"},
                {"CostFlow", "com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity"},
                {"applicationRrecord", "com.dorrelix.mine.function.msg.MsgActivity"},
                {"LoginOffLine", "com.branolin.watch.wxapi.ChooseLoginActivity"},
        };
        for (String[] c : cases) {
            accountPush(c[0]).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            ShadowLooper.idleMainLooper();
            Intent opened = shadowOf(host.app).getNextStartedActivity();
            assertEquals(c[0], c[1], opened.getComponent().getClassName());
            assertNull(shadowOf(host.app).getNextStartedActivity());
        }
    }
}
