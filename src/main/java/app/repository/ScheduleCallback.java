/*
 * Observer that casts each emission to ApiScheduleResponse and writes it into the view model's
 * schedule holder, in the same way ProfileCallback handles profile. Failures are only logged, so
 * schedule keeps its previous value.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;
import com.school.mobile.api.ApiScheduleResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ScheduleViewModel;

public class ScheduleCallback implements Observer {
    public final ScheduleViewModel dataSource;

    public ScheduleCallback(ScheduleRepository repository, ScheduleViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // After this cast, schedule is cast to MutableLiveData for setValue; either cast throws
        // ClassCastException on a mismatched type, and setValue must run on the main thread.
        ApiResponse response = (ApiScheduleResponse) o;
        ((MutableLiveData) this.dataSource.schedule).setValue(response);
        Log.e("ScheduleRepository", "" + response.getSuccess());
    }

    @Override
    public void onError(Throwable e) {

        Log.e("ScheduleRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("ScheduleRepository", "complete");
    }
}
