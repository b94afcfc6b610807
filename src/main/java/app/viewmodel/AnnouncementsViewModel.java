/*
 * Fetches one page of announcements through the shared AnnouncementRepository's api and exposes
 * the result as LiveData. The constructor creates the repository singleton only if it is still
 * null, so every view model reuses one instance. Each request runs on the io scheduler and is
 * observed on the main thread. Its outcome goes to an AnnouncementCallback holding the repository,
 * a fresh LiveData and this view model.
 */
package app.viewmodel;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.LiveData;

import com.school.mobile.api.ApiAnnouncementResponse;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import app.repository.AnnouncementCallback;
import app.repository.AnnouncementRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class AnnouncementsViewModel extends AndroidViewModel {

    public AnnouncementRepository repository;
    public MutableLiveData<ApiAnnouncementResponse> announcements = new MutableLiveData<>();

    public AnnouncementsViewModel(Application application) {
        super(application);
        if(AnnouncementRepository.instance==null){
            AnnouncementRepository.instance = new AnnouncementRepository();
        }
        repository = AnnouncementRepository.instance;
    }

    public LiveData<ApiAnnouncementResponse> getAnnouncements(String cookie, int cnt, String scrollId) {
        MutableLiveData liveData = new MutableLiveData<>();
        try {
            repository.api.getParentAnnouncements("JSESSIONID=" + cookie, "JSESSIONID=" + cookie, cnt, scrollId)
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).unsubscribeOn(Schedulers.io())
                    .subscribe(new AnnouncementCallback(repository, liveData, this));
        } catch (Exception e) {
            Log.e("NotificationsRepository", "error is thrown|" + e.getMessage());
        }
        // Returned before the reply arrives; it is the announcements field, not the local liveData
        // given to the callback.
        return announcements;
    }
}
