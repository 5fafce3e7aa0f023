/*
 * Tests the group chat between the phone and one watch. Each test logs in an account bound to the
 * watch and waits until the app listens on the watch's chat group. It then sends from the phone,
 * through view clicks and touch events, or from the watch, through posts to the backend's watch
 * chat path. Checks compare the ChatActivity's private messages list, read by reflection, with the
 * message ids AppHost.backend keeps for the group, so both count and order are verified. Waits use
 * runUntil on counts, ids or view state, each bounded at ten seconds.
 */
package com.lk.chatlibrary.activities.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeLinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branolin.watch.AppHost;
import com.google.gson.JsonElement;
import com.lk.baselibrary.dao.ChatMessage;
import com.lk.baselibrary.MyApplication;
import com.lk.chatlibrary.managers.MediaManager;
import com.lk.chatlibrary.managers.RecordManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The group chat with the watch, opened from the home tab after logging in with a bound watch. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {
    /**
     * The only watch these tests bind; its group is named "g" followed by this IMEI.
     */
    private static final String IMEI = "860000000000081";
    private AppHost host;
    /**
     * The logged-in account's openid, as returned by boundAccount.
     */
    private String openid;

    @BeforeClass
    public static void servers() {
        // Called once for the class before any host is built.
        AppHost.servers();
    }

    @Before
    public void boundWatch() throws Exception {
        host = new AppHost("test-screens/chat");
        // Creates the account already bound to the watch, with the watch's fields given as a form
        // string.
        openid = host.boundAccount("13800000081", IMEI, "爸爸", "name=小明&sex=boy&vendor=1&phone=13900000081");
        host.login("13800000081", "123456");
        // Waiting for the group subscription means pushes from later watch posts are not lost
        // before the app listens.
        host.runUntil(() -> AppHost.listening("chatGroups/g" + IMEI), Duration.ofSeconds(10));
    }


    /** A picture (type 2) or voice (type 3) the watch posts to its group, as a multipart upload. */
    private static void watchFile(String type, byte[] file) throws Exception {
        // Posts straight to the backend's watch chat path, as the watch would, not through the
        // app.
        HttpURLConnection c = (HttpURLConnection) new URL(AppHost.backend.url() + "watch/" + IMEI + "/chat").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "multipart/form-data; boundary=xx");
        try (OutputStream os = c.getOutputStream()) {
            // Three parts separated by the boundary "xx": the type, a fixed duration of 3, and the
            // file bytes under the field name content.
            os.write(("--xx\r\nContent-Disposition: form-data; name=\"type\"\r\n\r\n" + type + "\r\n--xx\r\n"
                    + "Content-Disposition: form-data; name=\"duration\"\r\n\r\n3\r\n--xx\r\n"
                    + "Content-Disposition: form-data; name=\"content\"; filename=\"f\"\r\n\r\n").getBytes(StandardCharsets.UTF_8));
            os.write(file);
            // The closing boundary ends with two dashes, closing the body.
            os.write("\r\n--xx--\r\n".getBytes(StandardCharsets.UTF_8));
        }
        // A non-200 answer stops the test here instead of at a later wait.
        assertEquals(200, c.getResponseCode());
    }

    /** Opens the chat from the home tab, once it shows the n messages the stand-in answers. */
    private Activity openChat(int n) {
        host.act("click:ll_item_weichat");
        Activity chat = host.run(Duration.ofSeconds(1));
        assertEquals("ChatActivity", chat.getClass().getSimpleName());
        // Waits for an exact count, so extra or duplicated messages make the wait time out.
        host.runUntil(() -> shown(chat).size() == n, Duration.ofSeconds(10));
        return chat;
    }

    /** Runs until every message shown has the stand-in's id (what was sent has arrived). */
    private void sent(Activity chat, int n) {
        // A sent message's id stays null until the backend accepts it; for example, two shown
        // messages with ids ["a", null] keep the wait going.
        host.runUntil(() -> shown(chat).size() == n && !ids(shown(chat)).contains(null), Duration.ofSeconds(10));
    }

    private List<ChatMessage> shown(Activity chat) {
        // Reads the activity's private field afresh on each call, so a list the activity replaces
        // is seen too.
        return ReflectionHelpers.getField(chat, "messages");
    }

    private List<String> stored() {
        List<String> ids = new ArrayList<>();
        // The backend keeps the group's messages in the order they were stored; tests compare the
        // shown ids with this list.
        for (JsonElement m : AppHost.backend.table("chatGroups").get("g" + IMEI).getAsJsonArray("messages")) {
            ids.add(m.getAsJsonObject().get("id").getAsString());
        }
        return ids;
    }

    private static List<String> ids(List<ChatMessage> messages) {
        List<String> ids = new ArrayList<>();
        for (ChatMessage m : messages) {
            ids.add(m.getMessage_id());
        }
        return ids;
    }

    private void send(String text) {
        ((EditText) host.shown("et_input_txt")).setText(text);
        // Does not wait for the send; callers follow with sent.
        host.act("click:btn_send_txt");
    }

    private static void touch(View v, int action) {
        // One event at (10, 10) in the view's own coordinates, recycled once dispatched.
        MotionEvent e = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 10, 10, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /** Two texts, a photo from the system picker and a held voice message; reopened, the history shows them. */
    @Test
    public void sendTextsPhotoVoiceAndReopen() throws Exception {
        Activity chat = openChat(0);
        send("你好");
        send("放学了吗");
        sent(chat, 2);
        // the talk panel: a photo through its "+", then hold the talk button, speak two seconds, let go
        host.act("click:chat_sound_iv");
        host.run(Duration.ofSeconds(1));
        // photo: the picker asks the system image picker, the user picks a picture
        File jpg = new File(host.app.getCacheDir(), "gallery.jpg");
        // A 40 by 30 JPEG in the cache directory serves as the picture the user picks.
        try (OutputStream os = new FileOutputStream(jpg)) {
            Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            picture.eraseColor(0xff3388cc);
            picture.compress(Bitmap.CompressFormat.JPEG, 90, os);
        }
        host.act("click:add_more_iv2");
        host.run(Duration.ofSeconds(1));
        // The picture button must ask the system for content with ACTION_GET_CONTENT.
        assertEquals(Intent.ACTION_GET_CONTENT, host.asked().getAction());
        // The answer hands back the file URI as the picked picture.
        host.answer(Activity.RESULT_OK, new Intent().setData(Uri.fromFile(jpg)));
        sent(chat, 3);
        View talk = host.shown("btn_input_sound");
        // Pressing without lifting starts recording.
        touch(talk, MotionEvent.ACTION_DOWN);
        host.run(Duration.ofSeconds(2));
        Thread.sleep(1500); // the recorder measures the held time on the wall clock
        // The recorder's output path is read by reflection; the test fills it so the release has a
        // voice file to upload.
        String recorded = ReflectionHelpers.getField(RecordManager.getInstance(), "audioFileName");
        try (OutputStream os = new FileOutputStream(recorded)) {
            os.write("#!AMR\n".getBytes(StandardCharsets.US_ASCII)); // what the recorder wrote
            os.write(new byte[320]);
        }
        // Lifting the finger ends the recording and sends it.
        touch(talk, MotionEvent.ACTION_UP);
        sent(chat, 4);
        // Four messages, in the backend's order, with the ids it gave them.
        assertEquals(stored(), ids(shown(chat)));
        // leave and open again: the history comes from the stand-in, oldest first
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        host.run(Duration.ofSeconds(2));
        chat = openChat(4);
        List<ChatMessage> history = shown(chat);
        assertEquals(stored(), ids(history));
        assertEquals("你好", history.get(0).getContent());
        assertEquals("放学了吗", history.get(1).getContent());
        // Type 2 is the picture and type 3 the voice, as watchFile also uses them.
        assertEquals(2, history.get(2).getType());
        assertEquals(3, history.get(3).getType());
        // The voice was held for more than 1.5 seconds of wall clock, so its duration is at least
        // one second.
        assertTrue(history.get(3).getDuration() >= 1f);
    }

    /** A message the watch posts arrives by push in the open chat. */
    @Test
    public void watchMessageShowsInOpenChat() throws Exception {
        Activity chat = openChat(0);
        // Type 1 is text; the content is URL-encoded because it travels as a form field.
        AppHost.post("watch/" + IMEI + "/chat", "type=1&content=" + URLEncoder.encode("我到学校了", "UTF-8"));
        host.runUntil(() -> !shown(chat).isEmpty(), Duration.ofSeconds(10));
        List<ChatMessage> messages = shown(chat);
        // The push adds exactly one message, with no duplicate.
        assertEquals(1, messages.size());
        assertEquals("我到学校了", messages.get(0).getContent());
        assertEquals(stored(), ids(messages));
    }

    /** With the chat closed, the watch's message comes as a notification, with badges on the launcher and the chat entry. */
    @Test
    public void watchMessageNotifiesWhenChatClosed() throws Exception {
        // the phone's launcher shows badges (it takes ShortcutBadger's broadcast)
        ResolveInfo launcher = new ResolveInfo();
        launcher.activityInfo = new ActivityInfo();
        launcher.activityInfo.packageName = "com.android.launcher3";
        launcher.activityInfo.name = "com.android.launcher3.Launcher";
        // The same launcher answers both the home intent and the badge-count broadcast.
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME), launcher);
        shadowOf(host.app.getPackageManager()).addResolveInfoForIntent(
                new Intent("android.intent.action.BADGE_COUNT_UPDATE"), launcher);
        AppHost.post("watch/" + IMEI + "/chat", "type=1&content=" + URLEncoder.encode("我到学校了", "UTF-8"));
        NotificationManager nm = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        host.runUntil(() -> shadowOf(nm).getNotification(1001) != null, Duration.ofSeconds(10));
        BGABadgeLinearLayout entry = (BGABadgeLinearLayout) host.shown("bga_weichat");
        // The chat entry on the home tab shows an unread count of one.
        host.runUntil(() -> "1".equals(entry.getBadgeViewHelper().getBadgeText()), Duration.ofSeconds(10));
        Notification n = shadowOf(nm).getNotification(1001);
        assertEquals("我到学校了", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals("1", entry.getBadgeViewHelper().getBadgeText());
        Intent badge = null;
        // Keeps the last badge-count broadcast sent; if none was sent, the next line fails with a
        // NullPointerException.
        for (Intent sent : shadowOf(host.app).getBroadcastIntents()) {
            if ("android.intent.action.BADGE_COUNT_UPDATE".equals(sent.getAction())) {
                badge = sent;
            }
        }
        assertEquals(1, badge.getIntExtra("badge_count", -1));
    }

    /** The watch's picture opens full screen (PhotoPickerActivity), its text too (DetailTextActivity). */
    @Test
    public void fullScreenPictureAndText() throws Exception {
        ByteArrayOutputStream jpg = new ByteArrayOutputStream();
        Bitmap picture = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        picture.eraseColor(0xff33aa55);
        picture.compress(Bitmap.CompressFormat.JPEG, 90, jpg);
        // The picture goes first, then the text, so the chat shows two messages.
        watchFile("2", jpg.toByteArray());
        AppHost.post("watch/" + IMEI + "/chat", "type=1&content=" + URLEncoder.encode("妈妈我想吃西瓜", "UTF-8"));
        openChat(2);
        host.act("click:image_content");
        Activity full = host.run(Duration.ofSeconds(1));
        assertEquals("PhotoPickerActivity", full.getClass().getSimpleName());
        ImageView image = (ImageView) host.shown("photo_picker_iv");
        // The full-screen image is loaded in the background; a BitmapDrawable means it has
        // arrived.
        host.runUntil(() -> image.getDrawable() instanceof BitmapDrawable, Duration.ofSeconds(10));
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        // Tapping the full-screen picture closes it and returns to the chat.
        host.act("click:photo_picker_iv");
        assertEquals("ChatActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
        // A long click, not a click, opens the text full screen.
        host.shown("text_content").performLongClick();
        assertEquals("DetailTextActivity", host.run(Duration.ofSeconds(1)).getClass().getSimpleName());
        assertEquals("妈妈我想吃西瓜", ((TextView) host.shown("detail_tv")).getText().toString());
    }

    /** 23 messages: the chat shows the newest 20; pulling down loads the 3 older ones, then there are no more. */
    @Test
    public void pullLoadsOlderHistory() throws Exception {
        for (int i = 1; i <= 23; i++) {
            // Each text's content is its number, from 1 to 23.
            AppHost.post("watch/" + IMEI + "/chat", "type=1&content=" + i);
        }
        Activity chat = openChat(20);
        // Indices 3 to 22 of the 23 stored ids are the newest 20.
        assertEquals(stored().subList(3, 23), ids(shown(chat)));
        // The swipe listener is read from SwipeRefreshLayout's private field and called directly,
        // in place of a drag.
        SwipeRefreshLayout.OnRefreshListener pull = ReflectionHelpers.getField(host.shown("chat_swipe"), "mListener");
        pull.onRefresh();
        // The first pull adds the 3 older messages, for 23 in all.
        host.runUntil(() -> shown(chat).size() == 23, Duration.ofSeconds(10));
        assertEquals(stored(), ids(shown(chat)));
        pull.onRefresh();
        String noMore = host.app.getString(com.lk.chatlibrary.R.string.no_more_chatmessage);
        // A second pull finds nothing older and shows the no-more toast.
        host.runUntil(() -> noMore.equals(ShadowToast.getTextOfLatestToast()), Duration.ofSeconds(10));
        assertEquals(noMore, ShadowToast.getTextOfLatestToast());
        // The count stays 23 after the empty load.
        assertEquals(23, shown(chat).size());
    }

    /** Deleting all messages (title bar, confirmed) empties the chat, also when opened again. */
    @Test
    public void deleteAllClearsHistory() throws Exception {
        Activity chat = openChat(0);
        send("你好");
        sent(chat, 1);
        host.act("click:btn_titlebar_right");
        // The confirmation is the last dialog shown, a MaterialDialog.
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getShownDialogs().get(ShadowDialog.getShownDialogs().size() - 1);
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        host.runUntil(() -> shown(chat).isEmpty(), Duration.ofSeconds(10));
        assertEquals(0, shown(chat).size());
        chat.onKeyDown(android.view.KeyEvent.KEYCODE_BACK, null);
        host.run(Duration.ofSeconds(1));
        // The emptied history stays empty when the chat opens again.
        assertEquals(0, shown(openChat(0)).size());
    }

    /** A text the stand-in refuses (HTTP 503) shows as failed; its resend control sends it again. */
    @Test
    public void resendFailedMessage() {
        Activity chat = openChat(0);
        // Requests whose path starts with this prefix fail while it is in the list, so the text's
        // send is refused.
        AppHost.backend.down.add("/getway/chatGroups/");
        send("你好");
        host.runUntil(() -> host.shown("id_sendFail") != null, Duration.ofSeconds(10));
        // State 2 is the send state the refused text carries.
        assertEquals(2, shown(chat).get(0).getSendState());
        // Clearing the list lets the resend through.
        AppHost.backend.down.clear();
        host.act("click:id_sendFail");
        sent(chat, 1);
        assertEquals(stored(), ids(shown(chat)));
        assertEquals("你好", shown(chat).get(0).getContent());
        host.run(Duration.ofSeconds(1));
        // A second later, neither the failure mark nor the progress view is shown.
        assertEquals(null, host.shown("id_sendFail"));
        assertEquals(null, host.shown("id_send_progress"));
    }

    /** The watch's voice message shows unplayed; a tap fetches it from the stand-in and plays it. */
    @Test
    public void playVoiceFromWatch() throws Exception {
        // The voice file holds only the AMR header.
        watchFile("3", "#!AMR\n".getBytes(StandardCharsets.US_ASCII));
        // Every media source reports 3000 ms of length and no preparation delay, so the player can
        // prepare the fetched file.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        openChat(1);
        // A voice not yet played shows its unplayed mark.
        assertTrue(host.shown("iv_chat_unplayed") != null);
        host.act("click:voice_lin");
        host.runUntil(() -> MediaManager.getInstance().isPlayNow(), Duration.ofSeconds(10));
        assertTrue(MediaManager.getInstance().isPlayNow());
        assertEquals(null, host.shown("iv_chat_unplayed"));
        // The first unplayed-voice row stored locally has the played message's content as its
        // audio URL.
        assertEquals(shown(host.activity()).get(0).getContent(),
                MyApplication.getAppComponent().getGreenDaoManager().getSession().getChatUnplayDao().loadAll().get(0).getAudio_url());
    }
}
