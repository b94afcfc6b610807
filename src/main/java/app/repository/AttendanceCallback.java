/*
 * Observer that turns an attendance response's day-to-status detail map into a list of
 * MonthAttendance entries, stores that list back on the response, and then publishes the response
 * through the view model's attendance LiveData. The list is attached before setValue, so observers
 * always receive it already filled.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiAttendanceResponse;

import com.attendance.calendar.model.MonthAttendance;
import app.viewmodel.AttendanceViewModel;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Map;

public class AttendanceCallback implements Observer {
    public final AttendanceViewModel dataSource;

    public AttendanceCallback(AttendanceRepository repository, AttendanceViewModel attendanceViewModel) {
        this.dataSource = attendanceViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onComplete() {
        Log.e("AttendaceRepository", "complete");
    }

    @Override
    public void onNext(Object o) {
        ApiAttendanceResponse response = (ApiAttendanceResponse) o;
        // detail maps day numbers to attendance status
        ArrayList<MonthAttendance> attendanceEntries = new ArrayList<>();
        // Entries are added in the map's own iteration order, so the list comes out sorted by day
        // only if detail iterates in that order.
        for (Map.Entry<String, String> entry : response.getDetail().entrySet()) {
            // Each key is parsed as a decimal number: "07" becomes 7, while a key such as "7a"
            // throws NumberFormatException and the response is never published.
            attendanceEntries.add(new MonthAttendance(Integer.parseInt(entry.getKey()), entry.getValue()));
        }
        response.setMonthAttendance(attendanceEntries);
        dataSource.attendance.setValue(response);

        Log.e("AttendaceRepository", "" + response.getSuccess());

    }

    /**
     * Errors are only logged, so attendance keeps its earlier value.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("AttendaceRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

}
