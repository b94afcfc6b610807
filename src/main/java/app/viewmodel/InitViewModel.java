package app.viewmodel;

import android.app.Application;

import f.p.a;
import f.p.o_2;

import app.repository.ConfigRepository;

public class InitViewModel extends a {

    public InitViewModel(Application application){
        super(application);
        new o_2<>();
        // Only ensures the shared ConfigRepository exists. This view model keeps no reference to
        // it.
        if(ConfigRepository.instance==null){
            ConfigRepository.instance = new ConfigRepository();
        }
    }

}
