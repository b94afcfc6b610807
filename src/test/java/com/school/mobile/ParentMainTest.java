/*
 * Checks the parent's main screen: the header, the child spinner, the nine home cards, the drawer
 * and each screen they open. `NAV`, `TITLES` and `VIEWS` are parallel arrays indexed alike, so
 * that entry i of each describes the same screen, and the home card at position i opens `NAV[i]`.
 * `assertShows` checks a screen by its title and by a view only it has.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.BitmapDrawable;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.school.mobile.activity.MainActivity;
import com.school.mobile.progressbar.NumberProgressBar;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 7, 8, 9, 14, 16, 18, 19: the parent's main screen, its drawer and home cards, and the screens they open. */
@RunWith(RobolectricTestRunner.class)
public class ParentMainTest {
    // the screens in the order of the home cards and of the drawer items after Home
    static final int[] NAV = {R.id.nav_attendance, R.id.nav_diary, R.id.nav_fee, R.id.nav_profile, R.id.nav_exams,
            R.id.nav_schedule, R.id.nav_announcements, R.id.nav_gallery, R.id.nav_contact};
    /**
     * A null title skips the title check for the screen at that index.
     */
    static final String[] TITLES = {"Attendance", "Diary", "Fee", "Profile", "Results", "Schedule", "Announcements",
            "Gallery", null};
    /**
     * A 0 id skips the view check, which is used for the gallery.
     */
    static final int[] VIEWS = {R.id.calendarView, R.id.diaryRecyclerView, R.id.feeRecyclerView, R.id.rankBar,
            R.id.examSpinnerExam, R.id.scheduleEvents, R.id.announcementsRecyclerView, 0, R.id.comm_school_name};

    /**
     * Runs after all tests and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    static MainActivity mother() throws Exception {
        return App.start(MainActivity.class, "mother@test.example", "motherpass");
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    static void assertShows(MainActivity main, int i) {
        if (TITLES[i] != null) {
            assertEquals(TITLES[i], main.toolbar.getTitle().toString());
        }
        // Exactly one child in the container means each screen replaced the one before and did not
        // stack on it.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.fragment_container)).getChildCount());
        // The screen's title is used as the failure message, so a failure names the screen.
        assertTrue(TITLES[i], VIEWS[i] == 0 || main.findViewById(VIEWS[i]) != null);
    }

    /** The view shows the test data's logo (60 x 40) from the server stand-in: not the error image, a placeholder or nothing. */
    static void assertLogo(MainActivity main, int id) throws Exception {
        // Waits for a bitmap 60 wide, then checks the height of 40, which rules out an image that
        // merely has the same width.
        ImageView view = main.findViewById(id);
        TestServer.await(() -> view.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == 60);
        assertEquals(40, ((BitmapDrawable) view.getDrawable()).getBitmap().getHeight());
    }

    static void card(MainActivity main, int i) throws Exception {
        ((ViewGroup) main.findViewById(R.id.recyclerViewCards)).getChildAt(i).performClick();
        // The condition is already true, so this returns after whatever settling
        // `TestServer.await` itself does.
        TestServer.await(() -> true);
    }

    @Test
    public void mainScreenHandsThePickedChildOn() throws Exception {
        MainActivity main = mother();
        assertEquals("Home", main.toolbar.getTitle().toString());
        assertEquals("Hillview School", text(main, R.id.nav_header_school_name));
        assertEquals("Nadia Rahman", text(main, R.id.nav_header_parent_name));
        assertLogo(main, R.id.nav_header_imageView);
        assertEquals(2, main.childrenSpinner.getCount());
        assertEquals("Sami Rahman", text(main, R.id.spinner_adapter_child_name));
        // The first child, id 501, is picked by default.
        assertEquals(501, main.viewModel.student.getValue().getStudentId());
        assertNotNull(main.findViewById(R.id.recyclerViewCards));

        main.childrenSpinner.setSelection(1);
        // Waits for the view model to move to the second child, 502, before opening other screens.
        TestServer.await(() -> main.viewModel.student.getValue().getStudentId() == 502);
        main.findViewById(R.id.nav_fee).performClick();
        // The fee and profile screens opened afterwards show the second child's name, so the pick
        // carries across screens.
        TestServer.await(() -> "Aisha Rahman".equals(text(main, R.id.studentName)));
        main.findViewById(R.id.nav_profile).performClick();
        TestServer.await(() -> "Aisha Rahman".equals(text(main, R.id.profileStudentName)));
    }

