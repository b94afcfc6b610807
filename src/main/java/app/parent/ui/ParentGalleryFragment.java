/*
 * Shows the gallery screen: it inflates its layout and sets the action bar title, with no data
 * loading or listeners.
 */
package app.parent.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.school.mobile.R;

public class ParentGalleryFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_gallery, container, false);
    }
    /**
     * The host must be an AppCompatActivity with a support action bar, as the cast and the title
     * call rely on both.
     */
    @Override
    public void onViewCreated(
            View view,
            Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Gallery");
    }
}
