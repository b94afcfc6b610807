/*
 * Observer that forwards each diary response unchanged, first to a LiveData passed in at
 * construction and then to the view model's diary field. Errors are only logged, leaving both
 * holders as they were.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiDiaryResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.DiaryViewModel;

import java.util.ArrayList;

public class DiaryCallback implements Observer {
    public final MutableLiveData liveData;
    public final DiaryViewModel dataSource;

    public DiaryCallback(DiaryRepository repository, MutableLiveData liveData, DiaryViewModel diaryViewModel) {
        this.liveData = liveData;
        this.dataSource = diaryViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Log.e("DiaryRepository","complete");
    }

    @Override
    public void onNext(Object o) {
        // An emission of any other type fails this cast with ClassCastException before either
        // holder changes.
        ApiDiaryResponse response=(ApiDiaryResponse) o;
        // setValue requires the main thread, so emissions must arrive there.
        liveData.setValue(response);
        new ArrayList<>();
        dataSource.diary.setValue(response);

    }

    @Override
    public void onError(Throwable e) {
        Log.e("DiaryRepository","error"+e.getMessage());
        e.printStackTrace();
    }

}
