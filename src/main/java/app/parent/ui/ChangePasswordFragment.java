/*
 * Screen for setting a new password. It reads the stored logged-in user once, then sends the
 * token, both password fields and the stored user name to the view model when the button is
 * clicked or the keyboard's Done action fires. It reacts to two LiveData streams:
 * changePasswordResponse shows the joined server errors or opens the login screen, while
 * changePasswordResult enables the button and flags both fields with a validation message.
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

import app.state.ChangePasswordState;
import app.viewmodel.ChangePasswordViewModel;

import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.activity.LoginActivity;
import com.school.mobile.api.ApiResponse;
import com.school.mobile.api.LoggedInUser;

import java.util.List;

import androidx.lifecycle.ViewModelProviders;
import androidx.lifecycle.Observer;

public class ChangePasswordFragment extends Fragment {

    public ChangePasswordViewModel viewModel;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setTitle("Reset password");
        View root = inflater.inflate(R.layout.fragment_change_password, container, false);
        viewModel = ViewModelProviders.of(this, null).get(ChangePasswordViewModel.class);
        final EditText password1 = root.findViewById(R.id.txtPassword1);
        final EditText password2 = root.findViewById(R.id.txtPassword2);
        final Button changeButton = root.findViewById(R.id.btnChangePassword);
        final ProgressBar loading = root.findViewById(R.id.changeLoading);
        final TextView errorMessage = root.findViewById(R.id.txtErrorMessage);
        // Both the user JSON and the user name live in the "loggedInUser" preferences file.
        final SharedPreferences prefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        String fetchedUser = prefs.getString("loggedInUser", "");
        Gson gson = new Gson();
        // The user is parsed once per view creation, so its token stays fixed for the life of this
        // view.
        final LoggedInUser user = gson.fromJson(fetchedUser, LoggedInUser.class);
        changeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loading.setVisibility(View.VISIBLE);
                // The field text and the stored name are read at click time, not when the view was
                // built.
                viewModel.changePassword(user.getToken(),password1.getText().toString(),password2.getText().toString(),prefs.getString("userName", ""));
            }

        });
        // Tying observers to the view lifecycle drops them when the view is destroyed, so a
        // recreated view does not gain duplicate observers.
        viewModel.changePasswordResponse.observe(getViewLifecycleOwner(), new Observer<ApiResponse>() {

            @Override
            public void onChanged(ApiResponse response) {
                if(response == null){return;}
                loading.setVisibility(View.GONE);
                if(!response.getSuccess()){
                    // Each error gets its own trailing newline, so ["Too short", "No match"] shows
                    // as "Too short\nNo match\n".
                    StringBuilder stringBuilder = new StringBuilder();
                    List<String> errorList = response.getErrorList();
                    Log.e("Error",response.getMessage());
                    for (String err:errorList) {
                        stringBuilder.append(err).append("\n");
                    }
                    errorMessage.setText(stringBuilder.toString());
                }
                if (response.getSuccess()) {
                    navigateToLogin(response);
                }
            }

        });
        viewModel.changePasswordResult.observe(getViewLifecycleOwner(), new Observer<ChangePasswordState>() {
            @Override
            public void onChanged(ChangePasswordState loginFormState) {
                if(loginFormState== null){return;}
                // The same error resource goes to both fields; a null one leaves earlier errors
                // shown.
                changeButton.setEnabled(loginFormState.enabled);
                if (loginFormState.errorResId!= null) {
                    password1.setError(getString(loginFormState.errorResId));
                    password2.setError(getString(loginFormState.errorResId));
                }
            }
        });
        password2.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId,
                                          KeyEvent event) {
                // Unlike the button, Done does not show the progress bar; returning false leaves
                // the action unconsumed so default handling still runs.
                if (actionId== EditorInfo.IME_ACTION_DONE) {
                    viewModel.changePassword(user.getToken(),password1.getText().toString(),password2.getText().toString(),prefs.getString("userName", ""));
                }
                return false;
            }
        });
        return root;
    }

    private void navigateToLogin(ApiResponse response){
        // Only flow id 2 opens the login screen; other ids keep the user on this form.
        if(response.getFlowId() == 2) {
            startActivity(new Intent(this.getContext(), LoginActivity.class));
        }
    }

}
