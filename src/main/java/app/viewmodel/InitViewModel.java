/*
 * Ensures the shared ConfigRepository instance exists once this view model is built; it keeps no
 * reference to it and exposes no data.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import app.repository.ConfigRepository;

public class InitViewModel extends AndroidViewModel {

    public InitViewModel(Application application){
        super(application);
        if(ConfigRepository.instance==null){
            ConfigRepository.instance = new ConfigRepository();
        }
    }

}
