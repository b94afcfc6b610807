/*
 * Loads a list of exams through the shared ExamRepository's api and routes replies into one of two
 * LiveData fields. getExams starts the request on the io scheduler, observed on the main thread,
 * with an ExamListCallback that holds this view model. handleResponse then sorts each reply by its
 * type. The constructor creates the repository singleton if it is still null.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiExamResponse;
import com.school.mobile.api.ApiExamResultResponse;
import com.school.mobile.api.ApiResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.ExamListCallback;
import app.repository.ExamRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamViewModel extends AndroidViewModel {

    public ExamRepository repository;
    public MutableLiveData<ApiExamResultResponse> examResults = new MutableLiveData<>();
    public MutableLiveData<ApiExamResponse> exams = new MutableLiveData<>();

    public ExamViewModel(Application application){
        super(application);
        if(ExamRepository.instance==null){
            ExamRepository.instance = new ExamRepository();
        }
        repository = ExamRepository.instance;
    }

    public LiveData<ApiExamResponse> getExams(String cookie, int cnt, int exam_id, int subject_id){
        try {
            repository.api.getExamList("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt, exam_id, subject_id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ExamListCallback(repository, this));
        } catch (Exception e) {
            Log.e("ExamListRepository", "error is thrown|" + e.getMessage());
        }
        return exams;
    }

    /**
     * An ApiExamResultResponse goes to examResults. Anything else is cast to ApiExamResponse and
     * set on exams, so another subtype throws ClassCastException and a null reply sets exams to
     * null.
     */
    public void handleResponse(ApiResponse response){
        if(response instanceof ApiExamResultResponse){
            examResults.setValue((ApiExamResultResponse)response);
        }else{
            exams.setValue((ApiExamResponse)response);
        }
    }

}
