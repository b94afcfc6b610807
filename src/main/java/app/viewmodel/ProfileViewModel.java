/*
 * Requests the student profile through the shared ProfileRepository's api, creating that singleton
 * first if it is still null. getProfile sends the session id as a "JSESSIONID=" cookie string
 * twice with cnt, runs on the io scheduler and is observed on the main thread. It passes the
 * outcome to a ProfileCallback holding the repository and this view model.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiProfileResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.ProfileCallback;
import app.repository.ProfileRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ProfileViewModel extends AndroidViewModel {

    public ProfileRepository repository;

    public MutableLiveData<ApiProfileResponse> profile = new MutableLiveData<>();

    public ProfileViewModel(Application application){
        super(application);

        if(ProfileRepository.instance==null){
            ProfileRepository.instance = new ProfileRepository();
        }
        repository = ProfileRepository.instance;
    }

    public LiveData<ApiProfileResponse> getProfile(String cookie, int cnt){
        try {
            repository.api.getStudentProfile("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ProfileCallback(repository, this));
        } catch (Exception e) {
            Log.e("ProfileRepository", "error is thrown|" + e.getMessage());
        }
        // The profile field is returned at once, before any reply arrives.
        return profile;
    }

}
