/*
 * Loads one page of student diary entries through the shared DiaryRepository's api. The request
 * runs on the io scheduler, and its outcome is delivered on the main thread to a DiaryCallback
 * that holds the repository, a fresh LiveData and this view model. The constructor creates the
 * repository singleton only if it is still null.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiDiaryResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.DiaryCallback;
import app.repository.DiaryRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class DiaryViewModel extends AndroidViewModel {

    public DiaryRepository repository;
    public MutableLiveData<ApiDiaryResponse> diary = new MutableLiveData<>();

    public DiaryViewModel(Application application) {
        super(application);
        if(DiaryRepository.instance==null){
            DiaryRepository.instance = new DiaryRepository();
        }
        repository = DiaryRepository.instance;
    }

    public LiveData<ApiDiaryResponse> getDiary(String cookie, int cnt, String scrollId) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            repository.api.getStudentDiary("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt, scrollId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new DiaryCallback(repository, liveData, this));
        } catch (Exception e) {
            Log.e("DiaryRepository", "error is thrown|" + e.getMessage());
        }
        // The diary field is returned at once, even when building the call threw and the error was
        // only logged.
        return diary;
    }
}
