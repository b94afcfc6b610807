// Stand-in for AndroidX AndroidViewModel (f.p.a): a ViewModel that knows the Application.
package f.p;

import android.app.Application;

import androidx.lifecycle.ViewModel;

public class a extends ViewModel {
    // transient: keeps Gson out of the Application when a holder of this model is written as JSON
    private final transient Application application;

    public a(Application application) {
        this.application = application;
    }

    @SuppressWarnings("unchecked")
    public <T extends Application> T getApplication() {
        return (T) application;
    }
}
