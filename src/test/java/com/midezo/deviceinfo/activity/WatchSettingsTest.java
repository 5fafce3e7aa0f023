/*
 * Robolectric tests that drive the app's watch-settings screens through AppHost and check both the
 * screen and the backend's records. Each test calls loggedIn first, which makes a new account,
 * binds it to the IMEI watch and stores the AppHost in host. Every other helper reads host.
 * Screens are opened by a plain intent and worked by tapping views by id name, with host.run
 * letting time pass after each step. The view helpers walk the decor view depth-first and count
 * only shown views. The tests then compare the backend's tables ("contacts", "voiceAlarms",
 * "noDisturbs") or watch record with what the lists show or the local GreenDAO store keeps.
 */
package com.midezo.deviceinfo.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branolin.watch.AppHost;
import com.google.gson.JsonObject;
import com.lk.baselibrary.MyApplication;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.dao.VoiceRemindInfo;
import com.midezo.deviceinfo.activity.add_contact.AddContactActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.locationmode.LocationModeActivity;
import com.midezo.deviceinfo.activity.no_disturb.NoDisturbActivity;
import com.midezo.deviceinfo.activity.sos_number.SosNumberActivity;
import com.midezo.deviceinfo.activity.voice_remind.VoiceRemindActivity;
import com.midezo.deviceinfo.customview.RecordButton;
import com.midezo.deviceinfo.manager.MediaPlayerManager;

