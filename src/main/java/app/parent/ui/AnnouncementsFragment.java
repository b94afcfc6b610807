/*
 * Shows a parent's announcements for a month below a week calendar that is limited to the current
 * year. The logged-in user is read from shared preferences. Both the student observer and calendar
 * month changes call announcementsViewModel.getAnnouncements with the user's token, the user id
 * and a date passed through z.x. The view model's announcements LiveData then delivers the
 * response. That response is flattened into date headers, each followed by its notifications, with
 * every notification given three colours from a string array, and the list goes into a new
 * NotificationAdapter. The month field is shared by both triggers, so paging inside a month that
 * is already loaded sends no second request.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.school.mobile.R;
import com.school.mobile.api.ApiAnnouncementResponse;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Notification;

import i.g.a.d.x.z;
import app.model.DateHeaderItem;
import app.viewmodel.AnnouncementsViewModel;
import app.viewmodel.LoginViewModel;
import app.adapter.NotificationAdapter;
import app.util.AgendaItem;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.threeten.bp.LocalDate;

public class AnnouncementsFragment extends Fragment {

    /**
     * Week-mode calendar whose page changes drive the monthly reloads.
     */
    public MaterialCalendarView calendarView;

    /**
     * Set to the date reported by each month change.
     */
    public CalendarDay selectedDay;
    public RecyclerView announcementsRecycler;

    public AnnouncementsViewModel announcementsViewModel;
    public LoginViewModel studentViewModel;

    public SharedPreferences prefs;
    public LoggedInUser loggedInUser;

    /**
     * Month number, 1 to 12, of the last request that was started. It stays 0 until a request is
     * made, and no calendar month equals 0, so the first comparison always differs.
     */
    public int month;
    /**
     * Set to true each time scrolling settles while an adapter is attached.
     */
    public boolean hasScrolled = false;

    @Override
    public View onCreateView
            (LayoutInflater inflater, ViewGroup container,
             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_announcements, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Announcements");

        // Both view models are scoped to the activity, so they are shared with other fragments of
        // that activity and outlive this fragment's view.
        studentViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        announcementsViewModel = ViewModelProviders.of(getActivity()).get(AnnouncementsViewModel.class);
        prefs = getContext().getSharedPreferences("loggedInUser", Context.MODE_PRIVATE);
        // The user is stored as JSON under a key with the same name as the preferences file. Each
        // request below reads its token and user id from this object, so a user must have been
        // saved there first.
        loggedInUser = new Gson().fromJson(prefs.getString("loggedInUser", ""), LoggedInUser.class);

        // Colour strings for the notifications. The response observer reads them by index up to
        // 11, so the array needs at least twelve entries.
        String[] announcements = getContext().getResources().getStringArray(R.array.announcements);

        calendarView = (MaterialCalendarView) view.findViewById(R.id.calendarWeekView);
        LocalDate today = LocalDate.now();
        // Today starts selected, so the first page shown holds the current week.
        calendarView.setSelectedDate(today);
        // January 1 and December 31, built from today's year, bound the range handed to the
        // calendar builder, and commit() applies it.
        LocalDate start = LocalDate.of(today.getYear(), org.threeten.bp.Month.JANUARY, 1);
        LocalDate end = LocalDate.of(today.getYear(), org.threeten.bp.Month.DECEMBER, 31);
        MaterialCalendarView.StateBuilder builder = calendarView.state().edit();
        builder.setMinimumDate(CalendarDay.from(start));
        builder.setMaximumDate(CalendarDay.from(end));
        builder.commit();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);
        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                selectedDay = date;
                // getMonthValue is 1-based, which matches the value stored in the field by the
                // student observer.
                int month = date.getDate().getMonthValue();
                // Example: the field holds 3 and the new page's date falls in April. Since 4 ≠ 3,
                // 4 is stored and April is requested, and a later page change that is still in
                // April is ignored.
                if (AnnouncementsFragment.this.month != month) {


                    AnnouncementsFragment.this.month = month;
                    Log.e("AnnouncementsFragment", "calendarMonth|" + month + "||"+ z.x(toDate(date)));
                    // The page's CalendarDay is turned into a Date by toDate before it is passed
                    // through z.x.
                    announcementsViewModel.getAnnouncements(loggedInUser.getToken(), loggedInUser.getUserId(), z.x(toDate(date)));
                }

            }

        });


        announcementsRecycler = view.findViewById(R.id.announcementsRecyclerView);

        // size is consistent
        announcementsRecycler.setHasFixedSize(true);
        // Nested scrolling is off and overscroll never shows, so the list does not add its own
        // scroll effects.
        announcementsRecycler.setNestedScrollingEnabled(false);
        announcementsRecycler.setOverScrollMode(View.OVER_SCROLL_NEVER);

        Context context = getContext();

        Interpolator linear = new LinearInterpolator();
        DecelerateInterpolator decelerate = new DecelerateInterpolator();
        context.getResources().getDisplayMetrics();

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.D1(LinearLayoutManager.VERTICAL);
        announcementsRecycler.setLayoutManager(manager);

        // The observer is bound to the view lifecycle. Each student value, including the first one
        // delivered, reloads the current month. It also sets the month field, so a calendar page
        // change inside that month does not request it again. The token and id come from the
        // logged-in user, and the student id is only logged.
        studentViewModel.student.observe(AnnouncementsFragment.this.getViewLifecycleOwner(), student -> {
            Log.e("AnnouncementsFragment", "The student is changed|" + student.getStudentId());
            Date date = new Date();
            student.getStudentId();
            // Date.getMonth is 0-based, so adding 1 matches the 1-based values compared in the
            // month listener.
            final int currentMonth = date.getMonth() + 1;

            month = currentMonth;
            announcementsViewModel.getAnnouncements(loggedInUser.getToken(), loggedInUser.getUserId(), z.x(date));


        });

        // The Observer is raw, so the value is cast to ApiAnnouncementResponse by hand.
        announcementsViewModel.announcements.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                ApiAnnouncementResponse response = (ApiAnnouncementResponse) o;
                Log.e("AnnouncementsFragment","Api response is received|");
                // A null response, an unsuccessful one, or one whose map is empty leaves the
                // current adapter and its list on screen unchanged.
                if(response != null){


                    if( response.getSuccess()){
                        ArrayList<AgendaItem> notifications = new ArrayList<>();
                        if(response.getAnnouncementsList() != null && response.getAnnouncementsList().size() > 0 ){
                            // Headers appear in the map's iteration order, and each header is
                            // followed by that date's notifications.
                            for(Map.Entry<Date, List<Notification>> entry : response.getAnnouncementsList().entrySet()){
                                notifications.add(new DateHeaderItem(entry.getKey()));
                                List<Notification> notificationList  = entry.getValue();
                                // The index starts at -1 for each date, so each pre-increment
                                // reads the next entry. For example, the first four notifications
                                // of a date get entries 0–2, 3–5, 6–8 and 9–11, and the fifth
                                // starts again at 0–2.
                                int i = -1;
                                for(Notification notification : notificationList){
                                    ArrayList<String> colors = new ArrayList<>();
                                    i++;
                                    colors.add(announcements[i]);
                                    i++;
                                    colors.add(announcements[i]);
                                    i ++;
                                    colors.add(announcements[i]);

                                    notification.setColors(colors);
                                    notifications.add(notification);
                                    // the colour triples repeat after the twelfth array entry
                                    if(i >= 11) {
                                        // Resetting to -1 makes the next pre-increment read entry
                                        // 0.
                                        i = -1;
                                    }
                                }
                                Log.e("AnnouncementsFragment", "date is added|" + entry.getKey());
                            }
                            // A new adapter replaces the whole list on each successful, non-empty
                            // response.
                            NotificationAdapter adapter = new NotificationAdapter(notifications);
                            announcementsRecycler.setAdapter(adapter);

                        }
                    }
                }


            }
        });

        announcementsRecycler.addOnScrollListener(new  RecyclerView.OnScrollListener(){

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // The adapter is null until the first successful response has been shown, so
                // scroll events before that are ignored.
                NotificationAdapter adapter = (NotificationAdapter) recyclerView.getAdapter();
                if(adapter == null) return;
                // The index from manager.k1 is used directly as a position in the adapter's
                // notifications list.
                int firstVisibleItem = manager.k1();
                Log.e("AnnouncementsFragment", "state changed newState|" + newState);
                // Only the idle state, reached when a scroll settles, is handled.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                        hasScrolled = true;

                        // The item is read from the adapter's list. Type 0 items are cast
                        // to DateHeaderItem, so every header must be that class.
                        AgendaItem item = adapter.notifications.get(firstVisibleItem);

                        if(item.getType() == 1){
                            Log.e("AnnouncementsFragment", "event item|" + firstVisibleItem + "||");
                        }else if(item.getType() == 0){
                            Log.e("AnnouncementsFragment", "header item|" + firstVisibleItem + "|DATE|"+((DateHeaderItem)item).date);
                        }


                }
            }
        });

    }

    /**
     * Copies a CalendarDay's year, month and day into a Calendar that starts at the current
     * instant, so the returned Date keeps the current time of day. For example, 15 March gives
     * MONTH 2 and DAY_OF_MONTH 15.
     */
    public Date toDate(CalendarDay date) {
        Calendar c = Calendar.getInstance();
        // we must subtract 1 from the month (Calendar.JANUARY is 0)
        c.set(Calendar.MONTH, date.getDate().getMonthValue() - 1);
        c.set(Calendar.DAY_OF_MONTH, date.getDate().getDayOfMonth());
        c.set(Calendar.YEAR, date.getDate().getYear());
        return c.getTime();
    }

}
