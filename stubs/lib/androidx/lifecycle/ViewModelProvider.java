// Stand-in for AndroidX ViewModelProvider: gets (or makes once) an owner's view model of a class.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;

import androidx.fragment.app.Fragment;

public class ViewModelProvider {
    public interface Factory {
        <T extends ViewModel> T create(Class<T> modelClass);
    }

    private final ViewModelStore store;
    private final Factory factory;

    public ViewModelProvider(ViewModelStoreOwner owner) {
        this(owner, null);
    }

    public ViewModelProvider(ViewModelStoreOwner owner, Factory factory) {
        store = owner.getViewModelStore();
        if (factory == null) {
            Application application = null;
            if (owner instanceof Activity) {
                application = ((Activity) owner).getApplication();
            } else if (owner instanceof Fragment && ((Fragment) owner).getActivity() != null) {
                application = ((Fragment) owner).getActivity().getApplication();
            }
            factory = new DefaultFactory(application);
        }
        this.factory = factory;
    }

    public <T extends ViewModel> T get(Class<T> modelClass) {
        // A local or anonymous class has no canonical name and gets a key ending in null here;
        // AndroidX throws IllegalArgumentException for such a class.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + modelClass.getCanonicalName();
        ViewModel model = store.get(key);
        if (modelClass.isInstance(model)) {
            return modelClass.cast(model);
        }
        T created = factory.create(modelClass);
        store.put(key, created);
        return created;
    }

    /** Builds with (Application) for an AndroidViewModel, else with no arguments. */
    static class DefaultFactory implements Factory {
        private final Application application;

        DefaultFactory(Application application) {
            this.application = application;
        }

        @Override
        public <T extends ViewModel> T create(Class<T> modelClass) {
            try {
                if (AndroidViewModel.class.isAssignableFrom(modelClass)) {
                    if (application == null) {
                        throw new IllegalStateException("No Application for " + modelClass);
                    }
                    return modelClass.getConstructor(Application.class).newInstance(application);
                }
                return modelClass.getConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
        }
    }
}
