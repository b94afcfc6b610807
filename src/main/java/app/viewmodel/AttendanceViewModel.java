package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiAttendanceResponse;

import f.p.a;
import f.p.o_2;

import app.repository.AttendanceCallback;
import app.repository.AttendanceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttendanceViewModel extends a {

    public AttendanceRepository repository;

    public o_2<ApiAttendanceResponse> attendance = new o_2<>();

    public AttendanceViewModel(Application application){
        super(application);

        // One shared repository instance, created lazily on first use.
        if(AttendanceRepository.instance==null){
            AttendanceRepository.instance = new AttendanceRepository();
        }
        repository = AttendanceRepository.instance;
    }

    public LiveData<ApiAttendanceResponse> getAttendance(String cookie, int cnt, String scrollId){
        new o_2<>();
        try {
            // The session id goes in as a JSESSIONID cookie value, twice. cnt and scrollId pass
            // through unchanged.
            repository.api.getStudentAttendance("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt, scrollId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new AttendanceCallback(repository, this));
        } catch (Exception e) {
            // Failures are only logged, and attendance is returned regardless.
            Log.e("AttendaceRepository", "error is thrown|" + e.getMessage());
        }
        return attendance;
    }
}
