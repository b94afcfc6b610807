package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiResponse;
import com.school.mobile.api.ApiScheduleResponse;

import f.p.o_2;
import l.a.f_2;
import l.a.j.b;

import app.viewmodel.ScheduleViewModel;

/**
 * Pushes the schedule response into the view model's schedule field. The repository argument is
 * not stored.
 */
public class ScheduleCallback implements f_2 {
    public final ScheduleViewModel dataSource;

    public ScheduleCallback(ScheduleRepository repository, ScheduleViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void b(b d) {

    }

    @Override
    public void d(Object o) {
        // A payload that is not ApiScheduleResponse throws ClassCastException before schedule is
        // touched.
        ApiResponse response = (ApiScheduleResponse) o;
        ((o_2) this.dataSource.schedule).h(response);
        Log.e("ScheduleRepository", "" + response.getSuccess());
    }

    /**
     * Errors are only logged, so schedule keeps its earlier value.
     */
    @Override
    public void c(Throwable e) {

        Log.e("ScheduleRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void a() {
        Log.e("ScheduleRepository", "complete");
    }
}
