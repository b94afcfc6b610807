/*
 * Checks the login form's validation: the button is enabled only when the user name and the
 * password both pass, and each bad field shows its own error. `App.type` fills both fields before
 * each check.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.school.mobile.activity.LoginActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 2: the login form enables its button only for a valid user name and password. */
@RunWith(RobolectricTestRunner.class)
public class LoginFormTest {
    /**
     * Runs after all tests and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    @Test
    public void validFormEnablesLogin() throws Exception {
        LoginActivity login = App.openLogin();
        App.type(login, "mother@test.example", "motherpass");
        // Lets queued main-thread work from typing run before the button state is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }

    @Test
    public void invalidFieldsShowTheirErrors() throws Exception {
        LoginActivity login = App.openLogin();
        EditText user = login.findViewById(R.id.username);
        EditText pass = login.findViewById(R.id.password);
        // One name has an '@' but is not a full e-mail address, and the other is only spaces; both
        // are refused.
        for (String name : new String[] {"mother@test", "   "}) {
            App.type(login, name, "motherpass");
            assertFalse(login.findViewById(R.id.login).isEnabled());
            assertEquals(login.getString(R.string.invalid_username), String.valueOf(user.getError()));
            // Clears the error so the next pass sees only the error raised by its own input.
            user.setError(null);
        }
        // a name without '@' needs no e-mail form; the password needs 8 characters after trimming
        App.type(login, "staff", " 1234567 ");
        assertFalse(login.findViewById(R.id.login).isEnabled());
        assertNull(user.getError());
        // " 1234567 " trims to seven characters, one short of the eight needed.
        assertEquals(login.getString(R.string.invalid_password), String.valueOf(pass.getError()));
        App.type(login, "staff", "12345678");
        assertTrue(login.findViewById(R.id.login).isEnabled());
    }
}
