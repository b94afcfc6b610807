package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiScheduleResponse;

import f.p.a;
import f.p.o_2;

import app.repository.ScheduleCallback;
import app.repository.ScheduleRepository;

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
                    .d(l.a.n.a.a_4).a(l.a.i.a.a.a()).e(l.a.n.a.a_4)
                    .b(new ScheduleCallback(repository, this));
        } catch (Exception e) {
            // Failures are only logged, and schedule is returned regardless.
            Log.e("ScheduleRepository", "error is thrown|" + e.getMessage());
        }
        return schedule;
    }


}
