package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiExamResponse;
import com.school.mobile.api.ApiResponse;

import l.a.f_2;
import l.a.j.b;

import app.viewmodel.ExamViewModel;

/**
 * Hands the exam list response to the same handleResponse that the result callbacks use.
 */
public class ExamListCallback implements f_2 {
    public final ExamViewModel dataSource;

    public ExamListCallback(ExamRepository repository, ExamViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void b(b d) {

    }

    @Override
    public void d(Object o) {
        // A payload that is not ApiExamResponse throws ClassCastException before handleResponse
        // runs.
        ApiResponse response = (ApiExamResponse) o;
        this.dataSource.handleResponse(response);
        Log.e("ExamListRepository", "" + response.getSuccess());
    }

    /**
     * Errors are only logged, and handleResponse is not called.
     */
    @Override
    public void c(Throwable e) {

        Log.e("ExamListRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void a() {
        Log.e("ExamListRepository", "complete");
    }
}
