/*
 * Sends a forgot-password request for an email through the shared PasswordRepository's api,
 * created here if it is still null, and exposes state and response LiveData. The request runs on
 * the io scheduler and is observed on the main thread. Its outcome goes to a
 * ForgotPasswordCallback holding the repository, this view model and a fresh LiveData.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import app.state.ForgotPasswordState;
import com.school.mobile.api.ApiResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.ForgotPasswordCallback;
import app.repository.PasswordRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ForgotPasswordViewModel extends AndroidViewModel {

    public PasswordRepository repository;
    public MutableLiveData<ForgotPasswordState> forgotPasswordState = new MutableLiveData<>();
    public String email;
    public MutableLiveData<ApiResponse> forgotPasswordResponse = new MutableLiveData<>();

    public ForgotPasswordViewModel(Application application) {
        super(application);
        if(PasswordRepository.instance==null){
            PasswordRepository.instance = new PasswordRepository();
        }
        repository = PasswordRepository.instance;
    }

    /**
     * The email parameter shadows the email field, which this method leaves unchanged; the
     * forgotPasswordResponse field is returned at once.
     */
    public MutableLiveData<ApiResponse> forgotPassword(String email) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            repository.api.forgotPassword(email).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ForgotPasswordCallback(repository, this, liveData));
        } catch (Exception e) {
            Log.e("error block", "error is thrown");
            e.printStackTrace();
        }
        return forgotPasswordResponse;
    }
}
