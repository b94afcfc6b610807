/*
 * Observer that casts each emission to ApiExamResultResponse and passes it to
 * ExamViewModel.handleResponse, the same method the exam-list observer uses. Failures are only
 * logged, so the view model is not told about them.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiExamResultResponse;
import com.school.mobile.api.ApiResponse;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.ExamViewModel;

public class ExamResultCallback implements Observer {
    public final ExamViewModel dataSource;

    public ExamResultCallback(ExamRepository repository, ExamViewModel dataSource) {
        this.dataSource = dataSource;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Object o) {
        // Casting to ApiExamResultResponse rejects an ApiExamResponse, even though both types are
        // afterwards handled only as ApiResponse.
        ApiResponse response = (ApiExamResultResponse) o;
        this.dataSource.handleResponse(response);
        Log.e("ExamResultRepository", "" + response.getSuccess());
    }

    @Override
    public void onError(Throwable e) {

        // Shares the ExamResultRepository tag with ExamResultSheetCallback, so log lines from the
        // two cannot be told apart by tag.
        Log.e("ExamResultRepository", "error" + e.getMessage());
        e.printStackTrace();
    }

    @Override
    public void onComplete() {
        Log.e("ExamResultRepository", "complete");
    }
}
