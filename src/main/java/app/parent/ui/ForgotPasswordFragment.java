/*
 * Screen for requesting a password reset by user name. It prefills the field from shared
 * preferences, then on a button click or the keyboard's Done action it sends the typed name to the
 * view model; the button path also saves the name first. Failures show the joined server errors or
 * a fixed fallback message. On success the name and the server message are written back to
 * preferences, and flow id 1 opens the login screen. A second observer enables the button and
 * shows validation errors on the name field.
 */
package app.parent.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.state.ForgotPasswordState;
import app.viewmodel.ForgotPasswordViewModel;

import com.school.mobile.R;
import com.school.mobile.activity.LoginActivity;
import com.school.mobile.api.ApiResponse;

import java.util.List;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

public class ForgotPasswordFragment extends Fragment {

    public ForgotPasswordViewModel viewModel;

    /**
     * Kept as a field because handleForgotResponse writes to it after the view is built.
     */
    public SharedPreferences prefs;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = ViewModelProviders.of(this, null).get(ForgotPasswordViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle("Forgot password");
        View root = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        // ViewModelProviders returns the instance already stored for this fragment, so this
        // repeats the onCreate lookup without creating a second view model.
        viewModel = ViewModelProviders.of(this, null).get(ForgotPasswordViewModel.class);
        final EditText userName = root.findViewById(R.id.txtUserName);
        final Button forgotPasswordButton = root.findViewById(R.id.btnForgotPassword);
        final TextView goBack = root.findViewById(R.id.btnGoBack);
        final ProgressBar loading = root.findViewById(R.id.forgotLoading);
        final TextView errorMessage = root.findViewById(R.id.txtErrorMessageForgot);
        prefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        String prefillUser = prefs.getString("userName", "");
        // The field starts with the last saved user name, or empty when none is stored.
        userName.setText(prefillUser);

        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.setVisibility(View.VISIBLE);
                // The typed name is saved before the request, so it is prefilled next time even if
                // the request fails.
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("userName", userName.getText().toString());
                editor.apply();
                // handleForgotResponse writes this value back on success; the Done action below
                // sets it too.
                viewModel.email= userName.getText().toString();
                viewModel.forgotPassword(userName.getText().toString());
            }

        });

        goBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shows the spinner and opens the login screen without closing this one.
                loading.setVisibility(View.VISIBLE);

                Intent intent = new Intent(getContext(), LoginActivity.class);


                startActivity(intent);

            }

        });
        // Bound to the view lifecycle so the observer is removed with the view.
        viewModel.forgotPasswordResponse.observe(this.getViewLifecycleOwner(), new Observer<ApiResponse>() {

            @Override
            public void onChanged(ApiResponse response) {
                if(response == null){return;}
                loading.setVisibility(View.GONE);
                if(!response.getSuccess()){
                    StringBuilder stringBuilder = new StringBuilder();
                    List<String> errorList =  response.getErrorList();
                    // A null or empty error list shows the generic message instead.
                    if(response.getErrorList() != null && response.getErrorList().size() >0) {
                        for (String err: errorList) {
                            stringBuilder.append(err).append("\n");
                        }
                    }
                    else {
                        stringBuilder.append("An error has occurred. Please contact your school.");
                    }
                    errorMessage.setText(stringBuilder.toString());
                }
                if (response.getSuccess()) {
                    Log.e("login fine" ,"Login success" + response.getSuccess());
                    handleForgotResponse(response);
                }
                // This log runs for every non-null response, success or not.
                Log.e("login fine","Login is fine and now finishing");
            }

        });
        viewModel.forgotPasswordState.observe(this.getViewLifecycleOwner(), new Observer<ForgotPasswordState>() {
            @Override
            public void onChanged(ForgotPasswordState loginFormState) {
                if(loginFormState== null){return;}
                // Button state follows each validation result; a null errorResId leaves any
                // earlier error on the field.
                forgotPasswordButton.setEnabled(loginFormState.enabled);
                if (loginFormState.errorResId!= null) {
                    userName.setError(getString(loginFormState.errorResId));
                }
            }
        });
        userName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Done sends the request without showing the spinner or saving the name first; the
                // name still reaches preferences on success through viewModel.email.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    viewModel.email = userName.getText().toString();
                    viewModel.forgotPassword(userName.getText().toString());
                }
                return false;
            }
        });

        return root;
    }

    private void handleForgotResponse(ApiResponse response) {
        Log.e("called", "This method is called");
        SharedPreferences.Editor editor = prefs.edit();
        // viewModel.email holds the name from the latest submission, so the stored name matches
        // what was sent.
        editor.putString("userName", viewModel.email);
        editor.putString("txtMessage", response.getMessage());
        editor.apply();

        // Only flow id 1 opens the login screen; other ids leave the user here with the message
        // stored.
        if (response.getFlowId() == 1) {
            startActivity(new Intent(this.getContext(), LoginActivity.class));
        }

    }

}
