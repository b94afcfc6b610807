/*
 * One Robolectric test of app start. It runs the server on App.data(), sets up SplashActivity and
 * checks that it has finished after queuing a LoginActivity start. It then builds that
 * LoginActivity from the same intent and checks that the user name and password fields show while
 * the login button stays disabled.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.school.mobile.activity.LoginActivity;
import com.school.mobile.activity.SplashActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Job 1: SplashActivity shows its layout and opens LoginActivity, whose form shows. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void splashOpensLogin() throws Exception {
        TestServer.start(App.data());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() runs create, start and resume, so the splash must finish within that sequence
        // without any looper idling.
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertEquals(View.VISIBLE, login.findViewById(R.id.username).getVisibility());
        assertEquals(View.VISIBLE, login.findViewById(R.id.password).getVisibility());
        assertFalse(login.findViewById(R.id.login).isEnabled());
    }
}
