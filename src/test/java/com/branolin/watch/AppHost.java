package com.branolin.watch;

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

    /** The backend stand-in and the MQTT broker, started once for the JVM (servers()). */
    public static Backend backend;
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
        dir = new File("target", folder);
        if (backend != null) {
            backend.reset();
        }
    }

    public AppHost() {
        this("screens");
    }

    /** Starts the launcher activity, as the home screen would. */
    public Activity launch() {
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
                next = shadowOf(app).getNextStartedActivity();
            }
            if (next != null) {
                screenshot(current.get().getClass().getSimpleName());
                if (current != null && current.get().isFinishing()) {
                    current.pause().stop().destroy();
                } else if (current != null) {
                    current.pause().stop();
                }
                start(next);
            }
        }
        screenshot(current.get().getClass().getSimpleName());
        return activity();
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
}
