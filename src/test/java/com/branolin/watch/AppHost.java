package com.branolin.watch;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import android.widget.EditText;

import com.google.gson.JsonObject;
import com.lk.baselibrary.utils.PreferencesUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import standin.Backend;
import standin.Broker;

/**
 * The host's part of a start under Robolectric, as Android would do it: the Application comes
 * from the manifest (Robolectric creates it), the LAUNCHER activity is started from its intent,
 * the main looper runs with its delayed tasks, each activity the app starts is launched in turn,
 * a permission dialog is answered "allow", and a PNG of each screen reached is written to
 * target/screens/.
 */
public class AppHost {
    public final Application app = RuntimeEnvironment.getApplication();
    public final List<String> screens = new ArrayList<>();
    private final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    private ActivityController<? extends Activity> current;
    private final File dir;
    private ShadowActivity.PermissionsRequest answered;
    /** How each followed activity was started: its request code, -1 when not for a result. */
    private final java.util.Map<ActivityController<? extends Activity>, Integer> requestCodes = new java.util.HashMap<>();
    /** Screens outside the app started for a result, not answered yet (see answer()). */
    private final List<ShadowActivity.IntentForResult> outside = new ArrayList<>();

    /** The backend stand-in and the MQTT broker, started once for the JVM (servers()). */
    public static Backend backend;
    /** The previous host: its screens are ended when a new one starts. */
    private static AppHost last;
    public static Broker broker;

