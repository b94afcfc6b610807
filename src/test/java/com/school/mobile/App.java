package com.school.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.school.mobile.activity.LoginActivity;
import com.school.mobile.activity.SplashActivity;

import org.robolectric.Robolectric;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;

/** Drives the app from its start (SplashActivity) against the server stand-in, on the tests' own data. */
public final class App {

    /** The test data with its months set to this month and the one before. */
    public static String data() throws Exception {
        LocalDate now = LocalDate.now();
        return new String(Files.readAllBytes(Paths.get("src/test/resources/school.json")), StandardCharsets.UTF_8)
                .replace("THIS-MONTH", now.toString().substring(0, 7))
                .replace("LAST-MONTH", now.minusMonths(1).toString().substring(0, 7));
    }

    public static LoginActivity openLogin() throws Exception {
        if (TestServer.process == null) {
            TestServer.start(data());
        }
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        return Robolectric.buildActivity(LoginActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
    }

    public static void type(LoginActivity login, String user, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(user);
        ((EditText) login.findViewById(R.id.password)).setText(password);
    }

    /** Logs in with the button and waits for the screen the app opens next. */
    public static Intent logIn(LoginActivity login, String user, String password) throws Exception {
        type(login, user, password);
        login.findViewById(R.id.login).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /** Logs in as the parent and opens the screen the login leads to. */
    public static <T extends Activity> T start(Class<T> screen, String user, String password) throws Exception {
        LoginActivity login = openLogin();
        T activity = Robolectric.buildActivity(screen, logIn(login, user, password)).setup().get();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return activity;
    }
}
