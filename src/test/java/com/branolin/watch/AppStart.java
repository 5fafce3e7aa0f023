package com.branolin.watch;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: runs the app from its launcher under Robolectric (AppHost) and
 * writes a PNG of each screen to target/screens/. -Dstart.actions="page:vp_guide:2,click:v_guide"
 * lists what the user does, in order, after the app has settled on a screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void start() {
        AppHost host = new AppHost();
        host.launch();
        host.run(Duration.ofSeconds(10));
        String actions = System.getProperty("start.actions", "");
        for (String action : actions.split(",")) {
            if (!action.trim().isEmpty()) {
                host.act(action);
                host.run(Duration.ofSeconds(5));
            }
        }
        System.out.println("screens: " + host.screens);
    }
}
