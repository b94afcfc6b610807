package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiFeeResponse;

import f.p.o_2;
import l.a.f_2;
import l.a.j.b;

import app.viewmodel.FeeViewModel;

/**
 * Sends a fee response to the caller's liveData first, then to the view model's fee.
 */
public class FeeCallback implements f_2 {
    public final o_2 liveData;
    public final FeeViewModel dataSource;

    public FeeCallback(FeeRepository repository, o_2 liveData, FeeViewModel feeViewModel) {
        this.liveData = liveData;
        this.dataSource = feeViewModel;
    }

    @Override
    public void b(b d) {
    }

    @Override
    public void a() {
        Log.e("FeeRepository","complete");
    }

    @Override
    public void d(Object o) {
        // A payload of any other type throws ClassCastException before either holder changes.
        ApiFeeResponse response=(ApiFeeResponse) o;
        liveData.h(response);
        dataSource.fee.h(response);


    }

    /**
     * Errors are only logged, so both holders keep their earlier values.
     */
    @Override
    public void c(Throwable e) {
        Log.e("FeeRepository","error"+e.getMessage());
        e.printStackTrace();
    }

}