import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** Watch settings I: phonebook, SOS numbers, voice reminders, do-not-disturb, location mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WatchSettingsTest {
    /**
     * The one watch every test binds to. It keys AppHost.backend.watch(...) and the local device
     * record read in the location-mode test.
     */
    private static final String IMEI = "865000000000006";
    /**
     * Set anew by loggedIn in each test; the helpers below dereference it, so calling them before
     * loggedIn throws NullPointerException.
     */
    private AppHost host;

    @BeforeClass
    public static void servers() {
        // Runs once for the class, before the first test.
        AppHost.servers();
    }

    /** The phone's own contacts, as the contacts provider gives them. */
    public static class PhoneContacts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // The caller's projection becomes the column set. MatrixCursor.addRow throws
            // IllegalArgumentException unless the projection has exactly two columns. Selection,
            // args and sort order are ignored, so every query gets this same single row. The
            // import test expects its number kept as 13900000003, with no dashes.
            MatrixCursor c = new MatrixCursor(projection);
            c.addRow(new Object[] {"Zhang San", "139-0000-0003"});
            return c;
        }

        @Override
        public String getType(Uri uri) {
            // Only query is served; getType gives null and insert, delete and update (below)
            // change nothing and report 0 rows.
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** A new user with a bound watch, logged in: the main screen is in front. */
    private Activity loggedIn(String name) {
        // The path is built from the caller's name, so each test passes a name of its own.
        host = new AppHost("test-screens/" + name);
        // The same phone and password are used again for login below; bind takes the account's
        // openid from the JSON that account returns.
        JsonObject account = host.account("13800000006", "123456");
        // Binds the watch with the role "admin" before its record gets a name, vendor and sex.
        AppHost.backend.bind(account.get("openid").getAsString(), IMEI, "admin");
        AppHost.backend.watch(IMEI).addProperty("name", "小红");
        AppHost.backend.watch(IMEI).addProperty("vendor", 20000);
        AppHost.backend.watch(IMEI).addProperty("sex", "girl");
        return host.login("13800000006", "123456");
    }


    /** Opens a screen the way the "more" tab does (a plain intent, the watch from DataCache). */
    private Activity open(Activity from, Class<? extends Activity> screen) {
        // The intent carries no extras. host.run lets two seconds pass, and its result is what the
        // tests treat as the screen now in front.
        from.startActivity(new Intent(from, screen));
        return host.run(Duration.ofSeconds(2));
    }

    private Activity tapAndRun(String id) {
        // AppHost.act takes a "click:" command followed by a view's id name, as used throughout
        // these tests.
        host.act("click:" + id);
        return host.run(Duration.ofSeconds(2));
    }

    /** The shown view of that id whose subtree shows the text. */
    private static View withText(View v, int id, String text) {
        // A view matches only if it has the id, is shown, and its whole subtree's shown text
        // contains the text as a substring. The search is pre-order, so an outer view with the id
        // is found before its children. For example, a contact row showing "小姨" and "13900000001"
        // matches "13900000001", and also matches "1390000000".
        if (v.getId() == id && v.isShown() && texts(v).contains(text)) {
            return v;
        }
        // No match returns null, so callers such as rowAction throw NullPointerException when no
        // row shows the text.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), id, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Joins the text of every shown TextView in the subtree, each followed by '\n'. Because
     * isShown also checks the ancestors, text inside a hidden parent is left out.
     */
    private static String texts(View v) {
        StringBuilder sb = new StringBuilder();
        if (v instanceof TextView && v.isShown()) {
            sb.append(((TextView) v).getText()).append('\n');
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                sb.append(texts(((ViewGroup) v).getChildAt(i)));
            }
        }
        return sb.toString();
    }

    /**
     * Presses the positive button of the most recent dialog, then lets two seconds pass. The cast
     * throws ClassCastException if that dialog is not a MaterialDialog.
     */
    private void confirmDialog() {
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        host.run(Duration.ofSeconds(2));
    }

    /** Taps the phonebook row of that number and picks an entry of its popup. */
    private void rowAction(String phone, int entry) {
        View row = withText(host.activity().getWindow().getDecorView(), com.midezo.deviceinfo.R.id.rl_holder_contact, phone);
        row.performClick();
        // The popup is taken as the application's most recent one. The entry is a view id inside
        // it, such as tv_dc_edit or tv_dc_delete.
        PopupWindow popup = shadowOf(host.app).getLatestPopupWindow();
        popup.getContentView().findViewById(entry).performClick();
        host.run(Duration.ofSeconds(1));
    }

    /** Fills the add/edit contact screen and saves it; the phonebook is in front again. */
    private Activity saveContact(String name, String phone) {
        ((EditText) host.shown("add_address_et_name")).setText(name);
        ((EditText) host.shown("add_address_et_phone_number")).setText(phone);
        // Saving is the title bar's right button. On a failed save the add screen stays in front,
        // which emptyNameOrPhoneShowsTheMessage relies on.
        return tapAndRun("btn_titlebar_right");
    }

    /** The phones that the phonebook list shows. */
    private TreeSet<String> shownPhones() {
        // A TreeSet drops duplicates and sorts, so comparing it with keptPhones checks which
        // numbers appear, not how many rows show each.
        TreeSet<String> out = new TreeSet<>();
        List<View> rows = new ArrayList<>();
        // Collects every shown phone TextView in the current window, whether in a contact row or
        // elsewhere.
        collect(host.activity().getWindow().getDecorView(), com.midezo.deviceinfo.R.id.address_book_tv_phone_number, rows);
        for (View v : rows) {
            out.add(((TextView) v).getText().toString());
        }
        return out;
    }

    private static void collect(View v, int id, List<View> out) {
        // Unlike withText, this keeps going after a match, so nested views with the same id are
        // all collected.
        if (v.getId() == id && v.isShown()) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), id, out);
            }
        }
    }

    /** The phones that the stand-in keeps for the watch: its bound user and the numbers added. */
    private static TreeSet<String> keptPhones() {
        TreeSet<String> out = new TreeSet<>();
        // The contacts table holds only added numbers, so the bound user's number (the account
        // phone from loggedIn) is added here by hand.
        out.add("13800000006"); // the user, bound to the watch
        for (JsonObject c : AppHost.backend.table("contacts").values()) {
            // Each record needs a "phone" member; one without it throws NullPointerException.
            out.add(c.get("phone").getAsString());
        }
        return out;
    }

    @Test
    public void phonebookAddEditDeleteImport() {
        // Registered before login under the contacts authority, so the import screen's query is
        // answered by PhoneContacts.
        Robolectric.setupContentProvider(PhoneContacts.class, "com.android.contacts");
        Activity main = loggedIn("phonebook");
        open(main, DeviceContactActivity.class);
        tapAndRun("tv_add_contact");
        saveContact("小姨", "13900000001");
        tapAndRun("tv_add_contact");
        Activity book = saveContact("舅舅", "13900000002");
        assertTrue(book instanceof DeviceContactActivity);

        // Trace: 13900000001 and 13900000002 are added. 13900000001 is edited to 13900000011 and
        // 13900000002 is deleted. The import brings in 13900000003. With the user this gives the
        // three numbers asserted at the end.
        rowAction("13900000001", com.midezo.deviceinfo.R.id.tv_dc_edit);
        assertTrue(host.activity() instanceof AddContactActivity);
        saveContact("小姨", "13900000011");
        rowAction("13900000002", com.midezo.deviceinfo.R.id.tv_dc_delete);
        confirmDialog();

        tapAndRun("tv_import_address_book");
        // A further second after the tap, before the import list is read.
        host.run(Duration.ofSeconds(1));
        RecyclerView phoneList = (RecyclerView) host.shown("rv_contact_list");
        // The first row of the import list is the single row that PhoneContacts returns.
        phoneList.getChildAt(0).performClick();
        tapAndRun("btn_titlebar_right");

        assertEquals(new TreeSet<>(java.util.Arrays.asList("13800000006", "13900000011", "13900000003")), keptPhones());
        // The backend's numbers and the phonebook list must agree after all four operations.
        assertEquals(keptPhones(), shownPhones());
    }

    @Test
    public void emptyNameOrPhoneShowsTheMessage() {
        Activity main = loggedIn("contact-empty");
        open(main, DeviceContactActivity.class);
        tapAndRun("tv_add_contact");
        // The name is empty, so nothing is saved and the add screen stays in front for the next
        // attempt.
        saveContact("", "13900000001");
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        saveContact("小姨", "");
        assertEquals("请输入号码", ShadowToast.getTextOfLatestToast());
        // Neither failed save reached the backend.
        assertTrue(AppHost.backend.table("contacts").isEmpty());
    }

    /** The phone numbers shown in the SOS rows. */
    private List<EditText> sosFields() {
        // RecyclerView.getChildCount counts only laid-out rows, so rows that do not fit on screen
        // are not returned.
        RecyclerView list = (RecyclerView) host.shown("sos_number_rv_list");
        List<EditText> out = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            out.add(((KeyValueView) list.getChildAt(i).findViewById(com.midezo.deviceinfo.R.id.sos_number_kvv)).getEtView());
        }
        return out;
    }

    @Test
    public void setTwoSosNumbersAndReadThemBack() throws Exception {
        Activity main = loggedIn("sos");
        // The watch is given three SOS slots before the screen opens, and the screen is expected
        // to show exactly three rows.
        AppHost.post("watch/" + IMEI + "/sos", "count=3");
        open(main, SosNumberActivity.class);
        List<EditText> fields = sosFields();
        assertEquals(3, fields.size());
        fields.get(0).setText("13900000001");
        fields.get(1).setText("110");
        // A successful save closes the SOS screen, leaving the main screen in front.
        assertEquals(main, tapAndRun("btn_titlebar_right"));

        // Reopening reads the numbers back. The unset third slot must come back empty.
        open(main, SosNumberActivity.class);
        fields = sosFields();
        assertEquals("13900000001", fields.get(0).getText().toString());
        assertEquals("110", fields.get(1).getText().toString());
        assertEquals("", fields.get(2).getText().toString());
    }

    /** Holds the record button for more than a second while the microphone fills the file. */
    private String record(byte[] sound) throws Exception {
        RecordButton button = (RecordButton) host.shown("add_voice_remind_btn_record");
        long t = SystemClock.uptimeMillis();
        // The first press, followed by 300 ms, is for the permission dialog (see the inline note).
        // The second press, with the same times, is the one that records.
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        host.run(Duration.ofMillis(300)); // the permission dialog: allow
        button.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 10, 0));
        // The private field mFilePath holds the file the button records to. The test writes the
        // given bytes there in place of microphone audio.
        String path = ReflectionHelpers.getField(button, "mFilePath");
        Files.write(new File(path).toPath(), sound);
        // The wait happens both in real time and in the up event's time (t + 1100), so the hold is
        // over one second whichever clock the button reads.
        Thread.sleep(1100);
        button.dispatchTouchEvent(MotionEvent.obtain(t, t + 1100, MotionEvent.ACTION_UP, 10, 10, 0));
        host.run(Duration.ofMillis(300));
        return path;
    }

    private JsonObject onlyAlarm() {
        // Fails unless exactly one alarm exists, then returns it.
        assertEquals(1, AppHost.backend.table("voiceAlarms").size());
        return AppHost.backend.table("voiceAlarms").values().iterator().next();
    }

    @Test
    public void voiceReminderWithRecordingSwitchedOffAndDeleted() throws Exception {
        Activity main = loggedIn("voice");
        open(main, VoiceRemindActivity.class);
        tapAndRun("btn_titlebar_right");
        // The ll_address view inside the flag row opens the text input dialog.
        host.shown("add_voice_remind_kvv_flag").findViewById(com.midezo.deviceinfo.R.id.ll_address).performClick();
        MaterialDialog input = (MaterialDialog) ShadowDialog.getLatestDialog();
        input.getInputEditText().setText("吃药");
        input.getActionButton(DialogAction.POSITIVE).performClick();
        // After this one tap the saved week is 1111110, as asserted below.
        host.act("click:tv_day_6");
        String path = record("#!AMR\n1".getBytes(StandardCharsets.ISO_8859_1));
        // Registers a 1000 ms duration with no preparation delay for the recorded file, so
        // Robolectric's shadow player can prepare and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(path), new ShadowMediaPlayer.MediaInfo(1000, 0));
        host.act("click:ll_voice_play");
        host.run(Duration.ofMillis(300));
        // Reads the private mPlayer of the MediaPlayerManager singleton to check that playback
        // started.
        MediaPlayer player = ReflectionHelpers.getField(MediaPlayerManager.getInstance(), "mPlayer");
        assertTrue(player.isPlaying());
        Activity list = tapAndRun("btn_titlebar_right");
        assertTrue(list instanceof VoiceRemindActivity);

        JsonObject alarm = onlyAlarm();
        assertEquals("吃药", alarm.get("text").getAsString());
        assertEquals("1111110", alarm.get("week").getAsString());
        assertEquals("08:00", alarm.get("time").getAsString());
        // The local GreenDAO record is keyed by the backend alarm's id and keeps the recorded
        // file's path.
        VoiceRemindInfo kept = MyApplication.getAppComponent().getGreenDaoManager().getSession().getVoiceRemindInfoDao().load(alarm.get("id").getAsString());
        assertEquals(path, kept.getLocalAudioPath());

        host.act("click:voice_remind_sc_switch");
        host.run(Duration.ofSeconds(1));
        // Turning the switch off sets the backend alarm's status to 0.
        assertEquals(0, onlyAlarm().get("status").getAsInt());

        // The second child of the first row is its swipe menu. It is clicked directly, without a
        // swipe gesture.
        RecyclerView rows = (RecyclerView) host.shown("voice_remind_smrv");
        ((ViewGroup) rows.getChildAt(0)).getChildAt(1).performClick(); // the row's swipe menu: 删除
        host.run(Duration.ofSeconds(1));
        assertTrue(AppHost.backend.table("voiceAlarms").isEmpty());
    }

    @Test
    public void aNewRecordingOfASavedReminderIsUploaded() throws Exception {
        Activity main = loggedIn("voice-upload");
        open(main, VoiceRemindActivity.class);
        // The first tap opens the add screen and the second saves it with no recording. The click
        // below then reopens the saved reminder.
        tapAndRun("btn_titlebar_right");
        tapAndRun("btn_titlebar_right");
        ((RecyclerView) host.shown("voice_remind_smrv")).getChildAt(0).performClick();
        host.run(Duration.ofSeconds(1));
        byte[] sound = "#!AMR\n2".getBytes(StandardCharsets.ISO_8859_1);
        record(sound);
        assertTrue(tapAndRun("btn_titlebar_right") instanceof VoiceRemindActivity);
        JsonObject alarm = onlyAlarm();
        // Reads exactly sound.length bytes from the alarm's voiceURL. readFully throws
        // EOFException if fewer come, and extra bytes are not read.
        byte[] kept = new byte[sound.length]; // what the watch downloads
        try (java.io.DataInputStream in = new java.io.DataInputStream(new URL(alarm.get("voiceURL").getAsString()).openStream())) {
            in.readFully(kept);
        }
        assertEquals(new String(sound, StandardCharsets.ISO_8859_1), new String(kept, StandardCharsets.ISO_8859_1));
    }

    @Test
    public void addAndEditNoDisturbPeriod() {
        Activity main = loggedIn("no-disturb");
        open(main, NoDisturbActivity.class);
        tapAndRun("btn_titlebar_right");
        // One tap of tv_day_6 gives the week 1111110. 08:00 and 17:00 are the asserted start and
        // end times.
        host.act("click:tv_day_6");
        Activity list = tapAndRun("btn_titlebar_right");
        assertTrue(list instanceof NoDisturbActivity);
        assertEquals(1, AppHost.backend.table("noDisturbs").size());
        JsonObject period = AppHost.backend.table("noDisturbs").values().iterator().next();
        assertEquals("1111110", period.get("week").getAsString());
        assertEquals("08:00", period.get("starttime").getAsString());
        assertEquals("17:00", period.get("endedtime").getAsString());

        RecyclerView rows = (RecyclerView) host.shown("no_disturb_srv_list");
        rows.getChildAt(0).performClick();
        host.run(Duration.ofSeconds(1));
        // After the edit, tapping tv_day_6 and tv_day_1 gives 0111100, asserted below.
        host.act("click:tv_day_6");
        host.act("click:tv_day_1");
        tapAndRun("btn_titlebar_right");
        assertEquals(1, AppHost.backend.table("noDisturbs").size());
        // The object read is the one fetched before the edit, so this holds only if the backend
        // updates that same JsonObject in place.
        assertEquals("0111100", period.get("week").getAsString());
    }

    @Test
    public void changeLocationModeFromTheMoreScreen() {
        loggedIn("location-mode");
        // Opens the "more" tab from the main screen, which then stays the front screen to return
        // to.
        Activity more = tapAndRun("ll_more");
        more.findViewById(com.midezo.deviceinfo.R.id.device_msg_kvv_location_mode)
                .findViewById(com.midezo.deviceinfo.R.id.ll_address).performClick();
        assertTrue(host.run(Duration.ofSeconds(2)) instanceof LocationModeActivity);
        // rb_high is stored as opLocationMode 2, both on the backend's watch record and in the
        // local device DAO.
        host.act("click:rb_high");
        assertEquals(more, tapAndRun("btn_titlebar_right"));
        assertEquals(2, AppHost.backend.watch(IMEI).get("opLocationMode").getAsInt());
        assertEquals(2, MyApplication.getAppComponent().getGreenDaoManager().getSession().getJuHuoDeviceInfoDao()
                .load(IMEI).getOpLocationMode());
    }
}
