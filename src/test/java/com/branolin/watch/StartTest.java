/*
 * Drives two start paths of the app from the launcher under Robolectric through AppHost. With the
 * firstUse preference unset, the app passes through splash and guide. With it set to false, the
 * app lands directly on the login chooser.
 */
package com.branolin.watch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.branolin.watch.activities.guide.GuideActivity;
import com.branolin.watch.wxapi.ChooseLoginActivity;
import com.lk.baselibrary.utils.PreferencesUtils;

import java.io.File;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartTest {

    @Test
    public void firstStartGoesFromSplashThroughGuideToLoginChooser() {
        AppHost host = new AppHost("test-screens/start");
        assertTrue(host.app instanceof TcxdWatchApplicatiion);
        Activity splash = host.launch();
        assertEquals("SplashActivity", splash.getClass().getSimpleName());
        assertNotNull(splash.findViewById(R.id.iv_logo));

        // run() follows the splash's own start of the next activity and returns the activity in
        // front after three seconds of looper time.
        Activity guide = host.run(Duration.ofSeconds(3));
        assertTrue(guide instanceof GuideActivity);
        // Page index 2 comes first because act() only taps a view that is shown.
        host.act("page:vp_guide:2");
        host.act("click:v_guide");
        Activity chooser = host.run(Duration.ofSeconds(3));
        assertTrue(chooser instanceof ChooseLoginActivity);
        assertTrue(host.shown("tv_user_book") != null);
        assertTrue(host.screens.toString(), host.screens.size() >= 3);
        for (String png : host.screens) {
            // A missing file has length 0, so this also fails when a listed PNG was never written.
            assertTrue(png, new File("target/test-screens/start", png).length() > 1000);
        }
    }

    @Test
    public void startWithGuideSeenGoesStraightToLoginChooser() {
        PreferencesUtils.putBoolean("firstUse", false);
        AppHost host = new AppHost("test-screens/seen");
        host.launch();
        assertTrue(host.run(Duration.ofSeconds(3)) instanceof ChooseLoginActivity);
    }
}
