/*
 * Checks logging in against the test server. A parent reaches the main screen and a staff login
 * reaches the web portal. A refused login shows the server's message and saves nothing. The saved
 * user is stored as JSON in the "loggedInUser" preferences and also carries the push token once
 * the server accepts it.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.school.mobile.activity.LoginActivity;
import com.school.mobile.activity.MainActivity;
import com.school.mobile.activity.WebviewActivity;
import com.school.mobile.api.LoggedInUser;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 3: logging in posts the form and opens the screen for the user's role. */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {
    /**
     * Runs after all tests and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void parentOpensMain() throws Exception {
        LoginActivity login = App.openLogin();
        // `App.logIn` returns the intent the login screen started, which decides the next screen.
        Intent next = App.logIn(login, "mother@test.example", "motherpass");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        String saved = login.getSharedPreferences("loggedInUser", 0).getString("loggedInUser", "");
        assertEquals(true, saved.contains("Nadia"));
        // Builds the main screen through a fresh login, whose child list feeds the spinner
        // adapter.
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        assertEquals(2, main.childrenAdapter.getCount());
    }

    @Test
    public void refusalShowsServerErrors() throws Exception {
        LoginActivity login = App.openLogin();
        App.type(login, "mother@test.example", "wrongpass");
        login.findViewById(R.id.login).performClick();
        TextView message = login.findViewById(R.id.txtMessage);
        // Waits for the message because the refusal comes back from the server.
        TestServer.await(() -> message.length() > 0);
        // The server's error lines are joined, each ending in a newline.
        assertEquals("Invalid user name or password.\n", message.getText().toString());
        assertEquals("", login.getSharedPreferences("loggedInUser", 0).getString("loggedInUser", ""));
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void doneKeyOpensPortalForStaff() throws Exception {
        LoginActivity login = App.openLogin();
        App.type(login, "staff", "staffpass");
        ((EditText) login.findViewById(R.id.password)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        // The Done key on the password field submits the form just as the button does.
        assertEquals(WebviewActivity.class.getName(), shadowOf(login).getNextStartedActivity().getComponent().getClassName());
    }

    /** Job 4: the push token goes to the server and onto the saved user. */
    @Test
    public void pushTokenIsSaved() throws Exception {
        LoginActivity login = App.openLogin();
        App.logIn(login, "mother@test.example", "motherpass");
        // The view model's `loginError` value also carries the server's reply to the token upload,
        // so it is read here for the success message.
        TestServer.await(() -> login.viewModel.loginError.getValue() != null);
        assertEquals("Token saved.", login.viewModel.loginError.getValue().getMessage());
        String saved = login.getSharedPreferences("loggedInUser", 0).getString("loggedInUser", "");
        LoggedInUser user = new Gson().fromJson(saved, LoggedInUser.class);
        // The saved user's token must equal the one the instance id reports.
        assertEquals(FirebaseInstanceId.getInstance().token, user.getFcmtoken());
        assertTrue(user.getSuccess());
    }
}
