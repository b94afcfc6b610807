package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiFeeResponse;

import f.p.o_2;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.FeeViewModel;

/**
 * Sends a fee response to the caller's liveData first, then to the view model's fee.
 */
public class FeeCallback implements Observer {
    public final o_2 liveData;
    public final FeeViewModel dataSource;

    public FeeCallback(FeeRepository repository, o_2 liveData, FeeViewModel feeViewModel) {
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
        // A payload of any other type throws ClassCastException before either holder changes.
        ApiFeeResponse response=(ApiFeeResponse) o;
        liveData.h(response);
        dataSource.fee.h(response);


    }

    /**
     * Errors are only logged, so both holders keep their earlier values.
     */
    @Override
    public void onError(Throwable e) {
        Log.e("FeeRepository","error"+e.getMessage());
        e.printStackTrace();
    }

}
