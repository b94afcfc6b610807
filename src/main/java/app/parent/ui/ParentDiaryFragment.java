/*
 * Lists the selected student's diary notices for a month, each date header followed by that date's
 * notices, under a horizontal day picker. onViewCreated configures the picker field by field and
 * then observes two activity-scoped view models. LoginViewModel's student triggers a diary request
 * for the current month, and DiaryViewModel's successful response replaces the list adapter.
 * studentId, selectedMonth and selectedDate keep the student and month of the last request, so
 * onDateSelected asks for data only when the picked day lies in another month. A scroll listener
 * logs which kind of row is at the position read after scrolling stops.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jhonnyx2012.horizontalpicker.DatePickerListener;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPicker;
import com.github.jhonnyx2012.horizontalpicker.HorizontalPickerRecyclerView;
import com.google.gson.Gson;
import com.school.mobile.R;
import com.school.mobile.api.ApiDiaryResponse;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Notice;
import com.school.mobile.api.Student;

import i.f.a.a.e_2;
import i.g.a.d.x.z;

import org.joda.time.DateTime;

import app.adapter.DiaryAdapter;
import app.model.DiaryDateHeader;
import app.model.DiaryItem;
import app.util.AgendaItem;
import app.viewmodel.DiaryViewModel;
import app.viewmodel.LoginViewModel;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * A horizontal date strip over a list of notices grouped under date headers. The fragment
 * registers itself as the strip's listener during setup: a day of another month loads that month.
 */
public class ParentDiaryFragment extends Fragment implements DatePickerListener {

    public RecyclerView diaryList;
    public HorizontalPicker datePicker;
    public LoginViewModel studentViewModel;
    public DiaryViewModel diaryViewModel;

    public SharedPreferences prefs;
    public LoggedInUser user;

    public boolean userScrolled;
    public int studentId;
    /**
     * One-based month of the last request (1 to 12), compared with Joda's getMonthOfYear. It is 0
     * until a student or a picked day sets it.
     */
    public int selectedMonth;
    public Date selectedDate;

    /**
     * Only the title, notice text and files are copied into the DiaryItem.
     */
    public static DiaryItem toDiaryItem(ParentDiaryFragment fragment, Notice event) {
        DiaryItem eventModel = new DiaryItem();
        eventModel.title = event.getTitle();
        eventModel.content = event.getNotice();
        event.getNoticeDate();
        eventModel.files = event.getNoticeFiles();
        event.getDashUrl();
        event.getThumbnailUrl();
        event.getMediaUrl();
        event.getFileName();
        return eventModel;
    }

    public ParentDiaryFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_diary, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Diary");

