/*
 * Checks the app's location screens against a watch that reported three fixes, two the day before
 * and one just after midnight today. Before each test a fresh AppHost logs in an account bound to
 * that watch; each test then starts one location screen directly by intent and drives it. The
 * screens load asynchronously, so most steps go through await, which advances app time in 300 ms
 * rounds until a supplier's value passes a predicate. find walks the view tree for the map or a
 * picker, menu and text read inside a list row, and drawFence long-presses the map to place a
 * geofence. Results are checked on screen, in pixels of the drawn map and in the backend's rails
 * table.
 */
package com.dorrelix.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TimePicker;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import android.widget.TextView;

import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.LatLng;
import com.google.gson.JsonObject;

import com.branolin.watch.AppHost;
import com.dorrelix.location.function.draw_path.DrawPathActivity;
import com.dorrelix.location.function.location.LocationActivity;
import com.dorrelix.location.function.locus.LocusActivity;
import com.dorrelix.location.function.locuslist.LocusListActivity;
import com.dorrelix.location.function.rails.EditRalisActivity;
import com.dorrelix.location.function.rails.RailsActivity;
import com.dorrelix.location.function.school_guardian.edit_address_tag.ChooseAdTagActivity;
import com.dorrelix.location.function.school_guardian.edit_watch_address.EditRalisAddressActivity;
import com.dorrelix.location.function.school_guardian.list.ChildWatchActivity;
import com.dorrelix.location.function.school_guardian.search.EditSearchActivity;
import com.dorrelix.location.function.railslist.RailsListActivity;

