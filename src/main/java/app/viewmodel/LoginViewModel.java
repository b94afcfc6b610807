/*
 * Logs a user in through the shared LoginRepository's api and publishes the outcome. login starts
 * the request on the io scheduler, observed on the main thread, with a LoginCallback that holds
 * this view model. handleLoginResult then sorts the reply into loginResult or loginError by its
 * type. The constructor creates the repository singleton only if it is still null.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.state.FormResult;
import com.school.mobile.api.ApiResponse;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import i.g.a.d.x.z;

import app.repository.LoginCallback;
import app.repository.LoginRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends AndroidViewModel {
    public LoginRepository repository;
    public MutableLiveData<LoggedInUser> loginResult = new MutableLiveData<>(); //Data
    public MutableLiveData<ApiResponse> loginError = new MutableLiveData<>(); //Api response for error or logged in response
    public MutableLiveData<FormResult> loginState = new MutableLiveData<>();
    public MutableLiveData<Student> student = new MutableLiveData<>();

    public LoginViewModel(Application application){
        super(application);
        if(LoginRepository.instance==null){
            LoginRepository.instance = new LoginRepository();
        }
        repository = LoginRepository.instance;
    }

    /**
     * Returns loginResult immediately; it changes only once a reply reaches handleLoginResult.
     * Errors while building the call are logged, and the same field is returned.
     */
    public LiveData<LoggedInUser> login(String username, String password){
        Log.e("LoginViewModel", "username|"+username);
        Log.e("actual call", "username|"+username);
        try {
            repository.api.getLogin(username, password).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new LoginCallback(repository, this));
        } catch (Exception e) {
            Log.e("error block", "error is thrown");
            e.printStackTrace();
        }
        return loginResult;
    }

    /**
     * Anything that is not a LoggedInUser, including null, is cast to ApiResponse and set on
     * loginError.
     */
    public void handleLoginResult(Object response){
        if(response instanceof LoggedInUser){
            LoggedInUser loggedInUser = (LoggedInUser) response;
            // Image paths get the school server's address as prefix only on success. An unsuccessful
            // user is still posted to loginResult unchanged.
            if(loggedInUser.getSuccess()){
                // For example, a logo path "logo.png" becomes the value of z.serverUrl() followed
                // by "/logo.png". Each child's photo path is prefixed the same way.
                loggedInUser.setLogoUrl(z.serverUrl() + "/" + loggedInUser.getLogoUrl());
                for(Student s: loggedInUser.getChildrenList()) {
                    s.setPhotoUrl(z.serverUrl() + "/" + s.getPhotoUrl());
                }
            }
            loginResult.setValue(loggedInUser);
        }else{
            loginError.setValue((ApiResponse) response);
        }
    }

}
