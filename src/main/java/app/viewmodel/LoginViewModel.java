package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import app.state.FormResult;
import com.school.mobile.api.ApiResponse;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import f.p.a;
import f.p.o_2;
import i.g.a.d.x.z;

import app.repository.LoginCallback;
import app.repository.LoginRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class LoginViewModel extends a {
    public LoginRepository repository;
    public o_2<LoggedInUser> loginResult = new o_2<>(); //Data
    public o_2<ApiResponse> loginError = new o_2<>(); //Api response for error or logged in response
    public o_2<FormResult> loginState = new o_2<>();
    public o_2<Student> student = new o_2<>();

    public LoginViewModel(Application application){
        super(application);
        // One shared repository instance, created lazily by the first view model that needs it.
        if(LoginRepository.instance==null){
            LoginRepository.instance = new LoginRepository();
        }
        repository = LoginRepository.instance;
    }

    public LiveData<LoggedInUser> login(String username, String password){
        Log.e("LoginViewModel", "username|"+username);
        Log.e("actual call", "username|"+username);
        new o_2<>();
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
     * Any response that is not a LoggedInUser is cast to ApiResponse. Any other type throws
     * ClassCastException.
     */
    public void handleLoginResult(Object response){
        if(response instanceof LoggedInUser){
            LoggedInUser loggedInUser = (LoggedInUser) response;
            // Image paths get the school server's address as prefix only on success. An unsuccessful
            // user is still posted to loginResult unchanged.
            if(loggedInUser.getSuccess()){
                loggedInUser.setLogoUrl(z.serverUrl() + "/" + loggedInUser.getLogoUrl());
                // Each child photo path gets the same prefix, so getChildrenList must not be null
                // on success.
                for(Student s: loggedInUser.getChildrenList()) {
                    s.setPhotoUrl(z.serverUrl() + "/" + s.getPhotoUrl());
                }
            }
            loginResult.h(loggedInUser);
        }else{
            loginError.h((ApiResponse) response);
        }
    }

}
