/*
 * Shows one student's monthly attendance as a ring chart and as coloured days on a calendar
 * limited to the current year. onViewCreated wires three flows. The shared LoginViewModel's
 * student triggers a request for the displayed month. Paging the calendar to another month
 * triggers a request for the same student. AttendanceViewModel's response fills the five chart
 * slices and redraws the day marks. The fields studentId, selectedDate and selectedMonth carry the
 * current student and month between these callbacks, and entries holds the slice list that each
 * response rewrites in place.
 */
package app.parent.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.google.gson.Gson;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnMonthChangedListener;
import com.school.mobile.R;
import com.school.mobile.api.ApiAttendanceResponse;
import com.school.mobile.api.LoggedInUser;
import com.school.mobile.api.Student;

import androidx.lifecycle.ViewModelProviders;

import i.g.a.d.x.z;

import app.chart.ThresholdFilter;
import app.viewmodel.AttendanceViewModel;
import app.viewmodel.LoginViewModel;

import org.threeten.bp.LocalDate;
import org.threeten.bp.Month;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class ParentAttendanceFragment extends Fragment implements OnChartValueSelectedListener {

    public MaterialCalendarView calendarView;

    public PieChart pieChart;
    /**
     * Five slices at fixed indices 0 to 4 (academic days, present, absent, leave, vacations). The
     * response handler overwrites them by index with set, so the list must hold all five before
     * any response arrives.
     */
    public List<PieEntry> entries=new ArrayList<>();
    /**
     * Student of the latest request, reused when the month page changes.
     */
    public int studentId;
    /**
     * Date built by toDate from the calendar's current page. It stays null until a student
     * arrives, which keeps month paging from sending requests.
     */
    public Date selectedDate;
    /**
     * Page shown on the calendar. The response handler passes its date to getDaysOfType when
     * choosing which days to mark.
     */
    public CalendarDay selectedMonth;
    public SharedPreferences prefs;
    /**
     * Logged-in account decoded from the JSON stored under "loggedInUser"; its token goes with
     * every attendance request.
     */
    public LoggedInUser user;

    public LoginViewModel studentViewModel;
    public AttendanceViewModel attendanceViewModel;

    public ParentAttendanceFragment() {}

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_parent_attendance, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("Attendance");
        // Both view models are scoped to the activity, so the chosen student and the last
        // attendance response are shared with other screens. LiveData hands the latest student to
        // this view once it observes, which starts the first request.
        attendanceViewModel = ViewModelProviders.of(getActivity()).get(AttendanceViewModel.class);
        studentViewModel = ViewModelProviders.of(getActivity()).get(LoginViewModel.class);

        prefs = getContext().getSharedPreferences(
                "loggedInUser", Context.MODE_PRIVATE);
        Gson gson = new Gson();
        String json = prefs.getString("loggedInUser", "");

        user = gson.fromJson(json, LoggedInUser.class);

        calendarView = view.findViewById(R.id.calendarView);
        pieChart = view.findViewById(R.id.attendance_pie_chart);
        // Slice taps arrive in onValueSelected below.
        pieChart.setOnChartValueSelectedListener(this);

        // populate empty data for pie chart, replacing the slices of an earlier view
        entries.clear();
        // This index order must match the entries.set calls in the response observer and the
        // colour order given to setColors.
        entries.add(new PieEntry(0, "Academic Days"));
        entries.add(new PieEntry(0, "Present"));
        entries.add(new PieEntry(0, "Absent"));
        entries.add(new PieEntry(0, "Leave"));
        entries.add(new PieEntry(0, "Vacations"));

        LocalDate date = LocalDate.now();
        calendarView.setSelectedDate(date);
        LocalDate firstDay = LocalDate.of(date.getYear(), Month.JANUARY, 1);
        LocalDate lastDay = LocalDate.of(date.getYear(), Month.DECEMBER, 31);

        // limit the calendar to the current year
        MaterialCalendarView.StateBuilder o = calendarView.state().edit();
        o.setMinimumDate(CalendarDay.from(firstDay));
        o.setMaximumDate(CalendarDay.from(lastDay));
        // The minimum and maximum dates take effect only when commit is called on the
        // StateBuilder.
        o.commit();

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.DAY_OF_MONTH, 1);

        calendarView.setOnMonthChangedListener(new OnMonthChangedListener() {
            @Override
            public void onMonthChanged(MaterialCalendarView widget, CalendarDay date) {
                // Recorded before the check, so a later response marks days against the page now
                // on screen even when no request is sent here.
                selectedMonth = date;
                // The calendar is bounded to one year, so comparing months alone is enough to
                // detect a new page. getMonth() is zero-based and date.getDate().getMonthValue() is one-based, as toDate
                // shows, hence the +1. While selectedDate is null no student has arrived yet, so
                // paging sends no request.
                if(selectedDate!=null && selectedDate.getMonth()+1 != date.getDate().getMonthValue()) {
                    //both dates are not equal
                    selectedDate = toDate(date);
                    Log.e("AttendanceFragment", "selected new DATE|" + date + "|SELECTED DATE" + selectedDate + "|month-year|" + z.x(selectedDate));
                    // Reuses studentId from the last student update; the result arrives through
                    // the attendance observer below.
                    attendanceViewModel.getAttendance(user.getToken(), studentId, z.x(selectedDate));
                }
            }
        });

        studentViewModel.student.observe(getViewLifecycleOwner(), new Observer<Student>() {
            @Override
            public void onChanged(Student student) {
                // Update the UI
                Log.e("AttendanceFragment", "The student is changed|" + student.getStudentId());
                // Reading the calendar's page rather than today keeps the requested month equal to
                // the one on screen after the user has paged away.
                selectedMonth = calendarView.getCurrentDate();
                studentId = student.getStudentId();
                // Setting selectedDate also arms the month listener, which skips requests while it
                // is null.
                selectedDate = toDate(selectedMonth);
                Log.e("AttendanceFragment", "STUDENT_ID|" + student.getStudentId() + "|SELECTED DATE|" +
                        selectedDate + "|monthyear|" + z.x(selectedDate));

                attendanceViewModel.getAttendance(user.getToken(), student.getStudentId(), z.x(selectedDate));
            }
        });

        // A null response is ignored. An unsuccessful one empties the chart but leaves the current
        // day marks on the calendar.
        attendanceViewModel.attendance.observe(getViewLifecycleOwner(), new Observer<ApiAttendanceResponse>() {
            @Override
            public void onChanged(ApiAttendanceResponse attendance) {
                // Update the UI
                // Update the UI
                Log.e("AttendanceFragment","Api response is received|");
                if (attendance != null) {

                    if (attendance.getSuccess()) {

                        // Total days academic | should be updated to pie chart
                        entries.set(0, new PieEntry(attendance.getDays(), "Academic Days"));

                        // Total days present | should be updated to pie chart
                        entries.set(1, new PieEntry(attendance.getPresent(), "Present"));

                        // Total days absent | should be updated to pie chart
                        entries.set(2, new PieEntry(attendance.getAbsent(), "Absent"));

                        // Total days excused | should be updated to pie chart
                        entries.set(3, new PieEntry(attendance.getExcused(), "Leave"));

                        // Total days holidays | should be updated to pie chart
                        entries.set(4, new PieEntry(attendance.getVacation(), "Holidays"));

                        // A new data set is built on each response from the shared entries list,
                        // whose five slices were just replaced.
                        PieDataSet dataSet = new PieDataSet(entries, "");
                        dataSet.setSliceSpace(3f);
                        dataSet.setSelectionShift(5f);
                        dataSet.setDrawIcons(false);

                        PieData data = new PieData(dataSet);

                        // Colours are applied by slice index, in the same order as entries.
                        dataSet.setColors(
                                ContextCompat.getColor(getActivity(), R.color.colorChartAcademicDays),
                                ContextCompat.getColor(getActivity(), R.color.colorChartPresent),
                                ContextCompat.getColor(getActivity(), R.color.colorChartAbsent),
                                ContextCompat.getColor(getActivity(), R.color.colorChartLeave),
                                ContextCompat.getColor(getActivity(), R.color.colorChartVacation)
                        );
                        // The centre text starts with academic days. "Academic Days" has 13
                        // characters, so the spans split at index 13 and the newline and number
                        // get the larger size. For example, 180 days gives "Academic Days\n180",
                        // and indices 13 to 17 are drawn at twice the size.
                        SpannableString s = new SpannableString("Academic Days"+"\n"+attendance.getDays());
                        s.setSpan(new RelativeSizeSpan(1.6f), 0, 13, 0);
                        s.setSpan(new RelativeSizeSpan(2f), 13, s.length(), 0);
                        s.setSpan(new StyleSpan(Typeface.BOLD), 0, 13, 0);

                        pieChart.setCenterText(s);
                        pieChart.setCenterText(s);
                        pieChart.setData(data);

                        // hide slice values and highlight the first slice
                        pieChart.getData().setValueTextColor(Color.TRANSPARENT);
                        // Passing false for callListener highlights the first slice without
                        // calling onValueSelected, so the centre text set above stays as it is.
                        pieChart.highlightValue(0,0,false);
                        pieChart.invalidate();

                        // clean previous marked days
                        calendarView.dayViewDecorators.clear();
                        // Emptying the decorator list, pointing the adapter at it and invalidating
                        // wipes the marks of the previous month or student before the new ones are
                        // added.
                        calendarView.adapter.decorators = calendarView.dayViewDecorators;
                        calendarView.adapter.invalidateDecorators();

                        // mark present days
                        if(attendance.getDaysOfType("P", selectedMonth.getDate()) !=null) {
                            // Each day type is looked up against the displayed month. It gets a
                            // ThresholdFilter decorator in its colour only when getDaysOfType
                            // returns non-null; a null result adds no decorator for that type.
                            calendarView.addDecorator(
                                    new ThresholdFilter(ContextCompat.getColor(getActivity(), R.color.colorChartPresent),
                                            attendance.getDaysOfType("P", selectedMonth.getDate())
                                    ));
                        }

                        // mark absent days
                        if(attendance.getDaysOfType("A", selectedMonth.getDate()) !=null)
                            calendarView.addDecorator(
                                    new ThresholdFilter( ContextCompat.getColor(getActivity(), R.color.colorChartAbsent),
                                            attendance.getDaysOfType("A", selectedMonth.getDate())
                                    ));

                        // mark days of type "S" with the leave colour
                        if(attendance.getDaysOfType("S", selectedMonth.getDate()) !=null)
                            calendarView.addDecorator(
                                    new ThresholdFilter(ContextCompat.getColor(getActivity(), R.color.colorChartLeave),
                                            attendance.getDaysOfType("S", selectedMonth.getDate())
                                    ));

                        // mark vacation days
                        if(attendance.getDaysOfType("V", selectedMonth.getDate()) !=null)
                            calendarView.addDecorator(
                                    new ThresholdFilter(ContextCompat.getColor(getActivity(), R.color.colorChartVacation),
                                            attendance.getDaysOfType("V", selectedMonth.getDate())
                                    ));

                        // mark days of type "L" in gray
                        if(attendance.getDaysOfType("L", selectedMonth.getDate()) !=null)
                            calendarView.addDecorator(
                                    new ThresholdFilter(ContextCompat.getColor(getActivity(), R.color.colorGray),
                                            attendance.getDaysOfType("L", selectedMonth.getDate())
                                    ));

                    }else{
                        // clear pie chart
                        pieChart.clear();
                        // After clear drops the data, invalidate redraws the empty chart.
                        pieChart.invalidate();
                    }
                }
            }
        });


        // Slices are told apart only by colour and centre text: the legend is off and entry labels
        // are sized 0 below.
        Legend l = pieChart.getLegend();
        l.setEnabled(false);

        // fill rest of the chart
        pieChart.setDrawHoleEnabled(true);
        pieChart.setHoleColor(Color.WHITE);
        pieChart.setTransparentCircleColor(Color.WHITE);
        pieChart.setTransparentCircleAlpha(110);
        pieChart.getDescription().setEnabled(false);
        // Both radii are percentages of the chart radius. A hole of 70 leaves a coloured band of
        // 30 percent, and the translucent circle covers the band from 70 to 78.
        pieChart.setHoleRadius(70f);
        pieChart.setTransparentCircleRadius(78f);

        // Size 0 hides slice labels; the selected slice's label shows in the centre instead.
        pieChart.setEntryLabelTextSize(0f);
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The cast holds because the chart's data is built only from the PieEntry objects in
        // entries.
        String label =((PieEntry)e).getLabel();
        // %.0f drops the fraction, so a value of 12.0 shows as 12.
        String value = String.format(Locale.getDefault(), "%.0f", h.getY());
        SpannableString s = new SpannableString(label+"\n"+value);
        // Spans follow the label length. A tap on Present (7 characters) with 12 days enlarges and
        // bolds characters 0 to 7 at 1.6, and draws the newline and "12" at double size.
        s.setSpan(new RelativeSizeSpan(1.6f), 0, label.length(), 0);
        s.setSpan(new RelativeSizeSpan(2f), label.length(), s.length(), 0);
        s.setSpan(new StyleSpan(Typeface.BOLD), 0, label.length(), 0);
        pieChart.setCenterText(s);
    }

    /**
     * Deselecting leaves the last centre text in place.
     */
    @Override
    public void onNothingSelected() {

    }

    /**
     * Converts a calendar page date to a java.util.Date, keeping the device's current time of day.
     * The resulting Date is what selectedDate and the request arguments are built from.
     */
    public Date toDate(CalendarDay date){
        Calendar c = Calendar.getInstance();
        // CalendarDay months run 1 to 12 but Calendar.MONTH runs 0 to 11, so a month value of 3 is
        // stored as 2.
        c.set(Calendar.MONTH, date.getDate().getMonthValue()-1);
        c.set(Calendar.DATE, date.getDate().getDayOfMonth());
        c.set(Calendar.YEAR, date.getDate().getYear());
        return c.getTime();
    }

}
