/*
 * Starts screens and fragments that no navigation in the app reaches, each one directly, after
 * each test logs in against the test backend with one bound watch. The tests check a key view of
 * each screen and follow a few flows further: the invite SMS, the debug hand-off, the map zoom,
 * the web page URL and the crash report.
 */
package com.branolin.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import com.amap.api.maps.TextureMapView;

import com.branolin.watch.activities.lesson.LessonActivity;
import com.branolin.watch.activities.location.LocationActivity;
import com.branolin.watch.fragments.active_fragment.ActiveFragment;
import com.branolin.watch.fragments.homefragment.HomeFragment;
import com.branolin.watch.fragments.more.HomeMoreFragment;
import com.branolin.watch.fragments.new_homefragment.HomeMapFragment;
import com.midezo.adddevice.activity.add_device.AddDeviceMsgActivity;
import com.midezo.adddevice.activity.add_user.AddUserMsgActivity;
import com.midezo.adddevice.activity.find_acounts.FindAccountsActivity;
import com.midezo.deviceinfo.activity.contact.DeviceContactActivity;
import com.midezo.deviceinfo.activity.device_msg.DeviceMsgActivity;
import com.midezo.deviceinfo.activity.invite_member.InvitedMemActivity;
import com.midezo.deviceinfo.debug.DebugActivity;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The screens that nothing in the app starts: each starts directly and shows its views. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UnstartedScreensTest {
    private AppHost host;

    @BeforeClass
    public static void servers() {
        // Runs before any host exists, so the backend and broker are up and watch.server points at
        // them before the Application needs them.
        AppHost.servers();
    }

    @Before
    public void loggedIn() {
        // A new host ends the previous test's screens and resets the backend, so the account below
        // is created after that reset.
        host = new AppHost("test-screens/unstarted");
        String openid = host.account("13800000009", "123456").get("openid").getAsString();
        // Binds the account to one watch by IMEI with a relation, then names that watch, all
        // before logging in.
        AppHost.backend.bind(openid, "865000000000009", "爸爸");
        AppHost.backend.watch("865000000000009").addProperty("name", "小明");
        // login() opens the login screen directly and runs three seconds; the activity left in
        // front is what host.activity() returns below.
        host.login("13800000009", "123456");
    }

    private View show(Fragment fragment) {
        // This bare FragmentActivity is built outside the host, so run() only advances the main
        // looper for it.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, fragment).commitNow();
        host.run(Duration.ofSeconds(1));
        assertTrue(fragment.isAdded());
        return fragment.getView();
    }

    @Test
    public void lessonAndOldLocationScreensShow() {
        Activity lesson = host.start(new Intent(host.app, LessonActivity.class));
        assertNotNull(lesson.findViewById(R.id.web_act_lession));
        Activity location = host.start(new Intent(host.app, LocationActivity.class));
        host.run(Duration.ofSeconds(1));
        assertNotNull(location.findViewById(R.id.rl_location));
    }

    @Test
    public void addUserAddDeviceAndFindAccountScreensShow() {
        Activity user = host.start(new Intent(host.app, AddUserMsgActivity.class));
        assertNotNull(user.findViewById(R.id.add_user_msg_et_name));
        Activity device = host.start(new Intent(host.app, AddDeviceMsgActivity.class));
        assertNotNull(device.findViewById(R.id.add_device_msg_btn_next));
        Activity find = host.start(new Intent(host.app, FindAccountsActivity.class));
        assertNotNull(find.findViewById(R.id.find_accounts_btn_ensure));
    }

    @Test
    public void inviteMemberSendsTheInviteTokenBySms() throws Exception {
        Activity main = host.activity();
        main.startActivity(new Intent(main, DeviceContactActivity.class));
        host.run(Duration.ofSeconds(2));
        host.act("click:contact_btn_ensure");
        assertTrue(host.run(Duration.ofSeconds(2)) instanceof InvitedMemActivity);
        ((EditText) host.shown("invited_mem_et_number")).setText("13912345678");
        host.act("click:invited_mem_btn_ensure");
        Intent sms = null;
        // The SMS intent names no app activity, so it is polled here instead: up to 100 rounds of
        // a 50 ms sleep and a looper idle, about 5 s in all. peek leaves the intent queued.
        for (int i = 0; i < 100 && sms == null; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            sms = shadowOf(host.app).peekNextStartedActivity();
        }
        assertEquals(Intent.ACTION_SENDTO, sms.getAction());
        assertEquals("smsto:13912345678", sms.getDataString());
        // The sms_body text must equal a key of the backend's invites table, which ties the SMS to
        // the stored token.
        assertTrue(AppHost.backend.table("invites").containsKey(sms.getStringExtra("sms_body")));
    }

    @Test
    public void debugEntryOpensTheDeviceSettingsHub() {
        host.start(new Intent(host.app, DebugActivity.class));
        // The debug entry is not what stays in front: within two seconds it has started the device
        // settings screen, and run() followed that start.
        assertTrue(host.run(Duration.ofSeconds(2)) instanceof DeviceMsgActivity);
    }

    @Test
    public void oldHomeMoreMapAndActivityFragmentsShow() {
        assertNotNull(show(HomeFragment.newInstance()).findViewById(R.id.fancy_fragment_home));
        View map = show(HomeMapFragment.newInstance()).findViewById(R.id.fl_home_view);
        // fl_home_view is the map view itself; its camera zoom must be exactly 17, since the delta
        // is 0.
        assertEquals(17f, ((TextureMapView) map).getMap().getCameraPosition().zoom, 0f);
        View more = show(HomeMoreFragment.newInstance());
        assertNotNull(more.findViewById(R.id.hv_fragment_home_more_find_watch));
        ActiveFragment active = ActiveFragment.newInstance();
        show(active);
        // No looper run follows setUserVisibleHint(true), so the URL checked is whatever the web
        // view had loaded by the end of this call.
        active.setUserVisibleHint(true);
        android.webkit.WebView web = active.getView().findViewById(R.id.wv_active);
        // The expected URL is built from the backend's own URL, the one servers() put into
        // watch.server.
        assertEquals(AppHost.backend.url() + "getway/tx_activity/index_search.html",
                org.robolectric.Shadows.shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void uncaughtExceptionLeavesACrashReportWithTheDeviceInfo() throws Exception {
        // Calls the current default handler directly on the test thread instead of throwing, so
        // the test goes on and can read the report.
        Thread.getDefaultUncaughtExceptionHandler()
                .uncaughtException(Thread.currentThread(), new IllegalStateException("boom"));
        File[] logs = new File(Environment.getExternalStorageDirectory(), "tcxd/log").listFiles();
        assertNotNull(logs);
        String report = new String(Files.readAllBytes(logs[0].toPath()), StandardCharsets.UTF_8);
        // The report must carry the app version line, a brand entry and the exception's message.
        assertTrue(report, report.contains("appVersion:com.branolin.watch_1.1.2_4"));
        assertTrue(report, report.contains("brand:") && report.contains("boom"));
    }
}
