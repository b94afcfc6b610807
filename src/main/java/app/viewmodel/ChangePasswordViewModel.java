/*
 * Submits a password change through the shared AccountRepository's api and exposes state and
 * response LiveData for the screen. The constructor creates the repository singleton if it is
 * still null. A call runs on the io scheduler and is observed on the main thread. Its outcome goes
 * to a ChangePasswordCallback holding the repository, this view model and a fresh LiveData.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import app.state.ChangePasswordState;
import com.school.mobile.api.ApiResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.AccountRepository;
import app.repository.ChangePasswordCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ChangePasswordViewModel extends AndroidViewModel {

    public AccountRepository repository;
    public MutableLiveData<ChangePasswordState> changePasswordResult = new MutableLiveData<>();
    public MutableLiveData<ApiResponse> changePasswordResponse = new MutableLiveData<>();

    public ChangePasswordViewModel(Application application) {
        super(application);
        if(AccountRepository.instance==null){
            AccountRepository.instance = new AccountRepository();
        }
        repository = AccountRepository.instance;
    }

    public MutableLiveData<ApiResponse> changePassword(String username, String currentPass, String newPass, String confirmPass) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            // No session cookie is sent here: the username goes in twice, followed by the three
            // password fields as given.
            repository.api.changePassword(username, username, currentPass, newPass, confirmPass)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new ChangePasswordCallback(repository, this, liveData));
        } catch (Exception e) {
            Log.e("error block", "error is thrown");
            e.printStackTrace();
        }
        // Returned at once, before any reply; it is the changePasswordResponse field, not the
        // local liveData.
        return changePasswordResponse;
    }
}