    @Test
    public void drawerOpensEachScreen() throws Exception {
        MainActivity main = mother();
        for (int i = 0; i < NAV.length; i++) {
            main.findViewById(NAV[i]).performClick();
            TestServer.await(() -> true);
            assertShows(main, i);
        }
        // Home comes after the loop, so every screen is left through a drawer tap and not by going
        // back.
        main.findViewById(R.id.nav_home).performClick();
        assertEquals("Home", main.toolbar.getTitle().toString());
        assertNotNull(main.findViewById(R.id.recyclerViewCards));
    }

    @Test
    public void homeCardsOpenScreensAndBackReturns() throws Exception {
        MainActivity main = mother();
        assertEquals("Hillview School", text(main, R.id.school_name));
        assertEquals("0300 1234567", text(main, R.id.school_phone));
        assertLogo(main, R.id.school_image);
        ViewGroup cards = main.findViewById(R.id.recyclerViewCards);
        // Nine cards, one per entry in `NAV`; the last one is the contact card.
        assertEquals(9, cards.getChildCount());
        assertEquals("Contact", ((TextView) cards.getChildAt(8).findViewById(R.id.cardAdapterTextView)).getText());
        for (int i = 0; i < NAV.length; i++) {
            card(main, i);
            assertShows(main, i);
            // Back from any screen returns to Home with all nine cards rebuilt.
            main.onBackPressed();
            assertEquals("Home", main.toolbar.getTitle().toString());
            assertEquals(9, ((ViewGroup) main.findViewById(R.id.recyclerViewCards)).getChildCount());
        }
    }

    @Test
    public void profileRaisesRankBarAndClearsItForAChildWithoutRank() throws Exception {
        MainActivity main = mother();
        card(main, 3);
        NumberProgressBar bar = main.findViewById(R.id.rankBar);
        // Waits for the rank to arrive, then checks that the bar's maximum is the class size of
        // 25.
        TestServer.await(() -> bar.getProgress() == 4);
        assertEquals(25, bar.getMax());
        assertEquals("Rank 4 of 25", text(main, R.id.profileRank));
        assertEquals("Sami Rahman", text(main, R.id.profileStudentName));
        assertTrue(text(main, R.id.profileExamMarks).contains("Maths: 90"));
        assertTrue(text(main, R.id.profileAttendance).contains("present: 3"));

        main.childrenSpinner.setSelection(1);
        TestServer.await(() -> text(main, R.id.profileStudentName).startsWith("Aisha"));
        // The second child has no rank, so the rank text clears and the bar drops to 0.
        TestServer.await(() -> text(main, R.id.profileRank).isEmpty());
        assertEquals(0, bar.getProgress());
        assertEquals("", text(main, R.id.profileExamMarks));
    }

    @Test
    public void scheduleShowsTheSectionsEventsEarliestFirst() throws Exception {
        // Logs in with the second parent account, whose child's section has two events.
        MainActivity main = App.start(MainActivity.class, "father@test.example", "fatherpass");
        main.findViewById(R.id.nav_schedule).performClick();
        TestServer.await(() -> "Class 3 - Green".equals(text(main, R.id.scheduleSection)));
        ViewGroup rows = main.findViewById(R.id.scheduleEvents);
        assertEquals(2, rows.getChildCount());
        assertEquals("Open day", ((TextView) rows.getChildAt(0).findViewById(R.id.scheduleEventTitle)).getText());
        // Each event's time shows its start and end, each as day, short month, year and a 12-hour
        // clock.
        assertEquals("05 Mar 2030, 10:00 AM - 05 Mar 2030, 12:00 PM",
                ((TextView) rows.getChildAt(0).findViewById(R.id.scheduleEventTime)).getText());
        assertEquals("Sports day", ((TextView) rows.getChildAt(1).findViewById(R.id.scheduleEventTitle)).getText());
    }

    @Test
    public void galleryShowsItsTitle() throws Exception {
        MainActivity main = mother();
        // Card 7 is the gallery, whose only check is its title.
        card(main, 7);
        assertEquals("Gallery", main.toolbar.getTitle().toString());
    }

    @Test
    public void contactShowsTheSchool() throws Exception {
        MainActivity main = mother();
        card(main, 8);
        // Card 8 opens the contact screen with the school's logo, name, address and phone.
        assertLogo(main, R.id.imgSchoolLogo);
        assertEquals("Hillview School", text(main, R.id.comm_school_name));
        assertEquals("5 Hill Street, Lahore", text(main, R.id.comm_school_address));
        assertEquals("0300 1234567", text(main, R.id.comm_school_phone));
    }
}