    /**
     * Starts the stand-ins that the app needs and points the app's watch.server setting at them.
     * Called before the Application is created (a test's @BeforeClass, or the start command).
     */
    public static synchronized Backend servers() {
        if (backend == null) {
            try {
                broker = Broker.start();
                backend = Backend.start(broker.uri());
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("watch.server", backend.url());
            System.setProperty("watch.mqtt.port", String.valueOf(broker.port));
        }
        return backend;
    }

    /** Screens go to target/screens/, or below target/ in the named folder. */
    public AppHost(String folder) {
        if (last != null) {
            last.close();
        }
        last = this;
        // a fresh process has no event bus subscribers left by the previous test's screens
        ReflectionHelpers.setStaticField(org.greenrobot.eventbus.EventBus.class, "defaultInstance", null);
        // but this test's Application registered itself in its onCreate (MyApplication)
        org.greenrobot.eventbus.EventBus.getDefault().register(app);
        dir = new File("target", folder);
        // a fresh process has no home tab kept by TxNewHomeFragment.newInstance
        ReflectionHelpers.setStaticField(
                com.branolin.watch.fragments.new_homefragment.TxNewHomeFragment.class, "txNewHomeFragment", null);
        // the app's process runs in the foreground (ActivityManager lists it, as Android does)
        android.app.ActivityManager.RunningAppProcessInfo process = new android.app.ActivityManager.RunningAppProcessInfo(
                app.getPackageName(), android.os.Process.myPid(), new String[] {app.getPackageName()});
        process.importance = android.app.ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
        shadowOf((android.app.ActivityManager) app.getSystemService(android.content.Context.ACTIVITY_SERVICE))
                .setProcesses(java.util.Collections.singletonList(process));
        // a phone's shared storage is there
        ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
        if (backend != null) {
            backend.reset();
        }
    }

    public AppHost() {
        this("screens");
    }

    /** Starts the launcher activity, as the home screen would (the screen in front is left first). */
    public Activity launch() {
        if (current != null && !current.get().isFinishing()) {
            current.pause().stop();
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (launcher == null) {
            launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                    .setPackage(app.getPackageName());
            ComponentName c = launcher.resolveActivity(app.getPackageManager());
            launcher.setComponent(c);
        }
        return start(launcher);
    }

    /** Starts the activity that an intent names, as the system would. */
    public Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName())
                    .asSubclass(Activity.class);
            current = Robolectric.buildActivity(cls, intent).setup();
            controllers.add(current);
            return current.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("not in this build: " + intent.getComponent(), e);
        }
    }

    public Activity activity() {
        return current == null ? null : current.get();
    }

    /**
     * Runs as run() does until the condition holds, at most for max (what comes over the network,
     * e.g. a push, takes its own time); returns the activity in front.
     */
    public Activity runUntil(java.util.function.BooleanSupplier done, Duration max) {
        for (long left = max.toMillis(); left > 0 && !done.getAsBoolean(); left -= 200) {
            run(Duration.ofMillis(200));
        }
        return activity();
    }

    /** Whether the app listens to that MQTT topic (its push connection subscribed it). */
    public static boolean listening(String topic) {
        java.util.Set<String> topics = ReflectionHelpers.getField(
                com.lk.baselibrary.mqtt.MqttConfig.getInstance(), "subscribed");
        return topics.contains(topic);
    }

    /**
     * Runs the main looper for the given time, answering permission requests and following each
     * activity the app starts; returns the activity in front.
     */
    public Activity run(Duration time) {
        long left = time.toMillis();
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            left -= 100;
            try {
                Thread.sleep(20); // real time for the stand-ins' answers to arrive
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
            answerPermissions();
            Intent next = shadowOf(app).getNextStartedActivity();
            while (next != null && !ownComponent(next)) {
                ShadowActivity.IntentForResult asked = forResult(next);
                if (asked != null && asked.requestCode >= 0
                        && !PackageManager.ACTION_REQUEST_PERMISSIONS.equals(next.getAction())) {
                    outside.add(asked);
                }
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                ShadowActivity.IntentForResult asked = forResult(next);
                screenshot(current.get().getClass().getSimpleName());
                if (current != null && current.get().isFinishing()) {
                    current.pause().stop().destroy();
                    controllers.remove(current);
                } else if (current != null) {
                    current.pause().stop();
                }
                if ((next.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
                    // NEW_TASK with CLEAR_TASK: the task's activities end before the new one starts
                    for (ActivityController<? extends Activity> c : controllers) {
                        if (!c.get().isDestroyed()) {
                            c.destroy();
                        }
                    }
                    controllers.clear();
                    requestCodes.clear();
                }
                ActivityController<? extends Activity> task = singleTask(next);
                if (task != null) {
                    bringBack(task, next);
                } else {
                    start(next);
                    requestCodes.put(current, asked == null ? -1 : asked.requestCode);
                }
            } else if (current != null && current.get().isFinishing() && controllers.size() > 1) {
                back();
            }
        }
        screenshot(current.get().getClass().getSimpleName());
        return activity();
    }

    /** The running instance that an intent for a singleTask activity brings back, or null. */
    private ActivityController<? extends Activity> singleTask(Intent intent) {
        try {
            if (app.getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode
                    != android.content.pm.ActivityInfo.LAUNCH_SINGLE_TASK) {
                return null;
            }
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
        for (int i = controllers.size() - 1; i >= 0; i--) {
            Activity a = controllers.get(i).get();
            if (a.getClass().getName().equals(intent.getComponent().getClassName()) && !a.isFinishing()) {
                return controllers.get(i);
            }
        }
        return null;
    }

    /** singleTask: the activities above the running instance are destroyed, it gets the intent. */
    private void bringBack(ActivityController<? extends Activity> task, Intent intent) {
        while (controllers.get(controllers.size() - 1) != task) {
            ActivityController<? extends Activity> above = controllers.remove(controllers.size() - 1);
            requestCodes.remove(above);
            if (!above.get().isDestroyed()) {
                above.destroy();
            }
        }
        current = task;
        task.newIntent(intent).restart().resume();
    }

    /** Ends the activities still alive, as the end of the process would (a new test's host does it). */
    private void close() {
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            try {
                if (c == current && !c.get().isDestroyed()) {
                    c.pause().stop();
                }
                if (!c.get().isDestroyed()) {
                    c.destroy();
                }
            } catch (RuntimeException ignored) {
                // a screen of the previous test's application that cannot end cleanly
            }
        }
        controllers.clear();
        // the previous Application hears no more pushes
        if (org.greenrobot.eventbus.EventBus.getDefault().isRegistered(app)) {
            org.greenrobot.eventbus.EventBus.getDefault().unregister(app);
        }
    }

    /** The started intent's entry among those started for a result (same order as started). */
    private ShadowActivity.IntentForResult forResult(Intent started) {
        ShadowActivity.IntentForResult r = shadowOf(current.get()).getNextStartedActivityForResult();
        while (r != null && r.intent != started) {
            r = shadowOf(current.get()).getNextStartedActivityForResult();
        }
        return r;
    }

    /**
     * The screen in front finished: it is destroyed and the one below comes back, given the result
     * it set when it was started for one, as Android does.
     */
    private void back() {
        ActivityController<? extends Activity> done = current;
        Integer requestCode = requestCodes.remove(done);
        ShadowActivity finished = shadowOf(done.get());
        screenshot(done.get().getClass().getSimpleName());
        done.pause().stop().destroy();
        controllers.remove(done);
        current = controllers.get(controllers.size() - 1);
        while (current.get().isFinishing() && controllers.size() > 1) {
            current.destroy();
            controllers.remove(current);
            current = controllers.get(controllers.size() - 1);
        }
        current.restart();
        if (requestCode != null && requestCode >= 0) {
            result(requestCode, finished.getResultCode(), finished.getResultIntent());
        }
        current.resume();
    }

    private void result(int requestCode, int resultCode, Intent data) {
        ReflectionHelpers.callInstanceMethod(Activity.class, current.get(), "onActivityResult",
                ReflectionHelpers.ClassParameter.from(int.class, requestCode),
                ReflectionHelpers.ClassParameter.from(int.class, resultCode),
                ReflectionHelpers.ClassParameter.from(Intent.class, data));
    }

    /**
     * The user answers the latest screen outside the app that the app started for a result (the
     * system image picker, the camera ...): the screen in front gets resultCode and data.
     */
    public Activity answer(int resultCode, Intent data) {
        ShadowActivity.IntentForResult asked = outside.remove(outside.size() - 1);
        current.pause();
        result(asked.requestCode, resultCode, data);
        current.resume();
        return activity();
    }

    /** The intent of the latest screen outside the app that the app started for a result. */
    public Intent asked() {
        return outside.isEmpty() ? null : outside.get(outside.size() - 1).intent;
    }

    /**
     * What a user does on the screen in front, for the start command's optional -Dstart.actions:
     * "click:&lt;view id name&gt;" taps the shown view of that id, "page:&lt;view id name&gt;:&lt;n&gt;" swipes a
     * ViewPager to page n.
     */
    public void act(String action) {
        String[] p = action.trim().split(":");
        View view = shown(p[1]);
        if (view == null) {
            throw new IllegalStateException("no shown view " + p[1] + " on " + activity());
        }
        if ("page".equals(p[0])) {
            ((android.support.v4.view.ViewPager) view).setCurrentItem(Integer.parseInt(p[2]), false);
        } else {
            view.performClick();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first view with that id name that is shown on the screen in front. */
    public View shown(String idName) {
        int id = app.getResources().getIdentifier(idName, "id", app.getPackageName());
        List<View> found = new ArrayList<>();
        collect(activity().getWindow().getDecorView(), id, found);
        for (View v : found) {
            if (v.isShown()) {
                return v;
            }
        }
        return null;
    }

    private static void collect(View v, int id, List<View> out) {
        if (v.getId() == id) {
            out.add(v);
        }
        if (v instanceof android.view.ViewGroup) {
            android.view.ViewGroup g = (android.view.ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), id, out);
            }
        }
    }

    private boolean ownComponent(Intent intent) {
        if (intent.getComponent() == null) {
            intent.setComponent(intent.resolveActivity(app.getPackageManager()));
        }
        ComponentName c = intent.getComponent();
        if (c == null) {
            return false;
        }
        try {
            Class.forName(c.getClassName());
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }

    /** The user allows what a permission dialog asks. */
    private void answerPermissions() {
        if (current == null) {
            return;
        }
        ShadowActivity shadow = shadowOf(current.get());
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        if (request == null || request == answered) {
            return;
        }
        answered = request;
        shadowOf(app).grantPermissions(request.requestedPermissions);
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
        // the answer ends the request, as Activity.dispatchRequestPermissionsResult does
        ReflectionHelpers.setField(Activity.class, current.get(), "mHasCurrentPermissionsRequest", false);
        current.get().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
    }

    /** A phone account that the backend knows, as if registered before. */
    public JsonObject account(String phone, String password) {
        JsonObject a = backend.newAccount();
        a.addProperty("phone", phone);
        a.addProperty("password", password);
        a.addProperty("name", phone);
        return a;
    }

    /**
     * A phone account (password 123456) bound to the watch as the relation, after the watch made
     * itself known with the report's form fields; returns the account's openid.
     */
    public String boundAccount(String phone, String imei, String relation, String report) throws java.io.IOException {
        String openid = account(phone, "123456").get("openid").getAsString();
        backend.bind(openid, imei, relation);
        post("watch/" + imei, report);
        return openid;
    }

    /**
     * Logs in with a phone account through the login screen, as a user would after picking
     * phone log-in on the chooser; returns the screen in front afterwards.
     */
    public Activity login(String phone, String password) {
        PreferencesUtils.putBoolean("firstUse", false);
        Intent intent = new Intent().setClassName(app, "com.branolin.watch.login.LoginActivity")
                .putExtra("LOGIN_TYPE", 4);
        start(intent);
        run(Duration.ofSeconds(1));
        ((EditText) shown("ed_login_imei")).setText(phone);
        ((EditText) shown("ed_login_password")).setText(password);
        act("click:fb_login");
        return run(Duration.ofSeconds(3));
    }

    /** Writes a PNG of the screen in front to target/screens/NN-name.png (or the named folder). */
    public File screenshot(String name) {
        Activity a = activity();
        View decor = a.getWindow().getDecorView();
        int w = Math.max(decor.getWidth(), 1);
        int h = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        dir.mkdirs();
        File out = new File(dir, String.format("%02d-%s.png", screens.size() + 1, name));
        try (OutputStream os = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        screens.add(out.getName());
        return out;
    }

    /** A form POST to the backend stand-in, as a watch or another phone sends it; answered 200. */
    public static void post(String path, String form) throws java.io.IOException {
        java.net.HttpURLConnection c = (java.net.HttpURLConnection) new java.net.URL(backend.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream os = c.getOutputStream()) {
            os.write(form.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }
}
