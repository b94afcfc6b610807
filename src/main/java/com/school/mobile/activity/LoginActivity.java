/*
 * Drives the sign-in screen. A shared text watcher validates the username and password into the
 * view model's loginState, whose observer enables the login button and shows field errors. The
 * button, or the keyboard's done key, calls viewModel.login. The loginResult observer then either
 * lists the returned error messages, or saves the user as JSON in the "loggedInUser" preferences,
 * requests a push token if none is stored, and calls navigateAfterLogin. One preferences editor is
 * shared by every handler and also keeps the remembered username and a message shown once at
 * start.
 */
package com.school.mobile.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.LoggedInUser;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import app.login.FcmTokenSaveCallback;
import app.parent.ui.ChangePasswordFragment;
import app.parent.ui.ForgotPasswordFragment;
import app.state.FormResult;
import app.viewmodel.LoginViewModel;

public class LoginActivity extends AppCompatActivity {

    /**
     * Obtained in onCreate, where its loginState and loginResult are observed; login() is called
     * from both the button and the done key.
     */
    public LoginViewModel viewModel;
    /** The password typed for this login, held in memory only and handed to the portal. */
    public String pass;

    /**
     * Observer of the login result; keeps the activity and the preferences editor that the
     * push-token callback reads.
     */
    public abstract static class LoginHandler implements Observer<LoggedInUser> {
        public final LoginActivity loginActivity;
        public final SharedPreferences.Editor editor;

        public LoginHandler(LoginActivity loginActivity, SharedPreferences.Editor editor) {
            this.loginActivity = loginActivity;
            this.editor = editor;
        }
    }

    /**
     * Picks the next screen from the login model. A flow id of 2 replaces this activity's content
     * with ChangePasswordFragment. Otherwise a role id of 5 opens MainActivity, and any other role
     * opens WebviewActivity with the typed password as the "pass" extra. For example, flowId 2
     * with roleId 5 still shows the change-password fragment, because the flow id is checked
     * first.
     */
    public static void navigateAfterLogin(LoginActivity view, LoggedInUser model) {
        // Initiate successful logged in experience
        String welcome = view.getString(R.string.welcome) + model.getDisplayName();
        Log.e("switching","switching to change pass|"+model.getFlowId());
        if (model.getFlowId() == 2) {
            FrameLayout frameLayout = new FrameLayout(view);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            frameLayout.setLayoutParams(params);
            // The container needs the R.id.changePassword id so the transaction below can target
            // it; setContentView drops the login layout, so the views captured in onCreate leave
            // the screen.
            frameLayout.setId(R.id.changePassword);
            view.setContentView(frameLayout);
            ChangePasswordFragment hello = new ChangePasswordFragment();

            FragmentManager fm = view.getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            ft.replace(R.id.changePassword, hello, null);
            ft.commit();
        } else {
            // Initiate successful logged in experience
            if (model.getRoleId() == 5) {
                Intent i = new Intent(view, MainActivity.class);
                view.startActivity(i);
            } else {
                Intent i = new Intent(view, WebviewActivity.class);
                // view.pass is set only by the login button's click handler, so after a login
                // started from the done key it holds whatever the last click stored, or null if
                // there was none.
                i.putExtra("pass", view.pass);
                view.startActivity(i);
            }

        }
    }

