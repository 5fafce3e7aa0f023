/*
 * Checks the screens for a bound watch's data under Robolectric: each test logs in a new account
 * that already owns one watch, opens a screen, acts on it and then compares what the backend
 * recorded with what the screen shows. Traffic, photos and steps also need data from the watch
 * side, which watchSends posts to the backend over HTTP. Results are read either from one view's
 * text or from every shown text in the window, and waits are fixed host.run periods rather than
 * polled conditions.
 */
package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branolin.watch.AppHost;
import com.google.gson.JsonObject;
import com.lk.baselibrary.customview.KeyValueView;
import com.midezo.deviceinfo.activity.check_traffic.CheckTrafficActivity;
import com.midezo.deviceinfo.activity.love_reward.LoveRewardActivity;
import com.midezo.deviceinfo.activity.mio_pacer.MioPacerActivity;
import com.midezo.deviceinfo.activity.monitor_watch.MonitorActivity;
import com.midezo.deviceinfo.activity.take_photo.TakePhotoActivity;
import com.midezo.deviceinfo.activity.wx_notify_set.WxNotifySetActivity;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Watch data screens (traffic, photos, monitor, steps, rewards, WeChat notices, own profile) for a bound watch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchDataTest {
    /**
     * The one watch in every test; loggedIn binds it and watchSends posts under it.
     */
    private static final String IMEI = "865000000000007";
    /**
     * Set by loggedIn, which every test calls first.
     */
    private AppHost host;
    /**
     * The logged-in account; ownNameChangeShowsOnTheMeTab reads its openid to find the saved name.
     */
    private JsonObject account;

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    /** A new user with a bound watch, logged in: the main screen is in front. */
    private Activity loggedIn(String name) {
        // Every test reuses phone 13800000007 but gets a new host with its own screen folder.
        host = new AppHost("test-screens/" + name);
        account = host.account("13800000007", "123456");
        // Binds directly in the backend, then gives the watch a name, vendor 20000 and sex; the
        // step ranking later expects the name "小明".
        AppHost.backend.bind(account.get("openid").getAsString(), IMEI, "admin");
        AppHost.backend.watch(IMEI).addProperty("name", "小明");
        AppHost.backend.watch(IMEI).addProperty("vendor", 20000);
        AppHost.backend.watch(IMEI).addProperty("sex", "boy");
        // Returns the activity host.login hands back, which the tests use as the context to start
        // other screens from.
        return host.login("13800000007", "123456");
    }

    /** What the watch sends to the backend: POST /watch/{imei}/{kind}, a form or raw bytes. */
    private static void watchSends(String kind, String query, byte[] body, String type) throws Exception {
        // Without a query the URL is watch/{IMEI}/{kind}; with one, for example "time=..." for a
        // photo, it becomes watch/{IMEI}/photo?time=....
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend.url() + "watch/" + IMEI + "/" + kind
                + (query == null ? "" : "?" + query)).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        // The content type separates form bodies from raw image bytes.
        c.setRequestProperty("Content-Type", type);
        try (OutputStream os = c.getOutputStream()) {
            os.write(body);
        }
        // Reading the response code completes the exchange, and any status other than 200 fails
        // the test.
        assertEquals(200, c.getResponseCode());
    }

    private static void watchSends(String kind, String form) throws Exception {
        // The form is sent as UTF-8 bytes as given, so values with special characters must already
        // be URL-encoded, as the traffic test does.
        watchSends(kind, null, form.getBytes(StandardCharsets.UTF_8), "application/x-www-form-urlencoded");
    }

    /** The texts of all shown TextViews below a view. */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        // Only shown TextViews count, which includes buttons and edit fields because they extend
        // TextView; each text is followed by a newline.
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        // Children are walked depth first in layout order; two shown TextViews "a" and "b" in one
        // group give "a\nb\n".
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /** The shown text of a view id on the screen in front. */
    private String text(String id) {
        return ((TextView) host.shown(id)).getText().toString();
    }

    private String screen() {
        // Starting at the decor view includes the title bar and every layout in the window.
        return texts(host.activity().getWindow().getDecorView());
    }

    @Test
    public void trafficQueryShowsTheWatchAnswer() throws Exception {
        Activity main = loggedIn("traffic");
        host.start(new Intent(main, CheckTrafficActivity.class));
        host.run(Duration.ofSeconds(1));
        // Pressing fb_charge must leave an ask of type "1" for the watch in the backend's
        // traffic_asks table.
        host.act("click:fb_charge");
        host.run(Duration.ofSeconds(1));
        assertEquals("1", AppHost.backend.table("traffic_asks").get(IMEI).get("type").getAsString());
        // The watch's answer holds non-ASCII text, so it is URL-encoded in UTF-8 before posting.
        watchSends("traffic", "content=" + URLEncoder.encode("话费余额12.50元", "UTF-8"));
        host.run(Duration.ofSeconds(2));
        // The full screen text serves as the failure message, showing what was on screen instead.
        assertTrue(screen(), screen().contains("话费余额12.50元"));
    }

    @Test
    public void photoTakenByTheWatchShowsUnderItsDayAndIsDeleted() throws Exception {
        Activity main = loggedIn("photos");
        host.start(new Intent(main, TakePhotoActivity.class));
        host.run(Duration.ofSeconds(1));
        host.act("click:f_take_photo");
        host.run(Duration.ofSeconds(1));
        assertTrue(AppHost.backend.table("photo_asks").containsKey(IMEI));
        // A 40×30 bitmap filled with one opaque colour, compressed to PNG; the quality of 100 has
        // no effect on PNG.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3399ff);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Epoch seconds for 9:30 on 2024-05-01 in the default zone, which is why the day header
        // asserted below reads 2024年05月01日.
        long taken = LocalDateTime.of(2024, 5, 1, 9, 30).atZone(ZoneId.systemDefault()).toEpochSecond();
        watchSends("photo", "time=" + taken, png.toByteArray(), "image/png");
        host.run(Duration.ofSeconds(2));
        assertTrue(screen(), screen().contains("2024年05月01日"));
        View thumb = host.shown("item_square_imageview"); // seen at once, and a tap opens it
        // A positive width and height show the thumbnail was laid out, not merely added.
        assertTrue(thumb != null && thumb.getWidth() > 0 && thumb.getHeight() > 0);
        thumb.performClick();
        // host.run returns the activity in front after running, which must be the photo pager.
        assertEquals("PhotoPagerActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
        // Finishing the pager brings back the photo list before select mode is entered.
        host.activity().finish();
        host.run(Duration.ofSeconds(1));
        // select all in select mode, delete, confirm
        host.act("click:btn_titlebar_right");
        host.act("click:f_take_photo2");
        host.act("click:f_take_photo");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        host.run(Duration.ofSeconds(2));
        // Deleting must empty the backend's photos table and remove the day header from the
        // screen.
        assertTrue(AppHost.backend.table("photos").isEmpty());
        assertTrue(screen(), !screen().contains("2024年05月01日"));
    }

    @Test
    public void monitorNumberReachesTheWatchAndEmptyOneIsRefused() {
        Activity main = loggedIn("monitor");
        host.start(new Intent(main, MonitorActivity.class));
        host.run(Duration.ofSeconds(1));
        ((EditText) host.shown("ed_monitor")).setText("");
        // An empty number must be refused with the toast asking for a callback number.
        host.act("click:f_send_monitor");
        assertEquals("请输入回拨号码", ShadowToast.getTextOfLatestToast());
        ((EditText) host.shown("ed_monitor")).setText("13900000009");
        host.act("click:f_send_monitor");
        host.run(Duration.ofSeconds(1));
        // After a valid number and one second, the backend's monitor table must hold it under the
        // IMEI.
        assertEquals("13900000009", AppHost.backend.table("monitor").get(IMEI).get("phone").getAsString());
    }

    @Test
    public void twoDaysOfStepsShowAndTheRankingListsThem() throws Exception {
        Activity main = loggedIn("steps");
        // Two days are sent before the screen opens: today 5200 steps and 180.5 calories,
        // yesterday 8000 steps and 5.5 distance; LocalDate prints as yyyy-MM-dd.
        LocalDate today = LocalDate.now();
        watchSends("steps", "date=" + today + "&num=5200&calorie=180.5&distance=3.6");
        watchSends("steps", "date=" + today.minusDays(1) + "&num=8000&calorie=260.0&distance=5.5");
        host.start(new Intent(main, MioPacerActivity.class));
        host.run(Duration.ofSeconds(1));
        // The screen opens on today, so today's count and calories show first.
        assertEquals("5200", text("tv_moc_current_count"));
        assertEquals("180.5", text("tv_sale_kaluli"));
        // the day's target: OK with the field empty asks for a target
        host.act("click:ll_set_traget_step");
        Dialog target = ShadowDialog.getLatestDialog();
        ((EditText) target.findViewById(com.branolin.watch.R.id.tx_dialog_edit)).setText("");
        target.findViewById(com.branolin.watch.R.id.dialog_postive).performClick();
        assertEquals("请先输入目标步数", ShadowToast.getTextOfLatestToast());
        // ll_lastday switches to yesterday, whose 8000 steps and 5.5 distance must then show.
        host.act("click:ll_lastday");
        host.run(Duration.ofSeconds(1));
        assertEquals("8000", text("tv_moc_current_count"));
        assertEquals("5.5", text("tv_longwalk"));
        // The titlebar-right button opens the ranking, which must list the watch's name together
        // with today's 5200.
        host.act("click:btn_titlebar_right");
        host.run(Duration.ofSeconds(2));
        assertEquals("MocBoradActivity", host.activity().getClass().getSimpleName());
        assertTrue(screen(), screen().contains("小明") && screen().contains("5200"));
    }

    @Test
    public void rewardIsSentAndReadsBack() {
        Activity main = loggedIn("reward");
        host.start(new Intent(main, LoveRewardActivity.class));
        host.run(Duration.ofSeconds(1));
        // Three presses of the add button make a reward of 3, which the backend must keep as
        // opFlower.
        for (int i = 0; i < 3; i++) {
            host.act("click:iv_add_reward");
        }
        host.act("click:fb_send_reward");
        host.run(Duration.ofSeconds(1));
        assertEquals(3, AppHost.backend.watch(IMEI).get("opFlower").getAsInt());
        // Reopening the screen must read the count back as 3 from the backend.
        host.start(new Intent(main, LoveRewardActivity.class));
        host.run(Duration.ofSeconds(1));
        assertEquals("3", text("tv_reward_count"));
    }

    @Test
    public void weChatNoticeToggleReadsBack() {
        Activity main = loggedIn("wxnotify");
        host.start(new Intent(main, WxNotifySetActivity.class));
        host.run(Duration.ofSeconds(1));
        // One tap from the initial state switches the notice off, which the "关闭成功" toast confirms.
        host.act("click:rl_option_wx_notify");
        host.run(Duration.ofSeconds(1));
        assertEquals("关闭成功", ShadowToast.getTextOfLatestToast());
        host.start(new Intent(main, WxNotifySetActivity.class));
        host.run(Duration.ofSeconds(1));
        ImageView toggle = (ImageView) host.shown("iv_option_wx_notify");
        // Matching ConstantState objects show the reopened toggle displays the ic_toggle_off
        // resource.
        assertEquals(main.getResources().getDrawable(com.branolin.watch.R.drawable.ic_toggle_off).getConstantState(),
                toggle.getDrawable().getConstantState());
    }

    @Test
    public void ownNameChangeShowsOnTheMeTab() {
        loggedIn("profile");
        host.act("click:rd_menu_mine");
        host.act("click:userinfo");
        host.run(Duration.ofSeconds(1));
        ((KeyValueView) host.shown("user_data_kvv_alert_name")).getEtView().setText("小明妈妈");
        // Saving sends the edited name; two seconds later the main screen must be back in front.
        host.act("click:btn_titlebar_right");
        Activity a = host.run(Duration.ofSeconds(2));
        // The new name must reach the backend account and appear in the Me tab's name view.
        assertEquals("小明妈妈", AppHost.backend.account(account.get("openid").getAsString()).get("name").getAsString());
        assertEquals("MainActivity", a.getClass().getSimpleName());
        assertEquals("小明妈妈", text("name"));
    }
}
