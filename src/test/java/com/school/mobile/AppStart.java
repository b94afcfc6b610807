/*
 * A single Robolectric test starts the school server from a sample data file and launches
 * SplashActivity. It then builds whichever activity the splash started, with the same intent. It
 * prints the server address, the resulting screen's class, and an indented tree of its visible
 * views, so the first screen can be read from the test output. The server is stopped after each
 * test.
 */
package com.school.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.school.mobile.activity.SplashActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start in its host (README): the school server stand-in runs on this machine with
 * stubs/server/sample.json, Robolectric launches SplashActivity, and what the screen shows is printed.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @After
    public void stopServer() {
        TestServer.stop();
    }

    @Test
    public void start() throws Exception {
        TestServer.startFile("stubs/server/sample.json");
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The class name is resolved by reflection, so whichever screen the splash chooses is
        // built with the splash's intent.
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        // The same property z.serverUrl reads when it builds the API client.
        System.out.println("Server stand-in: " + System.getProperty("school.server.url"));
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        print(screen.getWindow().getDecorView(), "");
    }

    static void print(View view, String indent) {
        // Views that are invisible or gone are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only ids whose top byte is 0x7f, the app's own resources, are looked up by name.
        // Framework ids and views without an id print no name.
        String id = view.getId() > 0 && (view.getId() >>> 24) == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : "";
        StringBuilder line = new StringBuilder(indent + view.getClass().getSimpleName() + (id.isEmpty() ? "" : " #" + id));
        // Buttons and edit fields are TextView subclasses, so they also print their text, any hint
        // and a disabled flag.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append("\"");
            if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append("\"");
            }
            line.append(view.isEnabled() ? "" : " (disabled)");
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                // Each level of children is indented by two more spaces.
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
