/*
 * Observer that casts each login emission to LoggedInUser, gives it to
 * LoginViewModel.handleLoginResult and then logs its success flag. Errors are logged with a stack
 * trace and do not reach the view model.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.LoggedInUser;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.LoginViewModel;

public class LoginCallback implements Observer {
    public final LoginViewModel dataSource;

    public LoginCallback(LoginRepository repository, LoginViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // An emission of a different type throws ClassCastException here, before handleLoginResult
        // runs.
        LoggedInUser loggedInUser = (LoggedInUser) o;
        this.dataSource.handleLoginResult(loggedInUser);
        Log.e("ParentRepository", "" + loggedInUser.getSuccess());
    }

    @Override
    public void onError(Throwable e) {
        Log.e("err", "here in complete" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("completed", "here in complete");
    }
}
