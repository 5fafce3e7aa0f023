/*
 * Drives the app end to end under Robolectric to add a watch to an account and then use it: typing
 * or scanning an IMEI, picking a relation, giving the watch's number, joining an admin's watch by
 * follow request, showing and decoding the watch's QR code, and editing or unbinding the child's
 * profile. Each test builds a new AppHost over its own screen folder, seeds accounts and watches
 * through AppHost.backend, logs in and clicks views by id. The app answers asynchronously, so
 * front and until run the host in half-second steps and assert only once the wait ends. The fields
 * host and me are set by each test or its helpers before other helpers read them.
 */
package com.midezo.adddevice.activity.qr_code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branolin.watch.AppHost;
import com.branolin.watch.R;
import com.branolin.watch.customview.MocTypePopupWindow;
import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.dorrelix.mine.utils.ActivityUtils;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.DeviceInfo;
import com.lk.baselibrary.managers.GreenDaoManager;
import com.midezo.adddevice.utils.StringUtils;
import com.midezo.deviceinfo.activity.equipment_data.EquipmentDataActivity;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Adding a watch to an account: by IMEI or QR code, relation, profile; joining by follow request. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindWatchTest {
    /**
     * Watches shared by the tests, which report them with watchReports before scanning or binding
     * them; wrongOrEmptyImeiShowsTheCodesMessage instead types an IMEI that is never reported.
     */
    private static final String IMEI = "865000000000005";
    private static final String IMEI2 = "865000000000013";
    /**
     * Replaced by each test, or by adminWithWatch or newWatchUpToAdd, before any other helper
     * reads it.
     */
    private AppHost host;
    /**
     * The account scanScreen creates; tests read its openid to look up that account's bindings in
     * the backend.
     */
    private JsonObject me;

    @BeforeClass
    public static void servers() {
        // Runs once for the whole class, ahead of every test, through JUnit's BeforeClass.
        AppHost.servers();
    }

    /** The watch reports itself to the backend, as it does when switched on. */
    private static void watchReports(String imei) throws Exception {
        // The IMEI goes in the path, for example watch/865000000000005, and vendor=20000 is the
        // form body.
        AppHost.post("watch/" + imei, "vendor=20000");
    }

    /** Runs the app until the named screen is in front (the stand-ins answer in real time). */
    private Activity front(String screen) {
        // Compares simple class names, so a screen is named as in "MainActivity"; at most 60
        // rounds of 500 ms give the app up to 30 seconds before the assertion reports which screen
        // is actually in front.
        for (int i = 0; i < 60 && !screen.equals(host.activity().getClass().getSimpleName()); i++) {
            host.run(Duration.ofMillis(500));
        }
        assertEquals(screen, host.activity().getClass().getSimpleName());
        return host.activity();
    }

    /** Runs the app until the check holds. */
    private void until(java.util.function.BooleanSupplier check) {
        // Uses the same bound as front, 60 rounds of 500 ms, then checks once more so that a
        // timeout fails the test instead of falling through.
        for (int i = 0; i < 60 && !check.getAsBoolean(); i++) {
            host.run(Duration.ofMillis(500));
        }
        assertTrue(check.getAsBoolean());
    }

    /** A user with no watch, logged in, opens the scan screen from the main screen's add button. */
    private Activity scanScreen(String phone) {
        // The account is created with password 123456 and kept in me, then logged in with the same
        // phone and password.
        me = host.account(phone, "123456");
        host.login(phone, "123456");
        front("MainActivity");
        // The add button on a watchless main screen must lead to the scan screen, which front then
        // waits for.
        host.act("click:fill_bind_btn");
        return front("QrCodeActivity");
    }

    /** Types an IMEI into the scan screen's input dialog and confirms it. */
    private void typeImei(String imei) {
        host.act("click:qrcode_btn_input_imei");
        answer(imei);
    }

    /** Types the text (if any) into the open dialog and confirms it. */
    private void answer(String text) {
        // Takes the most recent dialog Robolectric recorded, so the caller must have just opened a
        // MaterialDialog with an input field; a null text leaves the field untouched and only
        // presses the positive button.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        if (text != null) {
            dialog.getInputEditText().setText(text);
        }
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
    }

    /** An account that added the watch earlier and filled in its child's profile. */
    private JsonObject adminWithWatch(String screens, String phone) throws Exception {
        // The host comes first so that the watch report and the backend seeding below happen
        // before anyone logs in.
        host = new AppHost("test-screens/" + screens);
        watchReports(IMEI);
        JsonObject admin = host.account(phone, "123456");
        // Binds the watch to the admin with role admin directly in the backend, with no app
        // screens involved, then puts the relation "爸爸" and picture id 1 on the object bind
        // returned.
        JsonObject bound = AppHost.backend.bind(admin.get("openid").getAsString(), IMEI, "admin");
        bound.addProperty("relationship", "爸爸");
        bound.addProperty("relationship_image_id", "1");
        // Profile fields for the child; secondAccountJoinsByFollowRequest and
        // profileEditsNameAndUnbinds later wait for the name "小明" on screen.
        JsonObject watch = AppHost.backend.watch(IMEI);
        watch.addProperty("name", "小明");
        watch.addProperty("sex", "boy");
        watch.addProperty("birthday", "2018-06-01");
        watch.addProperty("height", "120");
        watch.addProperty("weight", "25");
        watch.addProperty("phone", "13912345678");
        // The admin account is returned so a test can use its openid and accesstoken.
        return admin;
    }

    /** The camera sees a QR code of that text. */
    private void cameraSees(String text) {
        // The capture fragment sits in frame_qr_code of QrCodeActivity, so the scan screen must be
        // in front when this is called.
        CaptureFragment capture = (CaptureFragment) ((QrCodeActivity) host.activity())
                .getSupportFragmentManager().findFragmentById(R.id.frame_qr_code);
        // Hands a 400×400 QR bitmap encoding the text to the fragment's preview handler, as a
        // camera frame would arrive.
        capture.onPreviewFrame(CodeUtils.createImage(text, 400, 400, null));
    }

    /** A new watch typed in by IMEI, its relation picked and its number given, up to its add button. */
    private void newWatchUpToAdd(String screens, String account) throws Exception {
        host = new AppHost("test-screens/" + screens);
        watchReports(IMEI);
        scanScreen(account);
        typeImei(IMEI);
        front("RelationshipActivity");
        GridView relations = (GridView) host.shown("gridview");
        // Clicks the grid's second item (position 1, id 1); bindsNewWatchByImei expects this
        // choice to be saved as the relation "妈妈".
        relations.performItemClick(relations.getChildAt(1), 1, 1);
        host.act("click:btn_titlebar_right");
        front("AddWatchActivity");
        // Pressing add before any number is given must only raise the toast asking for the
        // device's phone number; the actual add is left to the caller.
        host.act("click:ll_add_watch");
        assertEquals("请输入设备电话号码", ShadowToast.getTextOfLatestToast());
        // The number is entered through the KeyValueView's ll_address row, which opens a dialog
        // holding tx_dialog_edit and a dialog_postive button.
        host.shown("kv_watch_phone_num").findViewById(R.id.ll_address).performClick();
        Dialog phone = ShadowDialog.getLatestDialog();
        ((EditText) phone.findViewById(R.id.tx_dialog_edit)).setText("13912345678");
        phone.findViewById(R.id.dialog_postive).performClick();
    }

    @Test
    public void bindsNewWatchByImei() throws Exception {
        // Each test uses its own phone number, so every account it creates is distinct.
        newWatchUpToAdd("bind", "13800000005");
        host.act("click:ll_add_watch");
        front("MainActivity");
        // The nickname "宝贝" is awaited because no child name was entered on the way to the add
        // button.
        until(() -> "宝贝".equals(((TextView) host.shown("tv_nickname")).getText().toString()));
        // The number typed into the dialog must be stored locally under the IMEI key, and the
        // chosen relation must be saved on the backend binding.
        DeviceInfo stored = GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(IMEI);
        assertEquals("13912345678", stored.getPhone());
        JsonObject bound = AppHost.backend.watchesOf(me.get("openid").getAsString()).get(0);
        assertEquals("妈妈", bound.get("relationship").getAsString());
    }

    /** The watch is added, but the account's watch list cannot be read after it: the wait ends. */
    @Test
    public void addedWatchWithItsListUnreadableEndsTheWait() throws Exception {
        newWatchUpToAdd("bind-list-down", "13800000075");
        // Marks the account's related-device path as down just before the add, so only the list
        // read after it fails; the final count of 1 shows the add itself still reached the
        // backend.
        AppHost.backend.down.add("/getway/accounts/" + me.get("openid").getAsString() + "/related-device");
        // Kept before the click because the activity in front may change; the test only needs this
        // form to finish.
        Activity form = host.activity();
        host.act("click:ll_add_watch");
        until(form::isFinishing);
        assertEquals(1, AppHost.backend.watchesOf(me.get("openid").getAsString()).size());
    }

    /** A watch still stored here after it was unbound elsewhere: scanning it opens no add page. */
    @Test
    public void scanningAStoredWatchSaysItIsAdded() throws Exception {
        host = new AppHost("test-screens/bind-stored");
        watchReports(IMEI);
        watchReports(IMEI2);
        me = host.account("13800000085", "123456");
        String openid = me.get("openid").getAsString();
        AppHost.backend.bind(openid, IMEI, "admin");
        AppHost.backend.bind(openid, IMEI2, "admin");
        host.login("13800000085", "123456");
        front("MainActivity");
        // Waits until both watches are in the local store; only then is IMEI unbound on the
        // backend, which leaves a local record the backend no longer lists.
        until(() -> GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().loadAll().size() == 2);
        AppHost.backend.unbind(openid, IMEI);
        host.act("click:iv_add_or_change");
        ((MocTypePopupWindow) shadowOf(host.app).getLatestPopupWindow()).getListView().performItemClick(null, 0, 0);
        front("QrCodeActivity");
        typeImei(IMEI);
        // The toast saying the device was already added must appear even though the backend no
        // longer binds it.
        until(() -> "您已经添加过该设备了".equals(ShadowToast.getTextOfLatestToast()));
        // Two more seconds show that no add page follows the toast and the scan screen stays in
        // front.
        host.run(Duration.ofSeconds(2));
        assertEquals("QrCodeActivity", host.activity().getClass().getSimpleName());
    }

    @Test
    public void wrongOrEmptyImeiShowsTheCodesMessage() {
        host = new AppHost("test-screens/bind-wrong");
        scanScreen("13800000015");
        // A decoded text that is not an IMEI must give the invalid-code toast right away, with no
        // waiting.
        cameraSees("86-0000");
        assertEquals("无效二维码！", ShadowToast.getTextOfLatestToast());
        host.act("click:qrcode_btn_input_imei");
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        // With the field empty the positive button is disabled, which covers the empty-IMEI case.
        assertFalse(dialog.getActionButton(DialogAction.POSITIVE).isEnabled());
        // A well-formed IMEI that was never reported must give the device-not-found message and
        // leave the scan screen in front.
        dialog.getInputEditText().setText("865000000000099");
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        until(() -> "设备不存在，请确认IMEI/MEID是否正确".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("QrCodeActivity", host.activity().getClass().getSimpleName());
    }

    /** The admin agrees through the route the admin's message screen calls. */
    @Test
    public void secondAccountJoinsByFollowRequest() throws Exception {
        JsonObject admin = adminWithWatch("bind-follow", "13800000025");
        scanScreen("13800000035");
        cameraSees(IMEI);
        front("RelationshipActivity");
        // Confirming the relation sends a join request instead of binding, and the test waits for
        // that request in the backend's follow table.
        host.act("click:btn_titlebar_right");
        front("MainActivity");
        until(() -> !AppHost.backend.table("follow").isEmpty());
        // The first entry is taken as the request, and its openid must be the scanning account's.
        JsonObject ask = AppHost.backend.table("follow").values().iterator().next();
        assertEquals(me.get("openid").getAsString(), ask.get("openid").getAsString());
        // Agrees as the admin over HTTP, with the admin's openid and accesstoken in the query and
        // imei, the request id and agree=1 in the form body.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend.url() + "getway/accounts/"
                + admin.get("openid").getAsString() + "/follow-messages/attention?openid="
                + admin.get("openid").getAsString() + "&accesstoken="
                + admin.get("accesstoken").getAsString()).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        try (OutputStream os = c.getOutputStream()) {
            os.write(("imei=" + IMEI + "&id=" + ask.get("id").getAsString() + "&agree=1").getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
        // After the agreement the new member's screen must show the admin's child name, and the
        // watch must be stored locally.
        until(() -> "小明".equals(((TextView) host.shown("tv_nickname")).getText().toString()));
        assertNotNull(GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(IMEI));
        // the member's binding keeps the relation the request carried, and the profile saves
        JsonObject bound = AppHost.backend.watchesOf(me.get("openid").getAsString()).get(0);
        assertEquals(ask.get("relationship"), bound.get("relationship"));
        // Opening the profile as a member and saving it must bring back the main screen.
        host.act("click:iv_child_header");
        front("AddWatchActivity");
        host.act("click:ll_add_watch");
        front("MainActivity");
    }

    @Test
    public void showCodeQrDecodesToImei() throws Exception {
        adminWithWatch("bind-code", "13800000045");
        host.login("13800000045", "123456");
        front("MainActivity");
        host.act("click:iv_child_header");
        front("AddWatchActivity");
        host.act("click:ll_qrcode");
        front("ShowCodeActivity");
        // The image may arrive late, so decoding is retried until the text holds an imei= pair,
        // whose value must then equal IMEI.
        until(() -> shownCode().contains("imei="));
        assertEquals(IMEI, StringUtils.getValueByName(shownCode(), "imei"));
        // again through 我的 → 我的手表 → the watch, after the main screen came back from 我的手表
        host.activity().onBackPressed();
        front("AddWatchActivity").onBackPressed();
        front("MainActivity");
        host.act("click:rd_menu_mine");
        host.act("click:my_watch");
        front("DevicesActivity").onBackPressed();
        front("MainActivity");
        // The two-second run lets the main screen settle after returning before 我的手表 is opened a
        // second time.
        host.run(Duration.ofSeconds(2));
        host.act("click:my_watch");
        front("DevicesActivity");
        ((View) host.shown("tv_name").getParent()).performClick();
        front("DeviceMsgActivity");
        // One second lets the watch's details load before its code row is clicked.
        host.run(Duration.ofSeconds(1));
        host.shown("device_msg_kvv_code").findViewById(R.id.ll_address).performClick();
        front("ShowCodeActivity");
        // Here the imei value itself is awaited, not only the imei= key.
        until(() -> IMEI.equals(StringUtils.getValueByName(shownCode(), "imei")));
    }

    /** The child's profile, opened as the home tab's child picture opens it (HomeFragment). */
    @Test
    public void profileEditsNameAndUnbinds() throws Exception {
        String openid = adminWithWatch("bind-profile", "13800000055").get("openid").getAsString();
        host.login("13800000055", "123456");
        front("MainActivity");
        // An explicit intent by class name, carrying the IMEI extra and the default category; it
        // is reused for the second opening after the rename.
        Intent profile = new Intent();
        profile.setClassName(host.activity().getPackageName(), EquipmentDataActivity.class.getName());
        profile.putExtra("imei", IMEI);
        profile.addCategory(Intent.CATEGORY_DEFAULT);
        host.activity().startActivity(profile);
        front("EquipmentDataActivity");
        // The profile loads asynchronously, so its name is awaited before any editing starts.
        until(() -> "小明".equals(((TextView) host.shown("ed_equipment_name")).getText().toString()));
        // The first titlebar-right click comes before the name row is edited; the second saves,
        // after which the main screen must be in front.
        host.act("click:btn_titlebar_right");
        host.act("click:ll_equipment_name");
        answer("小红");
        host.act("click:btn_titlebar_right");
        front("MainActivity");
        until(() -> "小红".equals(((TextView) host.shown("tv_nickname")).getText().toString()));
        assertEquals("小红", AppHost.backend.watch(IMEI).get("name").getAsString());
        host.activity().startActivity(profile);
        front("EquipmentDataActivity");
        host.act("click:fb_cofirm");
        // Confirms the unbind dialog without typing anything.
        answer(null);
        // Unbinding must clear both the backend binding and the local record, each awaited on its
        // own.
        until(() -> AppHost.backend.watchesOf(openid).isEmpty());
        until(() -> GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(IMEI) == null);
    }

    /** A watch that has no number of its own: its data screen shows and the back arrow leaves it. */
    @Test
    public void deviceDataShowsTheWatch() throws Exception {
        host = new AppHost("test-screens/bind-device-data");
        watchReports(IMEI);
        // Binds directly in the backend and sets only a name, so the watch has no number of its
        // own.
        AppHost.backend.bind(host.account("13800000065", "123456").get("openid").getAsString(), IMEI, "admin");
        AppHost.backend.watch(IMEI).addProperty("name", "小明");
        host.login("13800000065", "123456");
        ActivityUtils.jump2ActivityByScheme(front("MainActivity"), "joke://device_data");
        front("DeviceDataActivity");
        KeyValueView name = (KeyValueView) host.shown("device_data_kvv_alert_name");
        assertEquals("小明", name.getValue());
        host.act("click:btn_titlebar_left");
        front("MainActivity");
    }

    /** What the show-code screen's QR image says, read as a scanner would. */
    private String shownCode() {
        // Reads the bitmap behind show_code_iv_code; if the ImageView holds anything other than a
        // BitmapDrawable, the cast fails.
        Bitmap code = ((BitmapDrawable) ((ImageView) host.shown("show_code_iv_code")).getDrawable()).getBitmap();
        // One ARGB int per pixel, row by row; a 400×400 image would need 160,000 entries.
        int[] pixels = new int[code.getWidth() * code.getHeight()];
        code.getPixels(pixels, 0, code.getWidth(), 0, 0, code.getWidth(), code.getHeight());
        try {
            // ZXing binarizes the luminance and decodes any barcode it finds; when none is found,
            // NotFoundException becomes a test failure that keeps its cause.
            return new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(code.getWidth(), code.getHeight(), pixels)))).getText();
        } catch (com.google.zxing.NotFoundException e) {
            throw new AssertionError("no QR code shown", e);
        }
    }
}
