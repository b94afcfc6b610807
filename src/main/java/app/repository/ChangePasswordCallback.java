/*
 * Observer for a password-change call that publishes every outcome to both the view model's
 * changePasswordResponse and a LiveData given at construction. A server reply is forwarded
 * unchanged, while a failure is replaced by a response built locally. On both paths the view
 * model's holder is set first, so its observers run before those of liveData.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ChangePasswordViewModel;

import java.util.Collections;

public class ChangePasswordCallback implements Observer {
    public final ChangePasswordViewModel dataSource;
    public final MutableLiveData liveData;

    public ChangePasswordCallback(AccountRepository repository, ChangePasswordViewModel dataSource, MutableLiveData liveData) {
        this.dataSource = dataSource;
        this.liveData = liveData;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ApiResponse response = (ApiResponse) o;
        Log.e("res|", response.getMessage());
        dataSource.changePasswordResponse.setValue(response);
        liveData.setValue(response);
    }



    /**
     * A failed call reaches both holders as an unsuccessful response, so the screen shows it.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("ChangePasswordRepository", "error" + e.getMessage());
        ApiResponse response = new ApiResponse();
        // The same fixed message becomes the single entry of the error list, and
        // Collections.singletonList makes that list unmodifiable.
        response.setMessage("Something has gone wrong. Please try later.");
        response.setErrorList(Collections.singletonList(response.getMessage()));
        dataSource.changePasswordResponse.setValue(response);
        liveData.setValue(response);
    }

    @Override
    public void onComplete() {

    }
}
