/*
 * Fetches the schedule for one section through the shared ScheduleRepository's api, which is
 * created on first construction if it is still null. getSchedule sends the session cookie with a
 * sectionId rather than paging values, runs on the io scheduler and is observed on the main
 * thread. It passes the outcome to a ScheduleCallback holding the repository and this view model.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiScheduleResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.ScheduleCallback;
import app.repository.ScheduleRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScheduleViewModel extends AndroidViewModel {
    public ScheduleRepository repository;

    public MutableLiveData<ApiScheduleResponse> schedule = new MutableLiveData<>();


    public ScheduleViewModel(Application application){
        super(application);
        if(ScheduleRepository.instance==null){
            ScheduleRepository.instance = new ScheduleRepository();
        }
        repository = ScheduleRepository.instance;
    }

    public LiveData<ApiScheduleResponse> getSchedule(String cookie, int sectionId){
        try {
            repository.api.getSectionSchedule("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, sectionId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ScheduleCallback(repository, this));
        } catch (Exception e) {
            Log.e("ScheduleRepository", "error is thrown|" + e.getMessage());
        }
        // Returned at once, even if building the call threw; that exception is only logged.
        return schedule;
    }


}