import java.net.URLEncoder;
import java.time.Duration;
import java.util.Calendar;
import java.util.function.Predicate;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A bound watch that reported three locations over two days, seen from the location screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LocationJobsTest {
    /**
     * The one watch every test works with, bound in the setup.
     */
    private static final String IMEI = "860000000000091";
    private AppHost host;

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Before
    public void watchReported() throws Exception {
        host = new AppHost("test-screens/location");
        host.boundAccount("13800000091", IMEI, "爸爸", "name=小明&sex=boy&vendor=1");
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        // Midnight of the current day in the default time zone, in seconds; milliseconds are left
        // unset but the division by 1000 drops them.
        long today = c.getTimeInMillis() / 1000;
        // two points yesterday, the last one today
        AppHost.post("watch/" + IMEI + "/location", "lat=39.9087&lon=116.3975&loc_type=GPS&radius=30&battery=80&timestamp=" + (today - 50000));
        AppHost.post("watch/" + IMEI + "/location", "lat=39.9100&lon=116.4000&loc_type=WIFI&radius=40&battery=70&timestamp=" + (today - 40000));
        // The last fix carries battery 60, which the location screen shows, and the only level
        // fields.
        AppHost.post("watch/" + IMEI + "/location", "lat=39.9200&lon=116.4100&loc_type=LBS&radius=50&battery=60&max_level=5&curr_level=3&timestamp=" + (today + 60));
        // Tests start their screens from whatever activity log-in leaves in front, used as the
        // intent's context.
        host.login("13800000091", "123456");
    }


    @Test
    public void lastLocationWithAddressAndBattery() {
        host.start(new Intent(host.activity(), LocationActivity.class));
        // Waits until the message view has any text before comparing it.
        await(() -> (TextView) host.shown("tv_loaction_msg"), v -> v.length() > 0);
        // The last fix, 39.92 and 116.41, printed with five decimals.
        assertEquals("北纬39.92000° 东经116.41000°", text("tv_loaction_msg"));
        assertEquals("60%", text("tv_location_battery"));
        // the map takes the screen's main area, the watch's marker at the fix within it
        TextureMapView map = find(host.activity().getWindow().getDecorView(), TextureMapView.class);
        // The map must be visible and more than half as tall as the window's decor view.
        assertTrue(map.isShown() && map.getHeight() > host.activity().getWindow().getDecorView().getHeight() / 2);
        // Projects the last fix to screen pixels; the checks below require it strictly inside the
        // map's bounds, so the fix is on the visible map.
        Point fix = map.getMap().getProjection().toScreenLocation(new LatLng(39.92, 116.41));
        assertTrue(fix.x > 0 && fix.x < map.getWidth() && fix.y > 0 && fix.y < map.getHeight());
    }

    @Test
    public void locateNowShowsWhereTheWatchIs() throws Exception {
        host.start(new Intent(host.activity(), LocationActivity.class));
        await(() -> (TextView) host.shown("tv_loaction_msg"), v -> v.length() > 0);
        // A new fix without a timestamp is posted first, so pressing locate has something newer to
        // show.
        AppHost.post("watch/" + IMEI + "/location", "lat=39.9300&lon=116.4200&loc_type=GPS&radius=20&battery=55");
        host.act("click:card_btn_location");
        // Waits for latitude 39.93 from the new fix, not the earlier 39.92.
        await(() -> text("tv_loaction_msg"), t -> t.startsWith("北纬39.93"));
        assertEquals("北纬39.93000° 东经116.42000°", text("tv_loaction_msg"));
    }

    @Test
    public void trackListShowsBothDaysWithTheirPoints() {
        host.start(new Intent(host.activity(), LocationActivity.class));
        host.run(Duration.ofSeconds(2));
        host.act("click:card_btn_history");
        // Waits until two day rows are laid out, one per day with reports.
        RecyclerView days = await(() -> (RecyclerView) host.shown("swipe_recycler_view"), v -> v.getChildCount() == 2);
        assertEquals(2, days.getChildCount());
        // Row 0 is today with its single point and row 1 the day before with two, so the newest
        // day comes first.
        assertEquals("1个定位点", text(days.getChildAt(0), "tv_locus_amount"));
        assertEquals("2个定位点", text(days.getChildAt(1), "tv_locus_amount"));
    }

    @Test
    public void oneDayTrackShowsItsPointsAndReplays() {
        host.start(new Intent(host.activity(), LocusListActivity.class).putExtra("INTENT_IMEI", IMEI));
        RecyclerView days = await(() -> (RecyclerView) host.shown("swipe_recycler_view"), v -> v.getChildCount() == 2);
        // Row 1 is the day with two points.
        days.getChildAt(1).performClick();
        // the day's track opens, fits its points on the map and then replays them
        Activity replay = await(host::activity, a -> a instanceof DrawPathActivity);
        assertEquals(DrawPathActivity.class, replay.getClass());
        // The replay gets the day's points as a parcelable list, two for this day.
        assertEquals(2, replay.getIntent().getParcelableArrayListExtra("points").size());
        // stopped, the replay hands back to the day's map, which draws the whole track in orange
        host.act("click:card_history_stop");
        // After stopping, the test waits for LocusActivity and takes the first TextureMapView in
        // its window.
        View map = find(await(host::activity, a -> a instanceof LocusActivity).getWindow().getDecorView(), TextureMapView.class);
        // The map is drawn into an ARGB bitmap of its own size, so a zero width or height fails
        // here.
        Bitmap shot = Bitmap.createBitmap(map.getWidth(), map.getHeight(), Bitmap.Config.ARGB_8888);
        map.draw(new Canvas(shot));
        int[] pixels = new int[shot.getWidth() * shot.getHeight()];
        shot.getPixels(pixels, 0, shot.getWidth(), 0, 0, shot.getWidth(), shot.getHeight());
        // At least one pixel must equal this exact opaque colour; no tolerance is allowed.
        assertTrue(IntStream.of(pixels).anyMatch(p -> p == 0xFFFF7E00));
    }

    @Test
    public void geofenceDrawnAppearsAndIsDeleted() {
        host.start(new Intent(host.activity(), RailsListActivity.class).putExtra("INTENT_IMEI", IMEI));
        host.run(Duration.ofSeconds(1));
        // The first click of btn_titlebar_right, on the list, leads to the screen drawFence works
        // on; the second, after drawing, saves the fence.
        host.act("click:btn_titlebar_right");
        drawFence("学校", "500");
        host.act("click:btn_titlebar_right");
        RecyclerView list = await(() -> (RecyclerView) host.shown("swipe_recycler_view"), v -> v.getChildCount() == 1);
        assertEquals("学校", text(list.getChildAt(0), "tv_rails_name"));
        // The rails table should hold just this fence, so its first value is taken.
        JsonObject fence = AppHost.backend.table("rails").values().iterator().next();
        assertEquals(500, fence.get("radius").getAsInt());
        // The fence was placed at the map's centre, which must lie within 0.01 degrees of the last
        // fix's latitude 39.92.
        assertEquals(39.92, fence.get("lat").getAsDouble(), 0.01);
        // The row's 删除 entry must be a direct child of the row; menu throws if it is not.
        menu(list.getChildAt(0), "删除").performClick();
        // list is the same RecyclerView, whose children drop to zero once the fence is gone.
        await(() -> list, v -> v.getChildCount() == 0);
        assertTrue(AppHost.backend.table("rails").isEmpty());
    }

    @Test
    public void geofenceWithoutNameShowsTheMessage() {
        host.start(new Intent(host.activity(), RailsActivity.class).putExtra("INTENT_IMEI", IMEI));
        // The drawing screen is started directly here, and the fence gets an empty name.
        drawFence("", "500");
        host.act("click:btn_titlebar_right");
        // Half a second lets the toast appear; no fence may reach the backend.
        host.run(Duration.ofMillis(500));
        assertEquals("请输入区域名称", ShadowToast.getTextOfLatestToast());
        assertTrue(AppHost.backend.table("rails").isEmpty());
    }

    @Test
    public void schoolGuardianSavedToggledOffAndDeleted() {
        host.start(new Intent(host.activity(), ChildWatchActivity.class).putExtra("INTENT_IMEI", IMEI));
        host.run(Duration.ofSeconds(1));
        host.act("click:btn_titlebar_right");
        // Each click that changes screens is followed by waiting for the expected activity class
        // before the next step.
        await(host::activity, a -> a instanceof EditRalisActivity);
        host.act("click:cl_choose_addresstag");
        await(host::activity, a -> a instanceof ChooseAdTagActivity);
        ((EditText) host.shown("cet_set_tag")).setText("学校");
        host.act("click:btn_titlebar_right");
        await(host::activity, a -> a instanceof EditRalisActivity);
        host.act("click:tv_choosed_address");
        await(host::activity, a -> a instanceof EditRalisAddressActivity);
        assertEquals("500米", text("tv_show_radius")); // the default radius, on the slider's scale
        // Focusing the search field, not clicking it, is what leads to EditSearchActivity here.
        host.shown("cet_search_address").requestFocus();
        await(host::activity, a -> a instanceof EditSearchActivity);
        ((EditText) host.shown("cet_search_address")).setText("中关村");
        // Typing 中关村 must bring up exactly one result row, which is picked.
        await(() -> (RecyclerView) host.shown("recy_history"), v -> v.getChildCount() == 1).getChildAt(0).performClick();
        await(host::activity, a -> a instanceof EditRalisAddressActivity);
        host.act("click:btn_titlebar_right");
        await(host::activity, a -> a instanceof EditRalisActivity);
        host.act("click:btn_start_time");
        MaterialDialog time = (MaterialDialog) ShadowDialog.getLatestDialog();
        TimePicker picker = find(time.getWindow().getDecorView(), TimePicker.class);
        // 7:30 set on the dialog's TimePicker becomes the start time 07:30 once the positive
        // button is pressed.
        picker.setCurrentHour(7);
        picker.setCurrentMinute(30);
        time.getActionButton(DialogAction.POSITIVE).performClick();
        // tv_day_6 is the only day changed in the flow; the saved week below must read 1111110.
        host.act("click:tv_day_6");
        host.act("click:btn_titlebar_right");
        RecyclerView list = await(() -> (RecyclerView) host.shown("rl_child_watch"), v -> v.getChildCount() == 1);
        assertEquals("学校", text(list.getChildAt(0), "tv_rails_tag"));
        JsonObject entry = AppHost.backend.table("rails").values().iterator().next();
        // Name, times, seven day flags and status are joined into one string; the end time 17:00
        // is never set in the flow, and the new entry must have status 1.
        assertEquals("学校 07:30-17:00 1111110 1",
                entry.get("name").getAsString() + " " + entry.get("starttime").getAsString() + "-"
                        + entry.get("endedtime").getAsString() + " " + entry.get("week").getAsString() + " "
                        + entry.get("status").getAsInt());
        // The address from the picked search result must contain 科学院南路.
        assertTrue(entry.get("address").getAsString().contains("科学院南路"));
        assertEquals(500, entry.get("radius").getAsInt());
        // Row views are found by id name through getIdentifier; ll_status_ralis toggles this
        // entry.
        list.getChildAt(0).findViewById(list.getResources().getIdentifier("ll_status_ralis", "id", host.app.getPackageName())).performClick();
        // Polls the same JsonObject taken from the table above, so the check sees the change only
        // if the backend updates that object in place.
        await(() -> entry, e -> e.get("status").getAsInt() == 0);
        assertEquals(0, entry.get("status").getAsInt());
        list.getChildAt(0).findViewById(list.getResources().getIdentifier("ll_delete_ralis", "id", host.app.getPackageName())).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The confirm dialog's dialog_postive button does the delete; await then polls until the
        // table is empty.
        confirm.findViewById(list.getResources().getIdentifier("dialog_postive", "id", host.app.getPackageName())).performClick();
        await(() -> AppHost.backend.table("rails"), t -> t.isEmpty());
        assertTrue(AppHost.backend.table("rails").isEmpty());
    }

    /** On the geofence screen: long-press the map where the watch is, then type name and radius. */
    private void drawFence(String name, String radius) {
        // Waits for the map to have a height, then gives it a second more before touching it.
        View map = await(() -> find(host.activity().getWindow().getDecorView(), TextureMapView.class), v -> v.getHeight() > 0);
        host.run(Duration.ofSeconds(1));
        long t = SystemClock.uptimeMillis();
        // The press goes to the map's centre.
        float x = map.getWidth() / 2f;
        float y = map.getHeight() / 2f;
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // 800 ms of app time pass between down and up, so the touch lasts long enough to count as
        // a long press.
        host.run(Duration.ofMillis(800));
        t = SystemClock.uptimeMillis();
        map.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        // The address field filling shows the press was handled; only then are name and radius
        // typed.
        await(() -> (EditText) host.shown("et_address"), v -> v.length() > 0);
        ((EditText) host.shown("et_name")).setText(name);
        ((EditText) host.shown("tv_rails_radius")).setText(radius);
    }

    private static <V extends View> V find(View v, Class<V> type) {
        // Depth-first with the root first: the view itself is returned if it has the type, then
        // each child's subtree in order, so the first match in layout order wins.
        if (type.isInstance(v)) {
            return type.cast(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                V found = find(((ViewGroup) v).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        // null when nothing in the tree has the type.
        return null;
    }

    /** A row's menu button with that text. */
    private static View menu(View row, String label) {
        // Only the row's direct children are searched, compared by their full text.
        for (int i = 0; i < ((ViewGroup) row).getChildCount(); i++) {
            View v = ((ViewGroup) row).getChildAt(i);
            if (v instanceof TextView && label.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        // A missing label fails the test with the label and the row named.
        throw new AssertionError("no " + label + " in " + row);
    }

    /** Runs the app until what it shows passes the check (10 s at most), and returns it. */
    private <T> T await(Supplier<T> shown, Predicate<T> check) {
        // Up to 50 rounds of 300 ms, 15 s of app time in all; the value is fetched again after
        // each round.
        for (int i = 0; i < 50; i++) {
            host.run(Duration.ofMillis(300));
            T t = shown.get();
            // A null value never passes, so the check need not handle null.
            if (t != null && check.test(t)) {
                return t;
            }
        }
        // On timeout the last value is returned anyway, possibly null, and the caller's assertion
        // reports the failure.
        return shown.get();
    }

    private String text(String id) {
        // Reads the first shown view with that id name.
        return ((TextView) host.shown(id)).getText().toString();
    }

    private String text(View in, String id) {
        // Resolves the id name in the row's package and searches only under the given view, so
        // each list row yields its own text.
        return ((TextView) in.findViewById(in.getResources().getIdentifier(id, "id", in.getContext().getPackageName())))
                .getText().toString();
    }
}
