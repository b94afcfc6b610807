package com.school.mobile.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import f.b.k.j_2;
import f.b.k.w;
import f.b.m.a.d;
import f.m.d.z;


import app.adapter.ChildSpinnerAdapter;
import app.parent.ui.AnnouncementsFragment;
import app.parent.ui.ParentAttendanceFragment;
import app.parent.ui.ParentCommunicateFragment;
import app.parent.ui.ParentDiaryFragment;
import app.parent.ui.ParentExamFragment;
import app.parent.ui.ParentFeeFragment;
import app.parent.ui.ParentGalleryFragment;
import app.parent.ui.ParentHomeFragment;
import app.parent.ui.ParentProfileFragment;
import app.parent.ui.ParentScheduleFragment;
import app.viewmodel.LoginViewModel;

import java.util.ArrayList;

public class MainActivity extends j_2 implements NavigationView.a{

    public ParentHomeFragment homeFragment;
    public ParentDiaryFragment gradesFragment;
    public ParentProfileFragment feesFragment;
    public ParentAttendanceFragment eventsFragment;
    public ParentFeeFragment messagesFragment;
    public AnnouncementsFragment attendanceFragment;
    public ParentGalleryFragment profileFragment;
    public ParentExamFragment schoolListFragment;
    public ParentScheduleFragment notificationsFragment;
    public ParentCommunicateFragment timetableFragment;
    public f.m.d.r fragmentManager;
    public ChildSpinnerAdapter childrenAdapter;

    public Spinner childrenSpinner;
    public NavigationView navigationView;
    public DrawerLayout drawerLayout;
    public Toolbar toolbar;

    public LoginViewModel viewModel;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        viewModel = e.a.a.a.a.i0(this).a(LoginViewModel.class);


        // Defining Fragment objects
        homeFragment = new ParentHomeFragment();
        gradesFragment = new ParentDiaryFragment();
        feesFragment = new ParentProfileFragment();
        eventsFragment = new ParentAttendanceFragment();
        messagesFragment = new ParentFeeFragment();
        attendanceFragment = new AnnouncementsFragment();
        profileFragment = new ParentGalleryFragment();
        schoolListFragment = new ParentExamFragment();
        notificationsFragment = new ParentScheduleFragment();
        timetableFragment = new ParentCommunicateFragment();
        fragmentManager = m();


        // Setting ToolBar as Action Bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        f.b.k.m_2 delegate = (f.b.k.m_2) q();
        if (delegate.d instanceof Activity) {
            delegate.F();
            f.b.k.a actionBar = delegate.i_3;
            if (actionBar instanceof w) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.j = null;
            if (actionBar != null) {
                actionBar.h();
            }
            if (toolbar != null) {
                Object host = delegate.d;
                f.b.k.t toolbarActionBar = new f.b.k.t(toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.k, delegate.g);
                delegate.i_3 = toolbarActionBar;
                delegate.f_4.setCallback(toolbarActionBar.c);
            } else {
                delegate.i_3 = null;
                delegate.f_4.setCallback(delegate.g);
            }
            delegate.g();
        }

        // Initializing Drawer Layout and ActionBarToggle
        r().p("Home"); //titlle on left side

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Navigation View
        navigationView = (NavigationView) findViewById(R.id.navigation);

        childrenSpinner = (Spinner)findViewById(R.id.children_spinner);
        childrenAdapter = new ChildSpinnerAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item);
        childrenSpinner.setAdapter(childrenAdapter);


        if (savedInstanceState == null) {
            // Adding HomeFragment to FrameLayout specially we display HomeFragment at
            // starting of activity
            z transaction = new f.m.d.a(fragmentManager);
            transaction.f(R.id.fragment_container, homeFragment, "ParentHomeFragment");
            transaction.d();

            navigationView.getMenu().getItem(0).setChecked(true);

        }

        // header view
        View headerView = navigationView.h.c.getChildAt(0);
        ImageView header_imageView = (ImageView) headerView.findViewById(R.id.nav_header_imageView);
        TextView header_school_name = (TextView) headerView.findViewById(R.id.nav_header_school_name);
        TextView header_parent_name = (TextView) headerView.findViewById(R.id.nav_header_parent_name);

        SharedPreferences sharedpreferences = getSharedPreferences("loggedInUser", MODE_PRIVATE);

        LoggedInUser model = new Gson().fromJson(sharedpreferences.getString("loggedInUser", ""), LoggedInUser.class);
        header_school_name.setText(model.getSchoolName());
        header_parent_name.setText(model.getFirstName()+ " " + model.getLastName());
        Glide.with(this).load(model.getLogoUrl()).placeholder(R.drawable.school).error(R.drawable.error_image).into(header_imageView);


        childrenAdapter.students = model.getChildrenList();
        childrenAdapter.notifyDataSetChanged();

        f.b.k.c toggle = new f.b.k.c(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        // Register the toggle as drawer listener and sync its indicator with the drawer state
        if (drawerLayout.u == null) {
            drawerLayout.u = new ArrayList<>();
        }
        drawerLayout.u.add(toggle);
        if (toggle.b.n(8388611)) {
            toggle.e(1.0F);
        } else {
            toggle.e(0.0F);
        }
        if (toggle.e) {
            d indicator = toggle.c;
            int description = toggle.b.n(8388611) ? toggle.g : toggle.f;
            if (!toggle.i && !toggle.a.b()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.i = true;
            }
            toggle.a.a(indicator, description);
        }

        // listener for navigation view
        navigationView.setNavigationItemSelectedListener(this);


        childrenSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view,
                                       int position, long id) {

                Log.e("MainActivity","child is changed");
                Student student = childrenAdapter.students.get(position);
                // Post the selected student to the shared LiveData
                LiveData studentData = viewModel.student;
                boolean postTask;
                synchronized (studentData.mDataLock) {
                    postTask = studentData.mPendingData == LiveData.NOT_SET;
                    studentData.mPendingData = student;
                }
                if (postTask) {
                    ArchTaskExecutor.getInstance().mDelegate.postToMainThread(studentData.mPostValueRunnable);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });


    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
    }

    /**
     * Drawer item tapped: shows its screen in fragment_container and closes the drawer.
     */
    @Override
    public boolean a(MenuItem item) {
        int[] ids = {R.id.nav_home, R.id.nav_attendance, R.id.nav_diary, R.id.nav_fee, R.id.nav_profile,
                R.id.nav_exams, R.id.nav_schedule, R.id.nav_announcements, R.id.nav_gallery, R.id.nav_contact};
        Fragment[] screens = {homeFragment, eventsFragment, gradesFragment, messagesFragment, feesFragment,
                schoolListFragment, notificationsFragment, attendanceFragment, profileFragment, timetableFragment};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == item.getItemId()) {
                new f.m.d.a(fragmentManager).f(R.id.fragment_container, screens[i], screens[i].getClass().getSimpleName()).d();
            }
        }
        drawerLayout.closeDrawers();
        return true;
    }


}
