/*
 * Observer that casts each emission to ApiResponse and passes it to handleLoginResult, the same
 * method name LoginCallback calls, so both routes reach LoginViewModel. Failures are only logged,
 * under the LoginRepository tag.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.LoginViewModel;

public class LoginFcmCallback implements Observer {
    public final LoginViewModel dataSource;

    public LoginFcmCallback(LoginRepository repository, LoginViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ApiResponse response = (ApiResponse) o;
        // The argument's static type here is ApiResponse, whereas LoginCallback passes a
        // LoggedInUser.
        this.dataSource.handleLoginResult(response);
        Log.e("LoginRepository", "" + response.getSuccess());
    }

    @Override
    public void onError(Throwable e) {
        Log.e("LoginRepository", "here in complete" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("LoginRepository", "here in complete");
    }
}
