/*
 * Drives the parent's diary screen against the local test server: a date strip centred on today, a
 * list of alternating date headers and notices, and the links a notice opens. `openDiary` logs in,
 * taps the diary drawer item and waits for the list's adapter, which both tests need before they
 * touch any rows. The second test follows a video link into the player activity and steps that
 * activity through stop and start with a Robolectric controller.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.jhonnyx2012.horizontalpicker.HorizontalPickerRecyclerView;
import com.school.mobile.activity.MainActivity;
import com.school.mobile.activity.PlayerActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.text.DateFormat;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Date;

import app.parent.ui.ParentDiaryFragment;
import i.g.a.b.h1.p_2;
import i.g.a.b.w0;

/** Job 11: the diary shows the date strip and the month's notices; arrows, documents and videos act. */
@RunWith(RobolectricTestRunner.class)
public class DiaryTest {
    /**
     * Runs after all tests and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * Casts the found view to `TextView`, so an id for another kind of view throws
     * `ClassCastException`.
     */
    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The diary screen is read from the activity's `gradesFragment` field after the drawer tap.
     * The wait lasts until both the list and its adapter exist, because rows can only be looked up
     * after that.
     */
    static ParentDiaryFragment openDiary() throws Exception {
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        main.findViewById(R.id.nav_diary).performClick();
        ParentDiaryFragment screen = main.gradesFragment;
        TestServer.await(() -> screen.diaryList != null && screen.diaryList.getAdapter() != null);
        return screen;
    }

    @Test
    public void showsMonthAndOpensAttachments() throws Exception {
        ParentDiaryFragment screen = openDiary();
        MainActivity main = (MainActivity) screen.getActivity();
        LocalDate today = LocalDate.now();
        // The strip starts on today's date, taken from the device clock.
        assertEquals(today, screen.datePicker.selected);
        // The strip's adapter holds 120 days.
        assertEquals(120, screen.datePicker.rvDays.adapter.getItemCount());

        RecyclerView list = screen.diaryList;
        // Four rows for the current month: two date headers, each followed by its notice.
        assertEquals(4, list.getAdapter().getItemCount());
        DateFormat df = DateFormat.getDateInstance();
        String[] rows = new String[4];
        for (int i = 0; i < 4; i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // Even positions are date headers, which show `titleTextView`; odd positions are
            // notices, which show `txtTitle`.
            rows[i] = text(row, i % 2 == 0 ? R.id.titleTextView : R.id.txtTitle);
        }
        // Each header shows a day of the current month, formatted with the default-locale
        // `DateFormat` at local midnight, so the expected text follows the test machine's locale
        // and zone.
        Date second = Date.from(today.withDayOfMonth(2).atStartOfDay(ZoneId.systemDefault()).toInstant());
        Date ninth = Date.from(today.withDayOfMonth(9).atStartOfDay(ZoneId.systemDefault()).toInstant());
        assertEquals(df.format(second) + "|Urdu homework|" + df.format(ninth) + "|Plant video", String.join("|", rows));

        // Position 1 is the first notice; its detail panel starts collapsed and the arrow toggles
        // it.
        View entry = list.findViewHolderForAdapterPosition(1).itemView;
        View detail = entry.findViewById(R.id.detailView);
        entry.findViewById(R.id.imgToggleArrow).performClick();
        assertEquals(View.VISIBLE, detail.getVisibility());
        assertEquals("Write ten sentences.", text(entry, R.id.txtDetail));
        entry.findViewById(R.id.imgToggleArrow).performClick();
        assertEquals(View.GONE, detail.getVisibility());

        // A document opens through a view intent whose URL is built from the test server's port.
        entry.findViewById(R.id.imgDocument1).performClick();
        Intent doc = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, doc.getAction());
        assertEquals("http://localhost:" + TestServer.port + "/resources/upload/parentportal/urdu.pdf", doc.getDataString());

        View video = list.findViewHolderForAdapterPosition(3).itemView;
        assertEquals(View.VISIBLE, video.findViewById(R.id.imagePlayIcon1).getVisibility());
        video.findViewById(R.id.imgVideoThumbnail1).performClick();
        // Lets work queued on the main thread by the click run before the started activity is
        // read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The player start is read from the application's shadow rather than the activity's.
        Intent play = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("http://localhost/plants.mp4", play.getDataString());

        // Expanding another entry collapses the one open before.
        entry.findViewById(R.id.imgToggleArrow).performClick();
        // The first notice is open at this point, so opening the video notice must close it.
        video.findViewById(R.id.imgToggleArrow).performClick();
        assertEquals(View.GONE, detail.getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.detailView).getVisibility());

        // the video row rebound to the entry with a document shows no video slot
        list.getAdapter().onBindViewHolder(list.findViewHolderForAdapterPosition(3), 1);
        assertEquals(View.GONE, video.findViewById(R.id.imagePlayIcon1).getVisibility());
        assertEquals(View.VISIBLE, video.findViewById(R.id.imgDocument1).getVisibility());

        // a day of last month on the strip loads that month's notices
        HorizontalPickerRecyclerView strip = screen.datePicker.rvDays;
        // `indexOf` returns -1 if day 20 of last month is not on the strip, and the holder lookup
        // would then give null.
        strip.findViewHolderForAdapterPosition(strip.adapter.days.indexOf(today.minusMonths(1).withDayOfMonth(20))).itemView.performClick();
        // Last month's data gives two rows: one header and one notice.
        TestServer.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Old diary", text(list.findViewHolderForAdapterPosition(1).itemView, R.id.txtTitle));

        // The second child has no notices: a fresh empty list replaces the rows.
        main.childrenSpinner.setSelection(1);
        // Waits because the new child's notices arrive from the server.
        TestServer.await(() -> list.getAdapter().getItemCount() == 0);
    }

    /** Job 12: the player opened from a diary video is prepared for its URI on start and released on stop. */
    @Test
    public void playerFollowsLifecycle() throws Exception {
        // Taps the video thumbnail on the fourth row, position 3, which is the same notice the
        // first test plays.
        ParentDiaryFragment screen = openDiary();
        screen.diaryList.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.imgVideoThumbnail1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent play = shadowOf(screen.getActivity().getApplication()).getNextStartedActivity();
        // `setup()` creates, starts and resumes the player activity with the captured intent, so
        // the player is built before the checks.
        ActivityController<PlayerActivity> controller = Robolectric.buildActivity(PlayerActivity.class, play).setup();
        PlayerActivity player = controller.get();
        w0 first = player.player;
        // The activity's `player` field and the one attached to its view are the same instance.
        assertSame(first, player.playerView.getPlayer());
        assertEquals("http://localhost/plants.mp4", ((p_2) first.D).a.toString());
        TestServer.await(() -> first.c.t.e == 3);
        assertTrue(first.l());

        // Pausing then stopping releases the player and clears the activity's reference to it.
        controller.pause().stop();
        assertNull(player.player);
        assertNull(first.D);
        assertTrue(first.c.f.x);
        controller.start().resume();
        // Starting again builds a new player instance, given the same URI from the intent.
        assertNotSame(first, player.player);
        assertEquals(Uri.parse("http://localhost/plants.mp4"), ((p_2) player.player.D).a);
    }
}
