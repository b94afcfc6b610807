/*
 * Observer for a forgot-password request that sends every outcome to the view model's
 * forgotPasswordResponse and then to a LiveData passed in at construction, so view-model observers
 * are notified first. A server reply is forwarded unchanged; on failure a newly created
 * ApiResponse is published in its place.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ForgotPasswordViewModel;

public class ForgotPasswordCallback implements Observer {
    public final ForgotPasswordViewModel dataSource;
    public final MutableLiveData liveData;

    public ForgotPasswordCallback(PasswordRepository repository, ForgotPasswordViewModel dataSource, MutableLiveData liveData) {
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
        dataSource.forgotPasswordResponse.setValue(response);
        liveData.setValue(response);
    }



    /**
     * A failed call reaches both holders as an unsuccessful response, so the screen shows it.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("ForgotPasswordRepository", "error" + e.getMessage());
        // No fields are set on this response here, so its message and error list are whatever
        // ApiResponse's no-arg constructor leaves.
        ApiResponse response = new ApiResponse();
        dataSource.forgotPasswordResponse.setValue(response);
        liveData.setValue(response);
    }

    @Override
    public void onComplete() {

    }
}
