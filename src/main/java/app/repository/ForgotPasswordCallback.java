package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;

import f.p.o_2;
import l.a.f_2;
import l.a.j.b;

import app.viewmodel.ForgotPasswordViewModel;

/**
 * Delivers the forgot-password response. The repository argument is accepted but not stored.
 */
public class ForgotPasswordCallback implements f_2 {
    public final ForgotPasswordViewModel dataSource;
    public final o_2 liveData;

    public ForgotPasswordCallback(PasswordRepository repository, ForgotPasswordViewModel dataSource, o_2 liveData) {
        this.dataSource = dataSource;
        this.liveData = liveData;
    }

    @Override
    public void b(b d) {

    }

    @Override
    public void d(Object o) {
        // A payload of any other type throws ClassCastException before either holder is updated.
        ApiResponse response = (ApiResponse) o;
        Log.e("res|", response.getMessage());
        dataSource.forgotPasswordResponse.h(response);
        liveData.h(response);
    }



    /**
     * A failed call reaches both holders as an unsuccessful response, so the screen shows it.
     */
    @Override
    public void c(Throwable e) {
        Log.e("ForgotPasswordRepository", "error" + e.getMessage());
        ApiResponse response = new ApiResponse();
        dataSource.forgotPasswordResponse.h(response);
        liveData.h(response);
    }

    @Override
    public void a() {

    }
}
