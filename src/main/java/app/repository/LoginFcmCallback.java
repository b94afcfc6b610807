package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;

import l.a.f_2;
import l.a.j.b;

import app.viewmodel.LoginViewModel;

/**
 * Same flow as LoginCallback, but the payload handed to handleLoginResult is an ApiResponse.
 */
public class LoginFcmCallback implements f_2 {
    public final LoginViewModel dataSource;

    public LoginFcmCallback(LoginRepository repository, LoginViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void b(b d) {

    }

    @Override
    public void d(Object o) {
        // A payload of any other type throws ClassCastException before the view model sees it.
        ApiResponse response = (ApiResponse) o;
        this.dataSource.handleLoginResult(response);
        Log.e("LoginRepository", "" + response.getSuccess());
    }

    /**
     * Errors are only logged, and handleLoginResult is not called.
     */
    @Override
    public void c(Throwable e) {
        Log.e("LoginRepository", "here in complete" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void a() {
        Log.e("LoginRepository", "here in complete");
    }
}
