/*
 * Runs when the Firebase instance-id token request finishes after login. On success it sends the
 * FCM token to the server with the user's session. It then stores the user, now carrying the
 * token, as JSON in the login editor. On failure nothing is sent or stored.
 */
package app.login;

import android.util.Log;

import com.google.gson.Gson;
import com.school.mobile.activity.LoginActivity;
import com.school.mobile.api.LoggedInUser;


import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.InstanceIdResult;

import app.repository.LoginFcmCallback;
import app.repository.LoginRepository;
import app.viewmodel.LoginViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FcmTokenSaveCallback implements OnCompleteListener<InstanceIdResult> {
    public final LoggedInUser loggedInUser;
    public final LoginActivity.LoginHandler loginListener;

    public FcmTokenSaveCallback(LoginActivity.LoginHandler loginListener, LoggedInUser loggedInUser) {
        this.loginListener = loginListener;
        this.loggedInUser = loggedInUser;
    }

    @Override
    public void onComplete(Task<InstanceIdResult> task) {
        if (task.isSuccessful()) {
            String fcmtoken = task.getResult().getToken();
            Log.e("LoginActivity", "FcmToken|" + fcmtoken);
            LoginViewModel loginViewModel = loginListener.loginActivity.viewModel;
            String token = loggedInUser.getToken();
            int userId = loggedInUser.getUserId();
            Log.e("LoginViewModel", "userId|" + userId + "|fcmtoken|" + fcmtoken);
            LoginRepository loginRepository = loginViewModel.repository;
            Log.e("LoginActivity", "userId|" + userId + "|fcmtoken|" + fcmtoken);
            try {
                // The login token goes in as a JSESSIONID cookie value in both header arguments.
                // The request runs on the io scheduler, and LoginFcmCallback receives the result
                // on the main thread.
                loginRepository.api.saveFcmtoken("JSESSIONID=" + token, "JSESSIONID=" + token, userId, fcmtoken)
                        .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                        .subscribe(new LoginFcmCallback(loginRepository, loginViewModel));
            } catch (Exception e) {
                // Only exceptions thrown while building or subscribing land here; the local save
                // below runs either way.
                Log.e("LoginRepository", "error is thrown");
                e.printStackTrace();
            }
            // Stored right after subscribing, before the server answers, so the saved user carries
            // the token even if the request later fails.
            loggedInUser.setFcmtoken(fcmtoken);
            String uniqueInput = new Gson().toJson(loggedInUser);
            loginListener.editor.putString("loggedInUser", uniqueInput);
            // commit writes synchronously on the calling thread.
            loginListener.editor.commit();
        }
        else {
            task.getException();
        }
    }


}
