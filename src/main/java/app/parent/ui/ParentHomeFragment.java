/*
 * Builds the parent home screen. A header shows the school name, phone and logo from the logged-in
 * user in shared preferences, and below it sits a three-column grid of nine fixed feature cards.
 * The fragment assigns itself as the card adapter's clickListener, so taps are routed to it as the
 * adapter's CardSelectionListener.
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

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.LoggedInUser;

import androidx.lifecycle.ViewModelProviders;

import app.adapter.HomeCardAdapter;
import app.viewmodel.InitViewModel;
import app.model.CardItem;

import java.util.ArrayList;

/**
 * Acts as the card adapter's selection listener once onViewCreated has attached it.
 */
public class ParentHomeFragment extends Fragment implements HomeCardAdapter.CardSelectionListener {

    public ImageView schoolImage;

    public TextView schoolName;
    public TextView schoolPhone;

    public RecyclerView cardRecyclerView;
    /**
     * Holds the cards in display order, as passed to the adapter.
     */
    public ArrayList<CardItem> cards;
    public HomeCardAdapter cardAdapter;

    public LoggedInUser loggedInUser;
    public SharedPreferences prefs;



    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_home, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        InitViewModel initViewModel = ViewModelProviders.of(getActivity()).get(InitViewModel.class);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Home");
        cardRecyclerView = view.findViewById(R.id.recyclerViewCards);

        schoolImage = view.findViewById(R.id.school_image);
        schoolName = view.findViewById(R.id.school_name);
        schoolPhone = view.findViewById(R.id.school_phone);
        NavigationView navigationView = view.findViewById(R.id.navigation);

        prefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        // The user is stored as JSON under a key with the same name as the preferences file. The
        // header setters below read from it, so a user must have been saved there.
        loggedInUser = new Gson().fromJson(prefs.getString("loggedInUser", ""), LoggedInUser.class);

        schoolName.setText(loggedInUser.getSchoolName());
        schoolPhone.setText(loggedInUser.getSchoolPhoneNo());
        // Glide is tied to the activity's lifecycle and loads the logo URL into the image view
        // asynchronously.
        Glide.with(getActivity()).load(loggedInUser.getLogoUrl()).into(schoolImage);

        // The order of the add calls is the grid order, three per row: attendance, diary and fee
        // in the first row, then profile, exams and schedule, then announcements, gallery and
        // contact.
        cards = new ArrayList<>();

        // Each card takes a title, a drawable resource and a colour as a hex string.
        CardItem attendance = new CardItem("Attendance", R.drawable.ic_attendance, "#FF6B6B");
        CardItem diary = new CardItem("Diary", R.drawable.ic_diary_home, "#00b081");
        CardItem fee = new CardItem("Fee", R.drawable.ic_fee, "#0C9C00");

        CardItem profile = new CardItem("Profile", R.drawable.ic_attendance_home, "#009C77");
        CardItem exams = new CardItem("Exams", R.drawable.ic_exam, "#0097DD");
        CardItem schedule = new CardItem("Schedule", R.drawable.ic_calender_home, "#FFC300");
        CardItem announcements = new CardItem("Announcements", R.drawable.ic_megaphone_home, "#000000");
        CardItem gallery = new CardItem("Gallery", R.drawable.ic_gallery, "#757575");
        CardItem contact = new CardItem("Contact", R.drawable.ic_communication_card, "#6E2F03");

        cards.add(attendance);
        cards.add(diary);
        cards.add(fee);
        cards.add(profile);
        cards.add(exams);
        cards.add(schedule);
        cards.add(announcements);
        cards.add(gallery);
        cards.add(contact);

        cardAdapter = new HomeCardAdapter(cards);
        GridLayoutManager layoutManager
                = new GridLayoutManager(getActivity(), 3);
        cardRecyclerView.setLayoutManager(layoutManager);
        cardRecyclerView.setAdapter(cardAdapter);
        // The listener is set only after the adapter is attached, so taps reach this fragment from
        // then on.
        cardAdapter.clickListener = this;

    }



}
