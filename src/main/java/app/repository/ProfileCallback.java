/*
 * Observer that casts each emission to ApiProfileResponse and publishes it through the view
 * model's profile holder. Errors and completion are only logged.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiProfileResponse;
import com.school.mobile.api.ApiResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ProfileViewModel;

public class ProfileCallback implements Observer {
    public final ProfileViewModel dataSource;

    public ProfileCallback(ProfileRepository repository, ProfileViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // profile is cast to MutableLiveData before setValue, so the update works only if the
        // object held there is one; otherwise it throws ClassCastException. setValue also needs
        // the main thread.
        ApiResponse response = (ApiProfileResponse) o;
        ((MutableLiveData) this.dataSource.profile).setValue(response);
        Log.e("ProfileRepository", "" + response.getSuccess());
    }

    @Override
    public void onError(Throwable e) {

        Log.e("ProfileRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("ProfileRepository", "complete");
    }
}
