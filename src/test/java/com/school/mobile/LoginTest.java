package com.school.mobile;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.school.mobile.activity.LoginActivity;
import com.school.mobile.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: logging in posts the form and opens the screen for the user's role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void parentOpensMain() throws Exception {
        LoginActivity login = App.openLogin();
        Intent next = App.logIn(login, "mother@test.example", "motherpass");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String saved = login.getSharedPreferences("loggedInUser", 0).getString("loggedInUser", "");
        assertEquals(true, saved.contains("Nadia"));
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        assertEquals(2, main.childrenAdapter.getCount());
    }
}
