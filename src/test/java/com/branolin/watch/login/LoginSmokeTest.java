package com.branolin.watch.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.branolin.watch.AppHost;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LoginSmokeTest {
    @BeforeClass
    public static void servers() {
        AppHost.servers();
    }

    @Test
    public void login() {
        AppHost host = new AppHost("test-screens/login");
        host.account("13800000001", "123456");
        Activity a = host.login("13800000001", "123456");
        assertEquals("MainActivity", a.getClass().getSimpleName());
    }
}