    @Override

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);

        // This file holds the remembered userName, a one-shot txtMessage, the saved user JSON and
        // the fcmtoken read after login.
        final SharedPreferences sharedpreferences = getSharedPreferences("loggedInUser", MODE_PRIVATE);
        final SharedPreferences.Editor editor = sharedpreferences.edit();
        final TextView messageTxt = findViewById(R.id.txtMessage);
        viewModel = ViewModelProviders.of(this, null)
                .get(LoginViewModel.class);
        final EditText usernameEditText = findViewById(R.id.username);
        final EditText passwordEditText = findViewById(R.id.password);
        final Button loginButton = findViewById(R.id.login);
        final TextView btnForgotPassword = findViewById(R.id.btnPassword);
        final ProgressBar loadingProgressBar = findViewById(R.id.loading);

        usernameEditText.setText(sharedpreferences.getString("userName", ""));
        messageTxt.setText(sharedpreferences.getString("txtMessage", ""));
        // The message is removed right after it is shown, so it appears on only one start; apply()
        // writes asynchronously.
        editor.remove("txtMessage").apply();
        // Null states are ignored; the button follows model.valid, and only non-null error ids are
        // put on their fields.
        viewModel.loginState.observe(this, new Observer<FormResult>() {
            @Override
            public void onChanged(FormResult model) {
                if (model == null) {
                    return;
                }
                loginButton.setEnabled(model.valid);
                Integer error = model.firstError;
                if (error != null) {
                    usernameEditText.setError(getString(error));
                }
                error = model.secondError;
                if (error != null) {
                    passwordEditText.setError(getString(error));
                }

            }
        });

        // Subclassing LoginHandler lets this observer be passed to FcmTokenSaveCallback, carrying
        // the activity and the editor with it.
        viewModel.loginResult.observe(this, new LoginHandler(this, editor) {
            @Override
            public void onChanged(LoggedInUser model) {
                if (model == null) {
                    return;
                }

                loadingProgressBar.setVisibility(View.GONE);
                // if success and continue
                if (!model.getSuccess()) {
                    // On failure, each error message is followed by a newline, e.g. ["Bad
                    // password"] becomes "Bad password\n".
                    StringBuilder a = new StringBuilder();
                    for (String message : model.getErrorList()) {
                        a.append(message);
                        a.append("\n");
                    }
                    messageTxt.setText(a.toString());

                } else {
                    if (model.getSuccess()) {
                        //convert to json
                        String json = new Gson().toJson(model);
                        // Saved as JSON so MainActivity can rebuild the LoggedInUser with Gson;
                        // commit() writes synchronously, so the data is stored before navigation
                        // starts.
                        editor.putString("loggedInUser", json);
                        editor.commit();


                        String token = sharedpreferences.getString("fcmtoken", "");
                        // A token is requested only when none is stored, and navigation below does
                        // not wait for it; the completion listener runs on the main thread with
                        // this handler and the model.
                        if (token == null || token.isEmpty()) {
                            Task instanceIdTask = FirebaseInstanceId.getInstance().getInstanceId();

                            FcmTokenSaveCallback onSuccessListener = new FcmTokenSaveCallback(this, model);

                            instanceIdTask.addOnCompleteListener(TaskExecutors.MAIN_THREAD, onSuccessListener);
                        }

                        navigateAfterLogin((LoginActivity)LoginActivity.this, model);

                    }

                    setResult(RESULT_OK);
                    Log.e("login fine","Login is fine and now finishing");

                }



            }
        });

        // One watcher serves both fields and rechecks both on every edit, so typing in either
        // field can change the error shown on the other.
        TextWatcher afterTextChangedListener = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // ignore
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // ignore
            }

            @Override
            public void afterTextChanged(Editable s) {
                String username = usernameEditText.getText().toString();
                String password = passwordEditText.getText().toString();
                // A username with '@' must be a valid e-mail, otherwise it must not be blank;
                // the password needs at least 8 characters
                if (username == null || (username.contains("@")
                        ? !Patterns.EMAIL_ADDRESS.matcher(username).matches()
                        : username.trim().isEmpty())) {
                    // Only the first failing check is reported. For example, "ann@" contains '@'
                    // but fails the e-mail pattern, so it gets the username error. "ann" with the
                    // password "1234567" passes the username check, but the trimmed password has 7
                    // characters, so it gets the password error.
                    viewModel.loginState.setValue(new FormResult(R.string.invalid_username, null));
                } else if (password == null || password.trim().length() < 8) {
                    viewModel.loginState.setValue(new FormResult(null, R.string.invalid_password));
                } else {
                    viewModel.loginState.setValue(new FormResult(true));
                }
            }
        };
        usernameEditText.addTextChangedListener(afterTextChangedListener);
        passwordEditText.addTextChangedListener(afterTextChangedListener);

        passwordEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The done key logs in without showing the spinner, clearing the message or saving
                // the username and password as the button does; returning false still lets the
                // keyboard's default action run.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.login(usernameEditText.getText().toString(),
                            passwordEditText.getText().toString());
                }
                return false;
            }
        });

        loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before logging in, it shows progress, clears the old message, remembers the
                // username for the next start, keeps the password in memory only and removes any
                // stored "pass" entry; commit() writes these synchronously.
                loadingProgressBar.setVisibility(View.VISIBLE);
                messageTxt.setText("");
                editor.putString("userName", usernameEditText.getText().toString());
                pass = passwordEditText.getText().toString();
                editor.remove("pass");
                editor.commit();
                viewModel.login(usernameEditText.getText().toString(),
                        passwordEditText.getText().toString());
            }
        });

        // Saves the typed username, then replaces the whole content view with a full-screen
        // container holding ForgotPasswordFragment, using the fragment manager of the activity
        // that the button's context is cast to.
        btnForgotPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View b) {
                Log.e("pre", "this is pressed");
                editor.putString("userName", usernameEditText.getText().toString());
                editor.commit();
                FragmentActivity view = (AppCompatActivity) b.getContext();
                FrameLayout frameLayout = new FrameLayout(getApplicationContext());
                ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                frameLayout.setLayoutParams(params);
                frameLayout.setId(R.id.fragmentLayout);
                setContentView(frameLayout);
                ForgotPasswordFragment hello = new ForgotPasswordFragment();

                FragmentManager fm = view.getSupportFragmentManager();
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.fragmentLayout, hello, null);
                ft.commit();
            }
        });
    }

}
