/*
 * Observer that follows the same steps as ExamResultCallback: it casts each emission to
 * ApiExamResultResponse, passes it to ExamViewModel.handleResponse and logs the success flag.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiExamResultResponse;
import com.school.mobile.api.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ExamViewModel;

public class ExamResultSheetCallback implements Observer {
    public final ExamViewModel dataSource;

    public ExamResultSheetCallback(ExamRepository repository, ExamViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        ApiResponse response = (ApiExamResultResponse) o;
        // handleResponse receives the same declared type here as it does from the list and result
        // observers.
        this.dataSource.handleResponse(response);
        Log.e("ExamResultRepository", "" + response.getSuccess());
    }

    @Override
    public void onError(Throwable e) {

        // Errors are only logged and handleResponse is not called, so the view model gets no
        // failure signal.
        Log.e("ExamResultRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("ExamResultRepository", "complete");
    }
}
