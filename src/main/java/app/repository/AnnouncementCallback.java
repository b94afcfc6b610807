/*
 * RxJava observer that receives an announcement response and publishes it to two holders: a
 * LiveData passed in at construction and the view model's announcements field. Errors and
 * completion are only logged, so on failure both holders keep whatever value they had before.
 */
package app.repository;

import android.util.Log;

import com.school.mobile.api.ApiAnnouncementResponse;

import androidx.lifecycle.MutableLiveData;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import app.viewmodel.AnnouncementsViewModel;

public class AnnouncementCallback implements Observer {
    public final MutableLiveData liveData;
    public final AnnouncementsViewModel dataSource;

    public AnnouncementCallback(AnnouncementRepository repository, MutableLiveData liveData, AnnouncementsViewModel announcementsViewModel) {
        this.liveData = liveData;
        this.dataSource =announcementsViewModel;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        Log.e("NotificationsRepository","complete");
    }

    @Override
    public void onNext(Object o) {
        // Any emission that is not an ApiAnnouncementResponse makes this cast throw
        // ClassCastException before either holder is updated.
        ApiAnnouncementResponse response=(ApiAnnouncementResponse) o;
        // setValue must run on the main thread; because it dispatches to active observers at once,
        // observers of liveData see the response before observers of announcements.
        liveData.setValue(response);
        dataSource.announcements.setValue(response);

    }

    @Override
    public void onError(Throwable e) {
        Log.e("NotificationsRepository","error"+e.getMessage());
        e.printStackTrace();
    }

}
