/*
 * Requests one page of student attendance from the shared AttendanceRepository's api and hands the
 * outcome to an AttendanceCallback built with the repository and this view model. The constructor
 * creates the repository singleton only when it is still null, so every caller reuses one
 * instance.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiAttendanceResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.AttendanceCallback;
import app.repository.AttendanceRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AttendanceViewModel extends AndroidViewModel {

    public AttendanceRepository repository;

    public MutableLiveData<ApiAttendanceResponse> attendance = new MutableLiveData<>();

    public AttendanceViewModel(Application application){
        super(application);

        if(AttendanceRepository.instance==null){
            AttendanceRepository.instance = new AttendanceRepository();
        }
        repository = AttendanceRepository.instance;
    }

    public LiveData<ApiAttendanceResponse> getAttendance(String cookie, int cnt, String scrollId){
        try {
            // The session id is sent as a "JSESSIONID=" cookie string, passed twice, and cnt and
            // scrollId pick the page. Errors while building the call are only logged, and the
            // attendance field is still returned.
            repository.api.getStudentAttendance("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt, scrollId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new AttendanceCallback(repository, this));
        } catch (Exception e) {
            Log.e("AttendaceRepository", "error is thrown|" + e.getMessage());
        }
        return attendance;
    }
}
