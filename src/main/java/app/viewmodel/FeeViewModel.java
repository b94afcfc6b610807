/*
 * Fetches student fee data through the shared FeeRepository's api, which is created on first
 * construction if it is still null. getFee sends the session cookie with cnt, runs on the io
 * scheduler and is observed on the main thread. It hands the outcome to a FeeCallback along with
 * the repository, a fresh LiveData and this view model.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiFeeResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.FeeCallback;
import app.repository.FeeRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class FeeViewModel extends AndroidViewModel {

    public FeeRepository repository;
    public MutableLiveData<ApiFeeResponse> fee = new MutableLiveData<>();

    public FeeViewModel(Application application) {
        super(application);
        if(FeeRepository.instance==null){
            FeeRepository.instance = new FeeRepository();
        }
        repository = FeeRepository.instance;
    }

    public LiveData<ApiFeeResponse> getFee(String cookie, int cnt) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            repository.api.getStudentFee("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new FeeCallback(repository, liveData, this));
        } catch (Exception e) {
            Log.e("FeeRepository", "error is thrown|" + e.getMessage());
        }
        // The fee field is returned before the reply arrives, and also after a logged failure to
        // build the call.
        return fee;
    }
}
