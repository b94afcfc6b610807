/*
 * Shows the logged-in school's name, address, phone number and logo. All of them are read from the
 * account JSON stored in shared preferences under "loggedInUser", and only the logo image is
 * loaded from elsewhere.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.LoggedInUser;

public class ParentCommunicateFragment extends Fragment {

    public ImageView schoolLogo;
    public TextView schoolName, schoolAddress, schoolPhone;

    public SharedPreferences prefs;
    public LoggedInUser user;

    public ParentCommunicateFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_communicate, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        prefs = getContext().getSharedPreferences(
                "loggedInUser", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("loggedInUser", "");

        user = gson.fromJson(json, LoggedInUser.class);


        schoolLogo = view.findViewById(R.id.imgSchoolLogo);
        schoolName = view.findViewById(R.id.comm_school_name);
        schoolAddress = view.findViewById(R.id.comm_school_address);
        schoolPhone = view.findViewById(R.id.comm_school_phone);

        schoolName.setText(user.getSchoolName());
        // Address and city are each trimmed and skipped when null. An address "A " and a city " B"
        // give "A, B", while a null city leaves "A, " with a trailing comma and space.
        schoolAddress.setText(
                (user.getSchoolAddress() != null ? user.getSchoolAddress().trim() + ", ": "") +
                (user.getSchoolCity() != null ? user.getSchoolCity().trim(): "")
        );
        schoolPhone.setText(user.getSchoolPhoneNo());

        // Glide loads the logo URL into the image view asynchronously, tied to the activity's
        // lifecycle.
        Glide.with(getActivity())
                .load(user.getLogoUrl())
                .into(schoolLogo);

    }
}
