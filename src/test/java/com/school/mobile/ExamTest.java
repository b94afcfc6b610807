/*
 * Checks the results screen: term and exam spinners loaded from the server, one card per subject
 * plus a total card, and a download button that opens the result sheet. `openExams` logs in, opens
 * the results screen and hands the card list back through a one-slot array. It then lets the
 * repeated first-term answers settle before a test reads the spinners. The second test removes the
 * network and picks a term with no exams to reach the two alerts.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.school.mobile.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

import app.adapter.DiaryAdapter2;

/** Job 15: a term's exams fill the spinner, an exam's results draw cards, download opens the sheet. */
@RunWith(RobolectricTestRunner.class)
public class ExamTest {
    /**
     * Runs after all tests and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * `cards` is an out-parameter: the method returns the activity, and the waits below need the
     * list from a lambda.
     */
    static MainActivity openExams(RecyclerView[] cards) throws Exception {
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        cards[0] = FeeTest.open(main, R.id.nav_exams, R.id.resultCardRecyclerViewCards);
        TestServer.await(() -> cards[0].getChildCount() == 3);
        // the screen asks for the first term twice (student and term spinner); let both answers land
        long settled = System.currentTimeMillis() + 500;
        // A condition on the clock alone, so the wait acts as a pause of about 500 ms.
        TestServer.await(() -> System.currentTimeMillis() > settled);
        return main;
    }

    @Test
    public void resultsAndSheet() throws Exception {
        RecyclerView[] cards = new RecyclerView[1];
        MainActivity main = openExams(cards);
        assertEquals("First Term|", FeeTest.texts(main.findViewById(R.id.termSpinnerExam)));
        assertEquals("First term|", FeeTest.texts(main.findViewById(R.id.examSpinnerExam)));
        // Two subject cards show marks as obtained/total with a grade; the third card shows the
        // combined 120/150, the percentage 80.0 and a grade.
        assertEquals("Maths|90.0/100.0|A+|Urdu|30.0/50.0|C|120.0/150.0|80.0|A|", FeeTest.texts(cards[0]));
        // two subjects side by side, the total across the row
        assertEquals(cards[0].getChildAt(0).getTop(), cards[0].getChildAt(1).getTop());
        // The total card is more than one and a half subject cards wide, which shows it spans the
        // row.
        assertTrue(cards[0].getChildAt(2).getWidth() > cards[0].getChildAt(0).getWidth() * 3 / 2);
        // another results list made elsewhere leaves these cards as they are
        new DiaryAdapter2(new ArrayList<>());
        cards[0].getAdapter().notifyDataSetChanged();
        // Still three cards after a refresh.
        assertEquals(3, cards[0].getChildCount());

        main.findViewById(R.id.examResultDownload).performClick();
        TestServer.await(() -> shadowOf(main).peekNextStartedActivity() != null);
        Intent sheet = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, sheet.getAction());
        // The sheet URL is built from the test server's port.
        assertEquals("http://localhost:" + TestServer.port + "/resources/upload/resultsheet/sheet-501-71.pdf", sheet.getDataString());

        // an exam with no subject rows, then another term: its exams are still the child's class's
        Spinner exams = main.findViewById(R.id.examSpinnerExam);
        // The second exam has no subject rows, so no cards remain.
        exams.setSelection(1);
        TestServer.await(() -> cards[0].getChildCount() == 0);
        ((Spinner) main.findViewById(R.id.termSpinnerExam)).setSelection(2);
        // Waits for the spinner text rather than the selection, because the exams arrive from the
        // server.
        TestServer.await(() -> "Third term|".equals(FeeTest.texts(exams)));
    }

    @Test
    public void noNetworkAndNoExams() throws Exception {
        RecyclerView[] cards = new RecyclerView[1];
        MainActivity main = openExams(cards);
        // With no active network, the download must stop at the alert and start nothing.
        shadowOf(main.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        main.findViewById(R.id.examResultDownload).performClick();
        FeeTest.awaitAlert("No internet available");
        assertNull(shadowOf(main).getNextStartedActivity());

        Spinner exams = main.findViewById(R.id.examSpinnerExam);
        ((Spinner) main.findViewById(R.id.termSpinnerExam)).setSelection(1);
        FeeTest.awaitAlert("No exam found for the given criteria");
        assertEquals(0, exams.getCount());
        assertEquals(0, cards[0].getChildCount());
    }
}
