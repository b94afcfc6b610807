/*
 * Observer that publishes each fee response first to a LiveData given at construction and then to
 * the view model's fee field. Errors are only logged, leaving both holders as they were.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiFeeResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.FeeViewModel;

public class FeeCallback implements Observer {
    public final MutableLiveData liveData;
    public final FeeViewModel dataSource;

    public FeeCallback(FeeRepository repository, MutableLiveData liveData, FeeViewModel feeViewModel) {
        this.liveData = liveData;
        this.dataSource = feeViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Log.e("FeeRepository","complete");
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not an ApiFeeResponse throws here, before either holder is set.
        ApiFeeResponse response=(ApiFeeResponse) o;
        // setValue must be called on the main thread.
        liveData.setValue(response);
        dataSource.fee.setValue(response);


    }

    @Override
    public void onError(Throwable e) {
        Log.e("FeeRepository","error"+e.getMessage());
        e.printStackTrace();
    }

}