        // Activity-scoped view models share the chosen student with other screens; LiveData hands
        // the latest student to this view once it observes, which starts the first request.
        studentViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);
        diaryViewModel = ViewModelProviders.of(getActivity()).get(DiaryViewModel.class);
        prefs = getContext().getSharedPreferences(
                "loggedInUser", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("loggedInUser", "");

        user = gson.fromJson(json, LoggedInUser.class);

        // The setup order matters. The offset is set before the day list reads it, and the layout
        // is inflated before its child views are looked up and coloured.
        datePicker = (HorizontalPicker) view.findViewById(R.id.datePicker);

        // set up the picker: listener, views, colours and the list of days
        datePicker.listener = this;
        // An offset of 60 makes initialPosition 60 below, so the fallback of 7 for -1 does not
        // apply here.
        datePicker.offset = 60;
        // Inflates the picker's own layout as its children; the views looked up below come from
        // it.
        LinearLayout.inflate(datePicker.getContext(), com.github.jhonnyx2012.horizontalpicker.R.layout.horizontal_picker, datePicker);
        datePicker.rvDays = (HorizontalPickerRecyclerView) datePicker.findViewById(com.github.jhonnyx2012.horizontalpicker.R.id.rvDays);
        int dayCount = datePicker.days;
        // A day count of -1 means unset and becomes 120 days.
        int finalDayCount = dayCount == -1 ? 120 : dayCount;
        int initialPosition = datePicker.offset;
        if (initialPosition == -1) {
            initialPosition = 7;
        }
        datePicker.vHover = datePicker.findViewById(com.github.jhonnyx2012.horizontalpicker.R.id.vHover);
        datePicker.tvMonth = (TextView) datePicker.findViewById(com.github.jhonnyx2012.horizontalpicker.R.id.tvMonth);
        datePicker.tvToday = (TextView) datePicker.findViewById(com.github.jhonnyx2012.horizontalpicker.R.id.tvToday);
        datePicker.rvDays.setListener(datePicker);
        datePicker.tvToday.setOnClickListener(datePicker.rvDays);
        TextView monthView = datePicker.tvMonth;
        int monthColor = datePicker.mMonthAndYearTextColor;
        // For each colour, -1 means unset and falls back to a theme attribute read through
        // getColor; for example, an unset month colour takes primaryTextColor.
        monthView.setTextColor(monthColor == -1 ? datePicker.getColor(com.github.jhonnyx2012.horizontalpicker.R.attr.primaryTextColor) : monthColor);
        datePicker.tvToday.setVisibility(datePicker.showTodayButton ? View.VISIBLE : View.INVISIBLE);
        TextView todayView = datePicker.tvToday;
        int todayColor = datePicker.mTodayButtonTextColor;
        todayView.setTextColor(todayColor == -1 ? datePicker.getColor(com.github.jhonnyx2012.horizontalpicker.R.attr.colorPrimary) : todayColor);
        int backgroundColor = datePicker.getBackgroundColor();
        // A background colour of 0 is replaced by -1 before it is applied.
        datePicker.setBackgroundColor(backgroundColor != 0 ? backgroundColor : -1);
        int currentSelectedColor = datePicker.mDateSelectedColor;
        datePicker.mDateSelectedColor = currentSelectedColor == -1 ? datePicker.getColor(com.github.jhonnyx2012.horizontalpicker.R.attr.colorPrimary) : currentSelectedColor;
        int currentSelectedTextColor = datePicker.mDateSelectedTextColor;
        datePicker.mDateSelectedTextColor = currentSelectedTextColor == -1 ? -1 : currentSelectedTextColor;
        int currentPrimaryTextColor = datePicker.mTodayDateTextColor;
        datePicker.mTodayDateTextColor = currentPrimaryTextColor == -1 ? datePicker.getColor(com.github.jhonnyx2012.horizontalpicker.R.attr.primaryTextColor) : currentPrimaryTextColor;
        int currentSecondaryTextColor = datePicker.mDayOfWeekTextColor;
        datePicker.mDayOfWeekTextColor = currentSecondaryTextColor == -1 ? datePicker.getColor(com.github.jhonnyx2012.horizontalpicker.R.attr.secundaryTextColor) : currentSecondaryTextColor;
        int currentOtherTextColor = datePicker.mUnselectedDayTextColor;
        datePicker.mUnselectedDayTextColor = currentOtherTextColor == -1 ? datePicker.getColor(com.github.jhonnyx2012.horizontalpicker.R.attr.primaryTextColor) : currentOtherTextColor;
        HorizontalPickerRecyclerView daysView = datePicker.rvDays;
        datePicker.getContext();
        // Resolved colours are copied into locals and passed by position to e_2 below, so their
        // order must match its constructor.
        int selectedColor = datePicker.mDateSelectedColor;
        int selectedTextColor = datePicker.mDateSelectedTextColor;
        int primaryTextColor = datePicker.mTodayDateTextColor;
        int extraTextColor = datePicker.mTodayDateBackgroundColor;
        int secondaryTextColor = datePicker.mDayOfWeekTextColor;
        int otherTextColor = datePicker.mUnselectedDayTextColor;
        // The day list starts at initialPosition, 60 here.
        daysView.offset = initialPosition;
        daysView.setLayoutManager(daysView.layoutManager = new LinearLayoutManager(0, false));
        // post queues e_2 on the view's message queue, so it runs after this setup returns rather
        // than during it.
        daysView.post(new e_2(daysView, finalDayCount, initialPosition, backgroundColor, selectedColor,
                selectedTextColor, primaryTextColor, extraTextColor, secondaryTextColor, otherTextColor));

        datePicker.setDate(new DateTime());


        diaryList = view.findViewById(R.id.diaryRecyclerView);
        // setHasFixedSize tells RecyclerView that adapter changes do not alter the list's own
        // size, so it need not re-measure on each update.
        diaryList.setHasFixedSize(true);
        diaryList.setNestedScrollingEnabled(false);
        diaryList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        final Context context = getContext();
        final Interpolator interpolator = new LinearInterpolator();
        final Interpolator reverseInterpolator = new DecelerateInterpolator();

        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        // The scroll listener reads the row position from this same manager.
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.D1(LinearLayoutManager.VERTICAL);

        diaryList.setLayoutManager(manager);

        studentViewModel.student.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                // Update the UI
                Log.e("ParentDiaryFragment", "The student is changed|" + student.getStudentId());

                // Requests always start from today's month, whatever day the picker shows.
                // getMonth is zero-based, so in the fifth month it returns 4, which is stored as
                // 5.
                Date selectedDate = new Date();

                studentId = student.getStudentId();
                selectedMonth = selectedDate.getMonth() + 1;
                ParentDiaryFragment.this.selectedDate = selectedDate;

                // The response reaches the diary observer below.
                diaryViewModel.getDiary(user.getToken(), student.getStudentId(), z.x(selectedDate));

            }
        });

        // A null or unsuccessful response leaves the current list. A successful one always
        // replaces the adapter, with no rows when getDiaryList is null or empty.
        diaryViewModel.diary.observe(getViewLifecycleOwner(), new Observer<ApiDiaryResponse>() {
            @Override
            public void onChanged(ApiDiaryResponse apiDiary) {
                // Update the UI
                // Update the UI
                Log.e("ParentDiaryFragment", "Api response is received|");
                if (apiDiary != null) {

                    if (apiDiary.getSuccess()) {

                        ArrayList<AgendaItem> items = new ArrayList<>();

                        if (apiDiary.getDiaryList() != null &&
                                apiDiary.getDiaryList().size() > 0) {


                            // Rows are flattened in the map's iteration order: a header per date,
                            // then that date's notices. Two dates holding three and one notices
                            // give six rows (header, three notices, header, one notice).
                            for (Map.Entry<Date, List<Notice>> info : apiDiary.getDiaryList().entrySet()) {
                                items.add(new DiaryDateHeader(info.getKey()));

                                for (Notice event : info.getValue()) {
                                    DiaryItem eventModel = toDiaryItem(ParentDiaryFragment.this, event);
                                    items.add(eventModel);
                                }

                                Log.e("ParentDiaryFragment", "date is added|" + info.getKey());
                            }
                        }

                        // A new adapter is made on each response; the scroll listener reads rows
                        // through the static DiaryAdapter.items rather than through this instance.
                        DiaryAdapter adapter = new DiaryAdapter(items);

                        // set adapter to RecyclerView
                        diaryList.setAdapter(adapter);

                    }
                }
            }
        });

        // Only logs and sets userScrolled: once scrolling rests, it reports whether the row at the
        // position from manager is a header or an event.
        diaryList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                DiaryAdapter itemAdapter = (DiaryAdapter) recyclerView.getAdapter();
                // Before the first successful response no adapter is set, so the listener returns
                // early.
                if (itemAdapter == null) {
                    return;
                }

                int position = manager.k1();

                Log.e("ParentDiaryFragment", "state changed newState|" + newState);
                // Dragging and settling states are ignored; only the rest state is inspected.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    userScrolled = true;

                    AgendaItem item = (AgendaItem) DiaryAdapter.items.get(position);
                    // 1 is an event item, 0 is a date header
                    if (item.getType() == 1) {
                        Log.e("ParentDiaryFragment", "event item|" + position + "|" + "|");
                    } else if (item.getType() == 0) {
                        // Type 0 rows are DiaryDateHeader objects, which is what makes this cast
                        // valid.
                        DiaryDateHeader headerModel = (DiaryDateHeader) item;
                        Log.e("ParentDiaryFragment", "header item|" + position + "|DATE|" + headerModel.date);
                    }

                }
            }


        });

    }

    /**
     * onDateSelected: a day in a month other than the one shown fetches that month's notices.
     */
    @Override
    public void onDateSelected(DateTime date) {
        // Joda months run 1 to 12 like selectedMonth, so while selectedMonth is still 0 any picked
        // day counts as a new month. The request then uses studentId as it stands, which is 0
        // before any student arrives.
        if (date.getMonthOfYear() != selectedMonth) {
            selectedMonth = date.getMonthOfYear();
            selectedDate = date.toDate();
            // The picked day itself, not the first of its month, is stored and sent with the
            // request.
            diaryViewModel.getDiary(user.getToken(), studentId, z.x(selectedDate));
        }
    }

}
