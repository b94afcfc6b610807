// Stand-in for AndroidX AndroidViewModel: a ViewModel that knows the Application.
package androidx.lifecycle;

import android.app.Application;

public class AndroidViewModel extends ViewModel {
    // transient: keeps Gson out of the Application when a holder of this model is written as JSON
    private final transient Application application;

    public AndroidViewModel(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
