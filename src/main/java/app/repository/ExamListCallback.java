/*
 * Observer that casts each exam-list emission to ApiExamResponse and hands it, typed as
 * ApiResponse, to ExamViewModel.handleResponse. ExamResultCallback and ExamResultSheetCallback
 * feed the same method.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiExamResponse;
import com.school.mobile.api.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ExamViewModel;

public class ExamListCallback implements Observer {
    public final ExamViewModel dataSource;

    public ExamListCallback(ExamRepository repository, ExamViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // The cast checks the runtime type, so any other emission throws ClassCastException before
        // the view model sees it.
        ApiResponse response = (ApiExamResponse) o;
        this.dataSource.handleResponse(response);
        // This is logged only after handleResponse returns, so an exception thrown there skips the
        // log line.
        Log.e("ExamListRepository", "" + response.getSuccess());
    }

    @Override
    public void onError(Throwable e) {

        Log.e("ExamListRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("ExamListRepository", "complete");
    }
}
