/*
 * Loads and lists the schedule for the student selected in the activity's LoginViewModel. A
 * student change sends the saved token and the student id to ScheduleViewModel. Each successful
 * schedule reply sets the section name and rebuilds the event list from adapter_schedule_event
 * rows. Events are sorted by start date, and start and end are formatted with one shared pattern.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.ApiScheduleResponse;
import com.school.mobile.api.Event;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import androidx.lifecycle.ViewModelProviders;

import app.viewmodel.LoginViewModel;
import app.viewmodel.ScheduleViewModel;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * Schedule of the section of the student held in the activity's LoginViewModel: one row per
 * event, title with start and end, earliest first.
 */
public class ParentScheduleFragment extends Fragment {

    public LoginViewModel studentViewModel;
    public ScheduleViewModel scheduleViewModel;
    public SharedPreferences prefs;
    public LoggedInUser loggedInUser;

    public TextView sectionView;
    public LinearLayout eventsLayout;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_schedule, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Schedule");
        // Scoped to the activity, so the selected student and the last schedule are shared with
        // its other fragments.
        studentViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        scheduleViewModel = ViewModelProviders.of(getActivity()).get(ScheduleViewModel.class);
        prefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        // The login is saved as JSON; only its token is used here.
        loggedInUser = new Gson().fromJson(prefs.getString("loggedInUser", ""), LoggedInUser.class);

        sectionView = view.findViewById(R.id.scheduleSection);
        eventsLayout = view.findViewById(R.id.scheduleEvents);

        // Tied to the view's lifecycle, so a destroyed view gets no more callbacks.
        studentViewModel.student.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                Log.e("ScheduleFragment", "The student is changed|" + student.getStudentId());
                // The reply arrives through the schedule observer below, not as a return value
                // here.
                scheduleViewModel.getSchedule(loggedInUser.getToken(), student.getStudentId());
            }
        });
        scheduleViewModel.schedule.observe(getViewLifecycleOwner(), new Observer<ApiScheduleResponse>() {
            @Override
            public void onChanged(ApiScheduleResponse response) {
                // A null or failed reply keeps the rows already shown.
                if (response == null || !response.getSuccess()) {
                    return;
                }
                sectionView.setText(response.getSection().getSectionName());
                // Copied into a new list, so sorting does not reorder the list held by the
                // response.
                List<Event> events = new ArrayList<>(response.getSection().getEvents());
                Collections.sort(events, new Comparator<Event>() {
                    @Override
                    public int compare(Event a, Event b) {
                        // Sorts in ascending start order. Collections.sort is stable, so events
                        // with the same start keep the reply's order.
                        return a.getEventStartDate().compareTo(b.getEventStartDate());
                    }
                });
                // hh with a gives a 12-hour clock, so a 14:30 start shows its time as 02:30 PM.
                // The English locale fixes the month and AM/PM words.
                SimpleDateFormat df = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.ENGLISH);
                // Removing the old rows first stops each reply from adding to the previous
                // student's list.
                eventsLayout.removeAllViews();
                for (Event event : events) {
                    // attachToRoot is false, so the row gets eventsLayout's layout params but
                    // joins it only through addView below.
                    View row = LayoutInflater.from(getContext()).inflate(R.layout.adapter_schedule_event, eventsLayout, false);
                    ((TextView) row.findViewById(R.id.scheduleEventTitle)).setText(event.getTitle());
                    ((TextView) row.findViewById(R.id.scheduleEventTime)).setText(
                            df.format(event.getEventStartDate()) + " - " + df.format(event.getEventEndDate()));
                    eventsLayout.addView(row);
                }
            }
        });
    }
}
