/*
 * Robolectric tests that drive LoginActivity's forgot-password and change-password forms against
 * the server process that TestServer runs. openForgot switches a login screen to the forgot form.
 * submit clicks a button and waits for the activity start it causes. text reads a TextView. Each
 * test checks the form's title and error text and which activity comes next, and the last one
 * proves a changed password by logging in with it.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.school.mobile.activity.LoginActivity;
import com.school.mobile.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 5 and 6: the forgot-password and change-password forms. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    /**
     * Runs once after every test of the class. forgotPasswordErrorsAndGoBack already stops the
     * server mid-test, and stop does nothing once no process is left.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Types only the user name with an empty password. It then idles the main looper so the posted
     * switch to the forgot form has run before the caller reads its views.
     */
    static LoginActivity openForgot(String user) throws Exception {
        LoginActivity login = App.openLogin();
        App.type(login, user, "");
        login.findViewById(R.id.btnPassword).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return login;
    }

    /**
     * TestServer.await runs the main looper for up to 10 seconds until a start is queued. peek
     * leaves that start in the queue and get then removes it, so each call consumes exactly one
     * started intent.
     */
    static Intent submit(LoginActivity login, int button) throws Exception {
        login.findViewById(button).performClick();
        TestServer.await(() -> shadowOf(login).peekNextStartedActivity() != null);
        return shadowOf(login).getNextStartedActivity();
    }

    /**
     * The id must belong to the layout now shown: an absent id gives a NullPointerException, and a
     * view that is not a TextView gives a ClassCastException.
     */
    static String text(LoginActivity login, int id) {
        return ((TextView) login.findViewById(id)).getText().toString();
    }

    @Test
    public void forgotPasswordReturnsToLoginWithMessage() throws Exception {
        LoginActivity login = openForgot("mother@test.example");
        assertEquals("Forgot password", login.getTitle().toString());
        assertEquals("mother@test.example", text(login, R.id.txtUserName));
        // A fresh LoginActivity is built from the intent the forgot form started, so the message
        // and user name checked below must reach it through that intent alone.
        LoginActivity again = Robolectric.buildActivity(LoginActivity.class, submit(login, R.id.btnForgotPassword)).setup().get();
        assertEquals("Password reset instructions were sent to mother@test.example.", text(again, R.id.txtMessage));
        assertEquals("mother@test.example", text(again, R.id.username));
    }

    @Test
    public void forgotPasswordErrorsAndGoBack() throws Exception {
        LoginActivity login = openForgot("nobody@test.example");
        TextView error = login.findViewById(R.id.txtErrorMessageForgot);
        login.findViewById(R.id.btnForgotPassword).performClick();
        // The error view is taken once before the click and then polled, so the check relies on
        // the form updating that same view instance.
        TestServer.await(() -> error.length() > 0);
        assertEquals("No account was found for this e-mail address.\n", error.getText().toString());
        // a refusal without error lines shows the fixed text
        ((EditText) login.findViewById(R.id.txtUserName)).setText("");
        login.findViewById(R.id.btnForgotPassword).performClick();
        TestServer.await(() -> error.getText().toString().startsWith("An error"));
        assertEquals("An error has occurred. Please contact your school.", error.getText().toString());
        // Going back shows up as a new LoginActivity start, not as a finish, so submit can read
        // it.
        assertEquals(LoginActivity.class.getName(), submit(login, R.id.btnGoBack).getComponent().getClassName());
        // the request fails (no server): the fixed text shows too
        TestServer.stop();
        // Cleared first, or the await below would pass at once on the identical text left by the
        // earlier refusal.
        error.setText("");
        login.findViewById(R.id.btnForgotPassword).performClick();
        TestServer.await(() -> error.length() > 0);
        assertEquals("An error has occurred. Please contact your school.", error.getText().toString());
    }

    @Test
    public void firstLoginChangesPassword() throws Exception {
        LoginActivity login = App.openLogin();
        App.type(login, "first@test.example", "firstpass");
        login.findViewById(R.id.login).performClick();
        // The change-password form replaces the login layout in the same activity, so the wait is
        // for txtPassword1 to exist.
        TestServer.await(() -> login.findViewById(R.id.txtPassword1) != null);
        assertEquals("Reset password", login.getTitle().toString());
        TextView error = login.findViewById(R.id.txtErrorMessage);
        ((EditText) login.findViewById(R.id.txtPassword1)).setText("newpass123");
        ((EditText) login.findViewById(R.id.txtPassword2)).setText("newpass124");
        login.findViewById(R.id.btnChangePassword).performClick();
        // Like the forgot form's server error, each error line ends in a newline.
        TestServer.await(() -> error.length() > 0);
        assertEquals("The passwords do not match.\n", error.getText().toString());
        ((EditText) login.findViewById(R.id.txtPassword2)).setText("newpass123");
        assertEquals(LoginActivity.class.getName(), submit(login, R.id.btnChangePassword).getComponent().getClassName());
        // A new login with the new password must reach MainActivity, which shows the server kept
        // the change.
        Intent next = App.logIn(App.openLogin(), "first@test.example", "newpass123");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
