/*
 * Walks the ways into the app under Robolectric: the log-in chooser, phone and IMEI log-in,
 * registering, resetting a password, QQ and WeChat log-in, an expired session and a push that
 * forces log-out. Each test makes its own AppHost on its own directory, and most begin at the
 * chooser helper, which marks the guide as seen and starts ChooseLoginActivity. Clicks go through
 * host.act and typed text through type; after each step host.run advances app time and returns the
 * activity in front, which the test checks by class. Results are read from the backend through
 * AppHost.backend and from the local database through users().
 */
package com.branolin.watch.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.branolin.watch.AppHost;
import com.branolin.watch.R;
import com.branolin.watch.activities.main.MainActivity;
import com.branolin.watch.wxapi.ChooseLoginActivity;
import com.dorrelix.mine.function.fogetpassword.ForgetPasswordActivity;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.dao.UserInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.lk.baselibrary.utils.PreferencesUtils;
import com.midezo.adddevice.activity.import_address.ChoiceAddressActivity;
import com.midezo.adddevice.activity.register.RegisterActivity;

import java.io.IOException;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Getting into the app: the log-in chooser, phone, IMEI, QQ and WeChat log-in, register, reset. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountsTest {
    /**
     * One second of app time for a screen change; a full log-in is given three.
     */
    private static final Duration SECOND = Duration.ofSeconds(1);
    private static final Duration LOGIN = Duration.ofSeconds(3);

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void chooserButtonsAndDialogOpenLoginWithTheirType() {
        AppHost host = new AppHost("test-screens/accounts-chooser");
        // chooser(host) starts a new chooser each time, so every button is pressed from the same
        // screen.
        chooser(host).act("click:btn_login_phone");
        // The phone button opens LoginActivity with LOGIN_TYPE 4, the IMEI button with 3.
        assertEquals(4, loginType(host.run(SECOND)));
        chooser(host).act("click:btn_login_imei");
        assertEquals(3, loginType(host.run(SECOND)));
        chooser(host).act("click:tv_user_book");
        // The account-login row of the dialog that tv_user_book opens leads to the same phone
        // log-in, type 4.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_account_login).performClick();
        assertEquals(4, loginType(host.run(SECOND)));
    }

    @Test
    public void registerThenLogIn() {
        AppHost host = new AppHost("test-screens/accounts-register");
        chooser(host).act("click:btn_login_phone");
        host.run(SECOND);
        host.act("click:tv_register");
        assertTrue(host.run(SECOND) instanceof RegisterActivity);
        type(host, "ed_register_phones", "13900000002");
        type(host, "ed_register_psw", "abc123");
        type(host, "ed_register_confirm_psw", "abc123");
        // Registering returns to LoginActivity with the new phone number already in ed_login_imei,
        // so fb_login can be pressed without typing.
        host.act("click:fb_login2");
        assertTrue(host.run(SECOND) instanceof LoginActivity);
        assertEquals("13900000002", ((EditText) host.shown("ed_login_imei")).getText().toString());
        host.act("click:fb_login");
        assertTrue(host.run(LOGIN) instanceof MainActivity);
        // The first row of the local UserInfo table must be the new account, holding the openid
        // the backend gave it.
        UserInfo user = users().get(0);
        assertEquals("13900000002", user.getPhone());
        assertEquals(AppHost.backend.accountBy("phone", "13900000002").get("openid").getAsString(), user.getOpenid());
    }

    @Test
    public void countryCodeListShowsTheCountriesAndATapFillsItsCode() {
        AppHost host = new AppHost("test-screens/accounts-country");
        String[][] countries = {{"中国", "86"}, {"美国", "1"}, {"日本", "81"}};
        for (String[] c : countries) { // what the operator publishes
            JsonObject country = new JsonObject();
            country.addProperty("country", c[0]);
            country.addProperty("country_code", Integer.parseInt(c[1]));
            // Each country is keyed by its code, so three distinct codes give three entries.
            AppHost.backend.table("countries").put(c[1], country);
        }
        chooser(host).act("click:btn_login_phone");
        host.run(SECOND);
        host.act("click:ll_address");
        assertTrue(host.run(SECOND) instanceof ChoiceAddressActivity);
        RecyclerView list = (RecyclerView) host.shown("rv_address_list");
        // Exactly three rows are laid out, one per country put in the table.
        assertEquals(3, list.getChildCount());
        View japan = null;
        for (int i = 0; i < 3; i++) {
            View row = list.getChildAt(i);
            // Every row must be shown with a real height, not just created.
            assertTrue(row.isShown() && row.getHeight() > 0);
            // Each row is a TextView itself; the last one starting with 日本 is kept, and if none
            // does, japan stays null and the click below throws.
            japan = ((TextView) row).getText().toString().startsWith("日本") ? row : japan;
        }
        japan.performClick();
        assertTrue(host.run(SECOND) instanceof LoginActivity);
        // Tapping a country returns to log-in with its code prefixed by "+", 81 giving "+81".
        assertEquals("+81", ((TextView) host.shown("tv_country_code")).getText().toString());
    }

    @Test
    public void wrongPasswordShowsErrorAndEmptyPhoneSendsNothing() {
        AppHost host = new AppHost("test-screens/accounts-wrong");
        host.account("13800000003", "123456");
        // host.login returns the activity in front after trying; a wrong password leaves
        // LoginActivity there and stores no user locally.
        assertTrue(host.login("13800000003", "654321") instanceof LoginActivity);
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(users().isEmpty());

        type(host, "ed_login_imei", "");
        // With the field empty the log-in button carries no click listener, so pressing it can
        // send nothing.
        assertFalse(host.shown("fb_login").hasOnClickListeners());
        // The emptied field then shows the account_hint string as its hint.
        assertEquals(host.app.getString(R.string.account_hint), ((EditText) host.shown("ed_login_imei")).getHint());
    }

    @Test
    public void imeiLogIn() throws IOException {
        AppHost host = new AppHost("test-screens/accounts-imei");
        AppHost.post("watch/866000000000004", "name=%E5%B0%8F%E6%98%8E"); // the watch reports itself
        chooser(host).act("click:btn_login_imei");
        host.run(SECOND);
        type(host, "ed_login_imei", "866000000000004");
        type(host, "ed_login_password", "123456");
        host.act("click:fb_login");
        // IMEI log-in needs a watch the backend knows, posted above, and ends on MainActivity.
        assertTrue(host.run(LOGIN) instanceof MainActivity);
        // Type 3 is stored on the local user, matching the IMEI button's LOGIN_TYPE.
        assertEquals(3, users().get(0).getLoginType());
        // The watch's name from the backend is copied into the local device table, keyed by its
        // IMEI.
        assertEquals("小明", GreenDaoManager.getInstance().getSession().getDeviceInfoDao().load("866000000000004").getName());
    }

    @Test
    public void resetPasswordThenLogInWithTheNewOne() {
        AppHost host = new AppHost("test-screens/accounts-reset");
        JsonObject account = host.account("13800000005", "old111");
        // The reset form below is given this bound IMEI as the account, so the watch is bound
        // first with the admin role.
        AppHost.backend.bind(account.get("openid").getAsString(), "866000000000005", "admin");
        chooser(host).act("click:btn_login_phone");
        host.run(SECOND);
        host.act("click:tv_login_forget");
        assertTrue(host.run(SECOND) instanceof ForgetPasswordActivity);
        type(host, "ed_forget_phones", "13800000005");
        // After the phone number, the next step shows the fields for the account, the new password
        // and its confirmation.
        host.act("click:fl_forget_next");
        host.run(SECOND);
        type(host, "mine_forget_account", "866000000000005");
        type(host, "mine_forget_new_psd", "new222");
        type(host, "mine_forget_cofirm_psd", "new222");
        host.act("click:fl_forget_sure");
        assertTrue(host.run(SECOND) instanceof LoginActivity);
        assertEquals("重置成功", ShadowToast.getTextOfLatestToast());
        // The old password is never tried; the new one alone must reach MainActivity.
        assertTrue(host.login("13800000005", "new222") instanceof MainActivity);
    }

    @Test
    public void weChatAbsentShowsMessageAndQqLogsIn() {
        AppHost host = new AppHost("test-screens/accounts-third-party");
        chooser(host).act("click:btn_login_wechat");
        // With no WeChat installed the chooser stays in front and shows the toast below.
        assertTrue(host.run(SECOND) instanceof ChooseLoginActivity);
        assertEquals("您还未安装微信客户端", ShadowToast.getTextOfLatestToast());

        // the QQ app is on the phone: log-in hands over to it and it answers
        ComponentName qq = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.SplashActivity");
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        // Registers the QQ activity with a launcher filter in Robolectric's package manager, so
        // the app finds QQ installed.
        shadowOf(host.app.getPackageManager()).addActivityIfNotPresent(qq);
        shadowOf(host.app.getPackageManager()).addIntentFilterForActivity(qq, launcher);
        host.act("click:btn_login_phone");
        host.run(SECOND);
        host.act("click:btn_qq_login");
        host.run(SECOND);
        // host.asked() gives the intent the app sent out, which must target the QQ package.
        assertEquals("com.tencent.mobileqq", host.asked().getComponent().getPackageName());
        // The reply comes back with RESULT_OK and QQ's JSON under key_response; ret 0 with an
        // openid and a token stands for a successful QQ log-in.
        host.answer(Activity.RESULT_OK, new Intent().putExtra("key_response",
                "{\"ret\":0,\"openid\":\"QQ0006\",\"access_token\":\"qq-token\",\"expires_in\":7776000}"));
        assertTrue(host.run(LOGIN) instanceof MainActivity);
        // The local user's openid is that of the backend account found by the QQ openid QQ0006,
        // not the QQ openid itself.
        assertEquals(AppHost.backend.accountBy("qq_openid", "QQ0006").get("openid").getAsString(), users().get(0).getOpenid());
    }

    @Test
    public void expiredSessionGoesBackToLoginChooser() throws IOException {
        AppHost host = new AppHost("test-screens/accounts-expired");
        JsonObject account = host.account("13800000007", "123456");
        assertTrue(host.login("13800000007", "123456") instanceof MainActivity);
        // the account logs out on another phone, then this phone opens the app again
        String openid = account.get("openid").getAsString();
        // The logout call carries the openid and the accesstoken the backend issued for this
        // account.
        AppHost.post("getway/accounts/" + openid + "/logout", "openid=" + openid + "&accesstoken=" + account.get("accesstoken").getAsString());
        // host.launch starts the app afresh, and four seconds are allowed for it to land on the
        // chooser.
        host.launch();
        assertTrue(host.run(Duration.ofSeconds(4)) instanceof ChooseLoginActivity);
    }

    @Test
    public void pushOnUserTopicReachesTheApp() throws InterruptedException {
        AppHost host = new AppHost("test-screens/accounts-push");
        JsonObject account = host.account("13800000008", "123456");
        Activity main = host.login("13800000008", "123456");
        assertTrue(main instanceof MainActivity);
        // Waits in real time, up to 50 × 100 ms = 5 s, for the MQTT client to report itself
        // initialised; the loop then ends without failing, and a missed message shows up in the
        // dialog check below.
        for (int i = 0; i < 50 && !MyApplication.isMqttInit(); i++) {
            Thread.sleep(100);
        }
        Thread.sleep(500); // connected: the subscribing follows
        // Published on accounts/ plus this account's openid.
        AppHost.backend.publish("accounts/" + account.get("openid").getAsString(), new JsonParser()
                .parse("{\"type\":\"accountMessage\",\"message\":{\"type\":\"LoginOffLine\"}}").getAsJsonObject());
        host.run(SECOND);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The LoginOffLine message is expected to raise an alert with this text.
        assertEquals("您的账号已在其他设备登录", shadowOf(dialog).getMessage());
        // Confirming the alert must bring up the chooser with the loginOffLine extra set.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        Activity chooser = host.run(SECOND);
        assertTrue(chooser instanceof ChooseLoginActivity);
        assertTrue(chooser.getIntent().getBooleanExtra("loginOffLine", false));
        assertTrue(main.isDestroyed()); // the chooser started a cleared task
    }

    /** The log-in chooser, as the splash opens it for a user who saw the guide. */
    private static AppHost chooser(AppHost host) {
        PreferencesUtils.putBoolean("firstUse", false);
        // The class is named by the app's package plus .wxapi.ChooseLoginActivity, so it follows
        // the package the app runs under.
        host.start(new Intent().setClassName(host.app, host.app.getPackageName() + ".wxapi.ChooseLoginActivity"));
        host.run(SECOND);
        // Returns the same host so a test can chain act on it.
        return host;
    }

    private static int loginType(Activity a) {
        // The activity's toString is the failure message, so a wrong screen is named in the
        // report.
        assertTrue(String.valueOf(a), a instanceof LoginActivity);
        // -1 when the intent has no LOGIN_TYPE, which no checked type equals.
        return a.getIntent().getIntExtra("LOGIN_TYPE", -1);
    }

    private static void type(AppHost host, String id, String text) {
        View field = host.shown(id);
        // The id is the failure message if no view with it is shown; a view that is not an
        // EditText fails on the cast.
        assertNotNull(id, field);
        ((EditText) field).setText(text);
    }

    private static List<UserInfo> users() {
        // All UserInfo rows of the local database, in the order the DAO loads them.
        return GreenDaoManager.getInstance().getSession().getUserInfoDao().loadAll();
    }
}
