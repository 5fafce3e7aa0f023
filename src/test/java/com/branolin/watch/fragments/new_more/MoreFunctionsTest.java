/*
 * Opens the "more" screen for a bound watch and checks that its settings and its unbind action
 * reach the backend. Before each test a fresh AppHost logs in an account bound to one watch, lets
 * the main screen settle for a second, clicks ll_more and insists MoreActivity is in front. One
 * test changes two settings, checks the backend's watch record and reopens the screen to read them
 * back. The other confirms unbinding and checks both the backend and the local database.
 */
package com.branolin.watch.fragments.new_more;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.branolin.watch.AppHost;
import com.branolin.watch.R;
import com.google.gson.JsonObject;
import com.lk.baselibrary.customview.KeyValueView;
import com.lk.baselibrary.managers.GreenDaoManager;

import java.time.Duration;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/** The "more" screen of a bound watch, opened from the home tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MoreFunctionsTest {
    private static final String IMEI = "860000000000043";
    private AppHost host;
    private String openid;

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Before
    public void boundWatch() throws Exception {
        host = new AppHost("test-screens/more");
        // The returned openid is what the unbind test looks up on the backend.
        openid = host.boundAccount("13800000043", IMEI, "爸爸", "name=小明&sex=boy&vendor=1&phone=13900000043");
        host.login("13800000043", "123456");
        host.run(Duration.ofSeconds(1));
        host.act("click:ll_more");
        Activity a = host.run(Duration.ofSeconds(2));
        assertEquals("MoreActivity", a.getClass().getSimpleName());
    }

    /** The user toggles reject-stranger-calls and picks volume 3; both reach the watch and read back. */
    @Test
    public void volumeAndRejectStrangerCalls() {
        host.act("click:ll_refuse_call_watch");
        // the volume row is hidden by TxMoreFragment.onViewCreated; its click still opens the picker
        host.activity().findViewById(R.id.device_msg_kvv_voice_setting).findViewById(R.id.ll_address).performClick();
        MaterialDialog picker = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The picker's list is measured and laid out by hand so its item views exist; without a
        // layout findViewHolderForAdapterPosition finds no holder.
        picker.getRecyclerView().measure(0, 0);
        picker.getRecyclerView().layout(0, 0, 500, 1000);
        // Position 2 is the third item, which the backend is then expected to hold as volume 3.
        picker.getRecyclerView().findViewHolderForAdapterPosition(2).itemView.performClick();
        // One second of app time lets both setting requests reach the backend before its watch
        // record is read.
        host.run(Duration.ofSeconds(1));
        JsonObject watch = AppHost.backend.watch(IMEI);
        assertEquals(1, watch.get("opRejectStrangeCall").getAsInt());
        assertEquals(3, watch.get("opSettingVolume").getAsInt());

        // Leaving and opening the screen again gives a new MoreActivity, so the toggle and volume
        // are shown from what it loads, not from the clicks above.
        host.activity().onBackPressed();
        host.run(Duration.ofSeconds(1));
        host.act("click:ll_more");
        Activity more = host.run(Duration.ofSeconds(2));
        ImageView toggle = more.findViewById(R.id.device_msg_kvv_reject_call);
        // The toggle is judged by the drawable resource it was created from, ic_toggle_on.
        assertEquals(R.drawable.ic_toggle_on, shadowOf(toggle.getDrawable()).getCreatedFromResId());
        assertEquals("3", ((KeyValueView) more.findViewById(R.id.device_msg_kvv_voice_setting)).getValue());
    }

    /** Unbinding (the confirm dialog's OK) drops the binding on the backend and the local row. */
    @Test
    public void unbind() {
        host.act("click:btn_reset");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        // After unbinding, the app is expected back on MainActivity within two seconds.
        Activity a = host.run(Duration.ofSeconds(2));
        assertEquals("MainActivity", a.getClass().getSimpleName());
        assertTrue(AppHost.backend.watchesOf(openid).isEmpty());
        // load by IMEI returns null once the local device row is gone.
        assertNull(GreenDaoManager.getInstance().getNewSession().getDeviceInfoDao().load(IMEI));
    }
}
