/*
 * Hosts the parent screens: a drawer whose items swap ten prebuilt fragments into
 * fragment_container, a toolbar installed as the action bar, and a spinner of the user's children.
 * The drawer header and the child list come from the LoggedInUser JSON that LoginActivity saves in
 * the "loggedInUser" preferences. Choosing a child posts that Student to the activity-scoped
 * LoginViewModel's student LiveData. The toolbar setup, the drawer toggle and the LiveData post
 * are done by writing fields of the AppCompat, DrawerLayout and LiveData objects directly.
 */
package com.school.mobile.activity;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegateImpl;
import androidx.appcompat.app.ToolbarActionBar;
import androidx.appcompat.app.WindowDecorActionBar;
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable;
import androidx.appcompat.widget.Toolbar;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;

import com.bumptech.glide.Glide;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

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

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener{

    /**
     * Each field holds the type declared on its line, whatever its name says;
     * onNavigationItemSelected maps nav ids to them by position, e.g. nav_fee to messagesFragment,
     * which is a ParentFeeFragment.
     */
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
    public FragmentManager fragmentManager;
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

        // Scoped to this activity; the spinner listener below posts the chosen child to its
        // student LiveData.
        viewModel = ViewModelProviders.of(this).get(LoginViewModel.class);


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
        fragmentManager = getSupportFragmentManager();


        // Setting ToolBar as Action Bar
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Installs the toolbar as the action bar through the delegate's fields. It throws if the
        // window decor already supplies an action bar and destroys any previous one. It then wraps
        // the toolbar in a ToolbarActionBar titled with the activity title, routes window
        // callbacks through it and rebuilds the options menu. With a null toolbar, the action bar
        // is cleared and the delegate's own callback is restored.
        AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) getDelegate();
        if (delegate.mHost instanceof Activity) {
            delegate.initWindowDecorActionBar();
            ActionBar actionBar = delegate.mActionBar;
            if (actionBar instanceof WindowDecorActionBar) {
                throw new IllegalStateException("This Activity already has an action bar supplied by the window decor. Do not request Window.FEATURE_SUPPORT_ACTION_BAR and set windowActionBar to false in your theme to use a Toolbar instead.");
            }
            delegate.mMenuInflater = null;
            if (actionBar != null) {
                actionBar.onDestroy();
            }
            if (toolbar != null) {
                Object host = delegate.mHost;
                ToolbarActionBar toolbarActionBar = new ToolbarActionBar(toolbar,
                        host instanceof Activity ? ((Activity) host).getTitle() : delegate.mTitle, delegate.mAppCompatWindowCallback);
                delegate.mActionBar = toolbarActionBar;
                delegate.mWindow.setCallback(toolbarActionBar.mWindowCallback);
            } else {
                delegate.mActionBar = null;
                delegate.mWindow.setCallback(delegate.mAppCompatWindowCallback);
            }
            delegate.invalidateOptionsMenu();
        }

        // Initializing Drawer Layout and ActionBarToggle
        getSupportActionBar().setTitle("Home"); //titlle on left side

        drawerLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        // Navigation View
        navigationView = (NavigationView) findViewById(R.id.navigation);

        childrenSpinner = (Spinner)findViewById(R.id.children_spinner);
        // The adapter starts empty; its students list is filled from the saved user further down.
        childrenAdapter = new ChildSpinnerAdapter(getApplicationContext(), android.R.layout.simple_spinner_dropdown_item);
        childrenSpinner.setAdapter(childrenAdapter);


        // Only on a fresh start is the home fragment added and the first drawer item checked;
        // after recreation the fragment manager restores the screen that was showing.
        if (savedInstanceState == null) {
            // Adding HomeFragment to FrameLayout specially we display HomeFragment at
            // starting of activity
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fragment_container, homeFragment, "ParentHomeFragment");
            transaction.commit();

            navigationView.getMenu().getItem(0).setChecked(true);

        }

        // header view
        View headerView = navigationView.presenter.headerLayout.getChildAt(0);
        ImageView header_imageView = (ImageView) headerView.findViewById(R.id.nav_header_imageView);
        TextView header_school_name = (TextView) headerView.findViewById(R.id.nav_header_school_name);
        TextView header_parent_name = (TextView) headerView.findViewById(R.id.nav_header_parent_name);

        SharedPreferences sharedpreferences = getSharedPreferences("loggedInUser", MODE_PRIVATE);

        // Expects the JSON that LoginActivity stores after a successful login, from which the
        // school name, the parent name, the logo URL and the children all come. Glide shows the
        // school drawable while loading and error_image if the logo fails.
        LoggedInUser model = new Gson().fromJson(sharedpreferences.getString("loggedInUser", ""), LoggedInUser.class);
        header_school_name.setText(model.getSchoolName());
        header_parent_name.setText(model.getFirstName()+ " " + model.getLastName());
        Glide.with(this).load(model.getLogoUrl()).placeholder(R.drawable.school).error(R.drawable.error_image).into(header_imageView);


        // The list is assigned directly, then notifyDataSetChanged makes the spinner redraw with
        // it.
        childrenAdapter.students = model.getChildrenList();
        childrenAdapter.notifyDataSetChanged();

        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.app_name, R.string.app_name);

        // Register the toggle as drawer listener and sync its indicator with the drawer state
        if (drawerLayout.mListeners == null) {
            drawerLayout.mListeners = new ArrayList<>();
        }
        drawerLayout.mListeners.add(toggle);
        if (toggle.mDrawerLayout.isDrawerOpen(Gravity.START)) {
            toggle.setPosition(1.0F);
        } else {
            toggle.setPosition(0.0F);
        }
        // With the indicator enabled, the toolbar's up icon becomes the toggle's arrow. It uses
        // the close description while the drawer is open and the open description otherwise, and
        // logs the warning only once when the navigation icon is hidden.
        if (toggle.mDrawerIndicatorEnabled) {
            DrawerArrowDrawable indicator = toggle.mSlider;
            int description = toggle.mDrawerLayout.isDrawerOpen(Gravity.START) ? toggle.mCloseDrawerContentDescRes : toggle.mOpenDrawerContentDescRes;
            if (!toggle.mWarnedForDisplayHomeAsUp && !toggle.mActivityImpl.isNavigationVisible()) {
                Log.w("ActionBarDrawerToggle",
                        "DrawerToggle may not show up because NavigationIcon is not visible. You may need to call actionbar.setDisplayHomeAsUpEnabled(true);");
                toggle.mWarnedForDisplayHomeAsUp = true;
            }
            toggle.mActivityImpl.setActionBarUpIndicator(indicator, description);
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
                // Mirrors LiveData.postValue: under the data lock the student replaces any pending
                // value, and a main-thread post is scheduled only if nothing was pending. For
                // example, picking child A and then B before the main thread runs posts once, and
                // observers receive only B.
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
    public boolean onNavigationItemSelected(MenuItem item) {
        // The two arrays are parallel: the id at index i shows screens[i], tagged with its class's
        // simple name. An unknown id swaps nothing but still closes the drawer and reports the
        // item as handled.
        int[] ids = {R.id.nav_home, R.id.nav_attendance, R.id.nav_diary, R.id.nav_fee, R.id.nav_profile,
                R.id.nav_exams, R.id.nav_schedule, R.id.nav_announcements, R.id.nav_gallery, R.id.nav_contact};
        Fragment[] screens = {homeFragment, eventsFragment, gradesFragment, messagesFragment, feesFragment,
                schoolListFragment, notificationsFragment, attendanceFragment, profileFragment, timetableFragment};
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == item.getItemId()) {
                fragmentManager.beginTransaction().replace(R.id.fragment_container, screens[i], screens[i].getClass().getSimpleName()).commit();
            }
        }
        drawerLayout.closeDrawers();
        return true;
    }


}
