package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiScheduleResponse;

import f.p.a;
import f.p.o_2;

import app.repository.ScheduleCallback;
import app.repository.ScheduleRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ScheduleViewModel extends a {
    public ScheduleRepository repository;

    public o_2<ApiScheduleResponse> schedule = new o_2<>();


    public ScheduleViewModel(Application application){
        super(application);
        // One shared repository instance, created lazily on first use.
        if(ScheduleRepository.instance==null){
            ScheduleRepository.instance = new ScheduleRepository();
        }
        repository = ScheduleRepository.instance;
    }

    public LiveData<ApiScheduleResponse> getSchedule(String cookie, int sectionId){
        new o_2<>();
        try {
            // The session id goes in as a JSESSIONID cookie value, twice. sectionId passes through
            // unchanged.
            repository.api.getSectionSchedule("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, sectionId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ScheduleCallback(repository, this));
        } catch (Exception e) {
            // Failures are only logged, and schedule is returned regardless.
            Log.e("ScheduleRepository", "error is thrown|" + e.getMessage());
        }
        return schedule;
    }


}
