package app.viewmodel;

import android.app.Application;
import android.util.Log;

import app.state.ChangePasswordState;
import com.school.mobile.api.ApiResponse;

import f.p.a;
import f.p.o_2;

import app.repository.AccountRepository;
import app.repository.ChangePasswordCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordViewModel extends a {

    public AccountRepository repository;
    public o_2<ChangePasswordState> changePasswordResult = new o_2<>();
    public o_2<ApiResponse> changePasswordResponse = new o_2<>();

    public ChangePasswordViewModel(Application application) {
        super(application);
        // One repository instance is shared by all view models, created lazily by whichever needs
        // it first.
        if(AccountRepository.instance==null){
            AccountRepository.instance = new AccountRepository();
        }
        repository = AccountRepository.instance;
    }

    public o_2<ApiResponse> changePassword(String username, String currentPass, String newPass, String confirmPass) {
        o_2 liveData = new o_2<>();
        try {
            // The username fills both of the first two arguments.
            repository.api.changePassword(username, username, currentPass, newPass, confirmPass)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ChangePasswordCallback(repository, this, liveData));
        } catch (Exception e) {
            Log.e("error block", "error is thrown");
            e.printStackTrace();
        }
        // Exceptions while starting the request are logged and swallowed, so this field is
        // returned either way.
        return changePasswordResponse;
    }
}
