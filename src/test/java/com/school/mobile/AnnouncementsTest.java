package com.school.mobile;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.school.mobile.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

/** Job 17: the shown month's announcements under date headers, in colour triples; paging fetches another month. */
@RunWith(RobolectricTestRunner.class)
public class AnnouncementsTest {
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    static String day(LocalDate date) {
        return DateFormat.getDateInstance().format(Date.from(date.atStartOfDay(ZoneId.systemDefault()).toInstant()));
    }

    /** The title colour of each announcement, "-" for a header. */
    static String titleColours(RecyclerView list) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.notificationAdapterTextTitle);
            out.append(title == null ? "-" : String.format("%06X", title.getCurrentTextColor() & 0xFFFFFF)).append(' ');
        }
        return out.toString().trim();
    }

    @Test
    public void monthByMonth() throws Exception {
        // the calendar spans this year: in January the other month is the next one
        LocalDate now = LocalDate.now();
        LocalDate other = now.getMonthValue() == 1 ? now.plusMonths(1) : now.minusMonths(1);
        TestServer.start(App.data().replace(now.minusMonths(1).toString().substring(0, 8) + "15", other.withDayOfMonth(15).toString()));
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        RecyclerView list = FeeTest.open(main, R.id.nav_announcements, R.id.announcementsRecyclerView);
        TestServer.await(() -> list.getAdapter() != null);
        assertEquals(day(now.withDayOfMonth(3)) + "|Science fair|Projects are due on Friday.|Uniform|Winter uniform from Monday.|"
                + day(now.withDayOfMonth(12)) + "|Trip|Zoo trip on the 20th.|", FeeTest.texts(list));
        // each day's announcements take the colours three at a time from the start
        assertEquals("- B71C1C 0D47A1 - B71C1C", titleColours(list));

        MaterialCalendarView calendar = main.findViewById(R.id.calendarWeekView);
        if (other.isBefore(now)) {
            calendar.goToPrevious();
        } else {
            calendar.goToNext();
        }
        TestServer.await(() -> FeeTest.texts(list).contains("Old news"));
        assertEquals(day(other.withDayOfMonth(15)) + "|Old news|Sports day|Book week|Holiday|Parents' evening|",
                FeeTest.texts(list).replaceAll("\\|[^|]*[.]\\|", "|"));
        // the fifth announcement of a day starts the colours again
        assertEquals("- B71C1C 0D47A1 1B5E20 E65100 B71C1C", titleColours(list));
        TestServer.stop();
    }
}
