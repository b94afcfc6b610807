/*
 * Robolectric tests of the attendance screen. open logs in as the parent, taps the attendance item
 * and waits until the pie chart has data. chartsAndMarksMonth checks the chart's five counts, the
 * centre text before and after a tap, and each day's dot colour. It also pages to another month
 * and switches to a child without records. calendarLabelsAndDots checks the title, weekday and day
 * labels and finds the present dot among the drawn circles. The server is stopped once after all
 * tests.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieDataSet;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;
import com.school.mobile.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.LocalDate;
import java.time.format.TextStyle;
import java.util.Arrays;
import java.util.Locale;

import app.parent.ui.ParentAttendanceFragment;

/** Job 10: the attendance screen charts and marks the shown month of the child; paging fetches another. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Reads the fragment held by the activity after the click. await polls until the chart exists
     * and has data from the server.
     */
    static ParentAttendanceFragment open() throws Exception {
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        main.findViewById(R.id.nav_attendance).performClick();
        ParentAttendanceFragment screen = main.eventsFragment;
        TestServer.await(() -> screen.pieChart != null && screen.pieChart.getData() != null);
        return screen;
    }

    static DayViewFacade mark(MaterialCalendarView calendar, int day) {
        // Marks are keyed by CalendarDay, so the day number becomes a date in the month the
        // calendar shows.
        return calendar.adapter.marks.get(CalendarDay.from(calendar.shown.atDay(day)));
    }

    static int dot(MaterialCalendarView calendar, int day) {
        DayViewFacade facade = mark(calendar, day);
        // A day without a mark gives 0; otherwise the colour of its first span's dot.
        return facade == null ? 0 : ((DotSpan) facade.spans.get(0).span).color;
    }

    @Test
    public void chartsAndMarksMonth() throws Exception {
        ParentAttendanceFragment screen = open();
        MainActivity main = (MainActivity) screen.getActivity();
        PieChart chart = screen.pieChart;
        PieDataSet set = chart.getData().getDataSet();
        // Entries are read in data-set order; the assertion below fixes which index holds which
        // count.
        float[] counts = new float[5];
        for (int i = 0; i < 5; i++) {
            counts[i] = set.getEntryForIndex(i).getY();
        }
        // P P A L V P: 5 academic days, 3 present, 1 absent, 0 leave, 1 holiday
        assertEquals("[5.0, 3.0, 1.0, 0.0, 1.0]", Arrays.toString(counts));
        assertEquals("Academic Days\n5", chart.getCenterText().toString());
        // The entry at x 0 is highlighted before any touch.
        assertEquals(0, chart.getHighlighted()[0].getX(), 0);

        // A tap left of the centre (the present slice runs 90..198 degrees) shows its label and count.
        float x = chart.getWidth() / 2f - chart.getRadius() / 2, y = chart.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap.
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals("Present\n3", chart.getCenterText().toString());

        MaterialCalendarView calendar = screen.calendarView;
        assertEquals(main.getColor(R.color.colorChartPresent), dot(calendar, 1));
        assertEquals(main.getColor(R.color.colorChartAbsent), dot(calendar, 3));
        assertEquals(main.getColor(R.color.colorGray), dot(calendar, 4));
        assertEquals(main.getColor(R.color.colorChartVacation), dot(calendar, 5));
        // Day 6 gives 0, so no mark is stored for it.
        assertEquals(0, dot(calendar, 6));

        // Page to last month (in January to the next: the calendar keeps to this year).
        boolean back = LocalDate.now().getMonthValue() > 1;
        if (back) calendar.goToPrevious(); else calendar.goToNext();
        // The centre text starts with Academic again once the new month has loaded and replaced
        // the tapped label.
        TestServer.await(() -> chart.getCenterText().toString().startsWith("Academic"));
        // The previous month gives 2 academic days and an absent dot on day 10. In January, the
        // next month gives 0 and no dot.
        assertEquals(back ? "Academic Days\n2" : "Academic Days\n0", chart.getCenterText().toString());
        assertEquals(back ? main.getColor(R.color.colorChartAbsent) : 0, dot(calendar, 10));

        // The second child has no records: its month clears the marks of the first.
        main.childrenSpinner.setSelection(1);
        // Waits until the screen has switched to student 502 and the chart's values sum to 0.
        TestServer.await(() -> screen.studentId == 502 && chart.getData().getDataSet().getYValueSum() == 0);
        assertEquals("Academic Days\n0", chart.getCenterText().toString());
        // The marks map itself must be empty, so none of the first child's days stay marked.
        assertTrue(calendar.adapter.marks.isEmpty());
    }

    /** Job 21: the calendar labels month, weekdays and days through the formatters; a marked day gets a dot. */
    @Test
    public void calendarLabelsAndDots() throws Exception {
        MaterialCalendarView calendar = open().calendarView;
        LocalDate first = LocalDate.now().withDayOfMonth(1);
        assertEquals(first.getMonth().getDisplayName(TextStyle.FULL_STANDALONE, Locale.getDefault()) + " " + first.getYear(),
                calendar.title().toString());
        // Weekday 0 is Sunday and weekday 6 is Saturday, so the grid starts on Sunday. The 1st is
        // labelled with its plain number.
        assertEquals("Sun|Sat|1", calendar.weekday(0) + "|" + calendar.weekday(6) + "|" + calendar.dayText(org.threeten.bp.LocalDate.now().withDayOfMonth(1)));

        // Day 1 is present: its cell column shows the present colour below the number.
        DateLabelsTest.Circles canvas = new DateLabelsTest.Circles();
        calendar.draw(canvas);
        // DayOfWeek runs from Monday 1 to Sunday 7; modulo 7 puts Sunday in column 0 of the
        // Sunday-first grid.
        int col = first.getDayOfWeek().getValue() % 7;
        // Cells are taken as 7 columns by 8 equal rows. The 1st's dot must fall in the band from 2
        // to 3 row heights, with 9 px of slack below.
        float cw = calendar.getWidth() / 7f, ch = calendar.getHeight() / 8f;
        int found = 0;
        // Each drawn circle holds x, y and colour. Only a present-coloured circle in that column
        // and band counts, and exactly one must be found.
        for (float[] dot : canvas.drawn) {
            if ((int) (dot[0] / cw) == col && dot[1] > 2 * ch && dot[1] < 3 * ch + 9
                    && (int) dot[2] == calendar.getContext().getColor(R.color.colorChartPresent)) found++;
        }
        assertEquals(1, found);
    }
}
