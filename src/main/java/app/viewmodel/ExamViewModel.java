package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiExamResponse;
import com.school.mobile.api.ApiExamResultResponse;
import com.school.mobile.api.ApiResponse;

import f.p.a;
import f.p.o_2;

import app.repository.ExamListCallback;
import app.repository.ExamRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExamViewModel extends a {

    public ExamRepository repository;
    public o_2<ApiExamResultResponse> examResults = new o_2<>();
    public o_2<ApiExamResponse> exams = new o_2<>();

    public ExamViewModel(Application application){
        super(application);
        new o_2<>();
        new o_2<>();
        // One shared repository instance, created lazily on first use.
        if(ExamRepository.instance==null){
            ExamRepository.instance = new ExamRepository();
        }
        repository = ExamRepository.instance;
    }

    public LiveData<ApiExamResponse> getExams(String cookie, int cnt, int exam_id, int subject_id){
        new o_2<>();
        try {
            // The session id goes in as a JSESSIONID cookie value, twice. cnt, exam_id and
            // subject_id pass through unchanged.
            repository.api.getExamList("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt, exam_id, subject_id)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ExamListCallback(repository, this));
        } catch (Exception e) {
            Log.e("ExamListRepository", "error is thrown|" + e.getMessage());
        }
        return exams;
    }

    /**
     * Results go to examResults. Every other ApiResponse is cast to ApiExamResponse, so any other
     * subtype throws ClassCastException.
     */
    public void handleResponse(ApiResponse response){
        if(response instanceof ApiExamResultResponse){
            examResults.h((ApiExamResultResponse)response);
        }else{
            exams.h((ApiExamResponse)response);
        }
    }

}
