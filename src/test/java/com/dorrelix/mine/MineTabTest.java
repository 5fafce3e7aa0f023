/*
 * Drives the "Me" tab and the screens it opens through AppHost, which starts the app against
 * AppHost.backend, performs named actions such as "click:<id>", and runs the main looper for a
 * given time before returning the activity then in front. Each test builds its own AppHost over a
 * screen folder and seeds accounts, watches or backend tables. It then asserts on shown views,
 * toasts, dialogs and backend rows. Small helpers read and fill views by resource id name, tap
 * through the window, confirm the latest dialog and test whether a screen region is one colour.
 */
package com.dorrelix.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branolin.watch.AppHost;
import com.dorrelix.mine.function.feedback.FeedbackActivity;
import com.google.gson.JsonObject;
import com.lk.baselibrary.utils.PreferencesUtils;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The "Me" tab and the screens it opens, after a phone log-in (an IMEI log-in for the password). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MineTabTest {
    /**
     * Number of the phone account most tests log in with; the user row shows it after a fixed
     * prefix.
     */
    private static final String PHONE = "13800000011";
    /**
     * The watch used by the IMEI log-in and by the message-centre test.
     */
    private static final String IMEI = "860000000000011";
    /**
     * Reassigned by each test, so helpers always act on the current test's host.
     */
    private AppHost host;
    /**
     * The account object from host.account; later tests read its openid and accesstoken from it.
     */
    private JsonObject me;

    @BeforeClass
    public static void servers() {
        // Runs once for the class, before any test builds an AppHost.
        AppHost.servers();
    }

    /** Logs in and opens the "Me" tab. */
    private Activity meTab(String folder) {
        // Each caller passes its own folder suffix, so tests do not share a screen folder.
        host = new AppHost("test-screens/mine-" + folder);
        me = host.account(PHONE, "123456");
        // Set on the account before log-in; meTabShowsTheUser expects exactly this text in the
        // name view.
        me.addProperty("name", "小明妈妈");
        host.login(PHONE, "123456");
        host.act("click:rd_menu_mine");
        // Returns whatever activity is in front after one second of looper time; callers use it as
        // a Context for later intents.
        return host.run(Duration.ofSeconds(1));
    }

    private String text(String id) {
        // host.shown returns null for a view that is not shown, and this line then throws a
        // NullPointerException instead of a failed assertion.
        return ((TextView) host.shown(id)).getText().toString();
    }

    private void type(String id, String value) {
        ((EditText) host.shown(id)).setText(value);
    }

    /** A finger tap on the middle of the shown view, dispatched from the window as the touch screen does. */
    private void tap(String id) {
        View v = host.shown(id);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        // Centre in window coordinates; for example, a view at (100, 400) sized 200 by 60 gives x
        // = 200, y = 430.
        float x = at[0] + v.getWidth() / 2f;
        float y = at[1] + v.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Dispatching from the decor view makes the event go through the whole hierarchy's hit
        // testing, which calling performClick on the view would skip.
        View window = host.activity().getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // The up follows the down by 50 ms, well under the long-press timeout, so the view sees a
        // tap, not a long press.
        window.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // A view posts its click to the main looper when the finger lifts; idling runs that click
        // before the caller goes on.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the screen shows nothing but one colour where the view lies. */
    private boolean blank(Rect r) {
        View window = host.activity().getWindow().getDecorView();
        // NATIVE graphics mode, set on the class, makes this draw real pixels instead of an empty
        // bitmap.
        Bitmap screen = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(screen));
        for (int x = r.left; x < r.right; x++) {
            for (int y = r.top; y < r.bottom; y++) {
                // Every pixel is compared with the top-left one of the rectangle; an empty
                // rectangle has no pixels to differ and so counts as blank.
                if (screen.getPixel(x, y) != screen.getPixel(r.left, r.top)) {
                    return false;
                }
            }
        }
        return true;
    }

    private void sureInDialog(String idName) {
        // Only the most recently created dialog is confirmed, so callers must trigger it right
        // before.
        Dialog d = ShadowDialog.getLatestDialog();
        // Callers pass null where the confirmation is a MaterialDialog, since that branch never
        // uses the name.
        if (d instanceof MaterialDialog) {
            ((MaterialDialog) d).getActionButton(DialogAction.POSITIVE).performClick();
        } else {
            // The id is looked up by name in the app's resources, so the caller names the dialog's
            // own button id.
            d.findViewById(host.app.getResources().getIdentifier(idName, "id", host.app.getPackageName())).performClick();
        }
        // Runs the click's posted work so the caller sees its effects.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void meTabShowsTheUser() {
        meTab("user");
        assertEquals("小明妈妈", text("name"));
        assertEquals("号码：" + PHONE, text("phonenumber"));
    }

    @Test
    public void changePasswordThenLogInWithIt() throws Exception {
        // This test builds its own host instead of using meTab, because it logs in by IMEI, not by
        // phone number.
        host = new AppHost("test-screens/mine-password");
        // The watch gets its name and sex on the backend before the IMEI log-in.
        AppHost.post("watch/" + IMEI, "name=小明&sex=boy");
        imeiLogin("123456");
        host.act("click:rd_menu_mine");
        host.run(Duration.ofSeconds(1));
        host.act("click:item_change_password");
        host.run(Duration.ofSeconds(1));
        // A wrong old password is tried first; the same form is then retried with the right one,
        // leaving the new fields as typed.
        type("password_old", "654321");
        type("password_new", "abcdef");
        type("password_resure", "abcdef");
        host.act("click:btn_titlebar_right");
        host.run(Duration.ofSeconds(1));
        assertEquals("旧密码错误", ShadowToast.getTextOfLatestToast());
        type("password_old", "123456");
        host.act("click:btn_titlebar_right");
        // A successful change ends on the log-in chooser; logging in again with the new password
        // must reach MainActivity.
        assertEquals("ChooseLoginActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
        assertEquals("MainActivity", imeiLogin("abcdef").getClass().getSimpleName());
    }

    /** Logs in with the watch's IMEI (the log-in whose users may change their password). */
    private Activity imeiLogin(String password) {
        PreferencesUtils.putBoolean("firstUse", false);
        // LOGIN_TYPE 3 is the value that opens this IMEI log-in.
        host.start(new Intent().setClassName(host.app, "com.branolin.watch.login.LoginActivity").putExtra("LOGIN_TYPE", 3));
        host.run(Duration.ofSeconds(1));
        type("ed_login_imei", IMEI);
        type("ed_login_password", password);
        host.act("click:fb_login");
        // Three seconds, not one, for the log-in step; the activity returned is MainActivity on
        // success.
        return host.run(Duration.ofSeconds(3));
    }

    @Test
    public void feedbackReachesTheBackend() {
        Activity main = meTab("feedback");
        // the intent of HomeListHolder's row 5 (the tab's own "意见反馈" row writes an e-mail)
        host.start(new Intent(main, FeedbackActivity.class));
        // An address without a dot after the at sign fails the app's e-mail check, so nothing
        // should be sent yet.
        type("mail_et", "mama@mail");
        type("feedback_et", "定位不准");
        host.act("click:commit_btn");
        assertEquals(main.getString(R.string.module_mine_email_error), ShadowToast.getTextOfLatestToast());
        type("mail_et", "mama@mail.example");
        host.act("click:commit_btn");
        host.run(Duration.ofSeconds(1));
        // Reads the first row of the feedback table as the one just sent.
        JsonObject sent = AppHost.backend.table("feedback").values().iterator().next();
        assertEquals("定位不准", sent.get("content").getAsString());
        assertEquals("mama@mail.example", sent.get("email").getAsString());
    }

    @Test
    public void messageCentreDeletesAndAgrees() throws Exception {
        host = new AppHost("test-screens/mine-messages");
        me = host.account(PHONE, "123456");
        String imei = IMEI;
        // The phone account is bound as the watch's admin, so the follow request goes to it.
        AppHost.backend.bind(me.get("openid").getAsString(), imei, "admin");
        AppHost.backend.watch(imei).addProperty("name", "小明");
        AppHost.backend.watch(imei).addProperty("sex", "boy");
        JsonObject dad = host.account("13800000012", "123456");
        // the watch reports a low battery; dad asks the admin to let him follow the watch
        AppHost.post("watch/" + imei + "/alarm", "type=lowBattery&battery=15");
        // The second account asks to follow the watch, creating the request shown on the centre's
        // second page.
        AppHost.post("getway/accounts/" + dad.get("openid").getAsString() + "/device-manager",
                "openid=" + dad.get("openid").getAsString() + "&accesstoken=" + dad.get("accesstoken").getAsString()
                        + "&imei=" + imei + "&admin_openid=" + me.get("openid").getAsString());
        host.login(PHONE, "123456");
        host.act("click:rd_menu_mine");
        host.run(Duration.ofSeconds(1));
        host.act("click:msg_center");
        host.run(Duration.ofSeconds(2));
        assertEquals("【小明】手表当前电量15%", text("tv_msg"));
        // The message row's position is saved before deletion, to check afterwards that nothing is
        // drawn there.
        Rect deleted = new Rect();
        host.shown("tv_msg").getGlobalVisibleRect(deleted);
        host.act("click:btn_titlebar_right");
        // The delete-all confirmation is a MaterialDialog, hence no button name.
        sureInDialog(null);
        host.run(Duration.ofSeconds(1));
        assertTrue(AppHost.backend.table("messages").isEmpty());
        assertEquals("暂无提醒", text("tv_view_status"));
        assertTrue(blank(deleted)); // the emptied screen shows only its status
        // Deleting messages leaves the follow request in place.
        assertEquals(1, AppHost.backend.table("follow").size());
        host.act("page:viewPager:1");
        host.run(Duration.ofSeconds(1));
        assertTrue(text("tv_fw_msg").contains("13800000012"));
        // A reference is kept because, once answered, the button can no longer be looked up by id.
        View agree = host.shown("btn_fw_agree");
        host.act("click:btn_fw_agree");
        sureInDialog(null);
        // the answer takes both buttons of the request away at once, before the list reloads
        for (int i = 0; i < 500 && agree.isShown(); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull(host.shown("btn_fw_refuse"));
        host.run(Duration.ofSeconds(1));
        // The binding key is the follower's openid and the IMEI joined by a slash; its presence
        // means the agreement bound the second account.
        assertNotNull(AppHost.backend.table("bindings").get(dad.get("openid").getAsString() + "/" + imei));
    }

    @Test
    public void faqShowsCategoriesListAndAnswer() {
        JsonObject category = new JsonObject();
        category.addProperty("categoryid", "1");
        category.addProperty("category", "绑定手表");
        JsonObject question = new JsonObject();
        question.addProperty("id", "11");
        question.addProperty("categoryid", "1");
        question.addProperty("title", "如何绑定手表？");
        question.addProperty("content", "<p>扫描手表上的二维码。</p>");
        // The copy shares the category and answer of the first question; only its id and title
        // change.
        JsonObject second = question.deepCopy();
        second.addProperty("id", "12");
        second.addProperty("title", "如何解绑手表？");
        meTab("faq");
        // Rows are added after the tab opens but before the FAQ screen is, so its first request
        // finds them.
        AppHost.backend.table("faq_categories").put("1", category);
        AppHost.backend.table("faq_questions").put("11", question);
        AppHost.backend.table("faq_questions").put("12", second);
        host.act("click:question");
        host.run(Duration.ofSeconds(1));
        // Both questions of the category appear as rows of the hot-question list.
        assertEquals(2, ((RecyclerView) host.shown("rv_hot_question")).getChildCount()); // the hot questions together
        assertEquals("绑定手表", text("tv_q_classify"));
        // A real touch sequence, through tap, opens the category.
        tap("tv_q_classify");
        host.run(Duration.ofSeconds(1));
        assertEquals("绑定手表", text("tv_classify_type"));
        tap("tv_hotquestion");
        host.run(Duration.ofSeconds(1));
        assertEquals("如何绑定手表？", text("title_tv"));
    }

    @Test
    public void logOutReturnsToTheLoginChooser() {
        meTab("logout");
        // The token is copied before log-out, because the account object is read again afterwards.
        String token = me.get("accesstoken").getAsString();
        host.act("click:exit");
        // This confirmation is not a MaterialDialog, so its sure button is named.
        sureInDialog("f_simple_dialog_sure");
        assertEquals("ChooseLoginActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
        // After log-out the account holds a different access token than before.
        assertTrue(!token.equals(me.get("accesstoken").getAsString()));
    }

    @Test
    public void aboutOffersANewerVersion() {
        meTab("about");
        JsonObject v = new JsonObject();
        // A version row whose code the about screen treats as newer, as the dot and the dialog
        // below show.
        v.addProperty("version_code", 5);
        v.addProperty("android_version", "2.0.0");
        v.addProperty("android_url", AppHost.backend.url() + "files/watch-2.0.0.apk");
        v.addProperty("content", "修复已知问题");
        AppHost.backend.table("versions").put("5", v);
        host.act("click:about_us");
        host.run(Duration.ofSeconds(1));
        assertTrue(host.shown("dot") != null);
        host.act("click:tv_update");
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        // The dialog title is a fixed prefix followed by android_version.
        assertEquals("版本更新2.0.0", ((TextView) d.findViewById(R.id.tv_simple_dialog_title)).getText().toString());
    }

    @Test
    public void otherScreensShow() {
        Activity main = meTab("screens");
        host.start(new Intent().setClassName(main, "com.dorrelix.mine.function.setting.SettingActivity"));
        host.run(Duration.ofMillis(500));
        assertNotNull(host.shown("about_us"));
        assertNull(host.shown("change_password")); // a phone log-in has no password to change
        // Pairs of activity class name and a view id that must be shown once it starts; the class
        // name is the failure message.
        String[][] screens = {
                {"com.dorrelix.mine.function.device.DevicesActivity", "fragment_container"},
                {"com.dorrelix.mine.function.service.ServiceActivity", "tv_info"},
                {"debug.home.EntranceActivity", "phonenumber"}};
        for (String[] screen : screens) {
            host.start(new Intent().setClassName(main, screen[0]));
            host.run(Duration.ofMillis(500));
            assertNotNull(screen[0], host.shown(screen[1]));
        }
        // SimListHolder binds its title by the number the first build gave it
        host.start(new Intent().setClassName(main, "com.dorrelix.mine.function.sim.SimActivity"));
        host.run(Duration.ofMillis(500));
        assertEquals("内置SIM卡激活", ((TextView) host.activity().findViewById(2131689782)).getText().toString());
        // WEBTYPE 3 is the extra that gives the user-agreement title.
        host.start(new Intent(main, com.dorrelix.mine.function.web.WebActivity.class).putExtra("WEBTYPE", 3));
        assertEquals("用户服务协议", text("tv_titlebar_name"));
        // AdWebActivity takes its page address and title bar text from these two extras.
        host.start(new Intent(main, com.dorrelix.mine.function.web.AdWebActivity.class)
                .putExtra("adUrl", AppHost.backend.url() + "getway/qrcode_tx").putExtra("adTitle", "活动"));
        assertEquals("活动", text("tv_titlebar_name"));
    }

    @Test
    public void jokeSchemesReachTheirScreens() {
        android.content.pm.PackageManager pm = org.robolectric.RuntimeEnvironment.getApplication().getPackageManager();
        assertEquals("com.midezo.deviceinfo.activity.user_data.UserDataActivity", scheme(pm, "joke://user_data"));
        assertEquals("com.midezo.deviceinfo.activity.device_data.DeviceDataActivity", scheme(pm, "joke://device_data"));
    }

    /** The activity that ActivityUtils.jump2ActivityByScheme's intent reaches. */
    private static String scheme(android.content.pm.PackageManager pm, String uri) {
        // The intent matches on the scheme and host of the URI and needs the default category, as
        // the manifest filters of the two screens must declare.
        Intent intent = new Intent(Intent.ACTION_VIEW, android.net.Uri.parse(uri)).addCategory(Intent.CATEGORY_DEFAULT);
        // If no activity matches, resolveActivity returns null and the test fails with a
        // NullPointerException.
        return intent.resolveActivity(pm).getClassName();
    }
}
