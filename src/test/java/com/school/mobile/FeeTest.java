/*
 * Checks the fee screen: a header with the newest invoice's balance, month and due date, coloured
 * by whether it is overdue, and one card per invoice. The static helpers `open`, `texts` and
 * `awaitAlert` are shared with the other screen tests, so any change to them affects those classes
 * too. Two tests restart the server with edited data, either to switch the feature off or to move
 * a due date, and stop it at the end.
 */
package com.school.mobile;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.school.mobile.activity.MainActivity;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.LocalDate;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.Collections;
import java.util.Locale;

import app.adapter.FeeAdapter;

/** Job 13: the fee screen shows the newest invoice in its header and one card per invoice; alerts otherwise. */
@RunWith(RobolectricTestRunner.class)
public class FeeTest {
    /**
     * Runs after all tests and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /** Taps the drawer item and returns the screen's list. */
    static <T extends View> T open(MainActivity main, int item, int list) throws Exception {
        // Looks up by id on the activity after the tap, so the returned list is the one in the
        // newly shown screen.
        main.navigationView.findViewById(item).performClick();
        TestServer.await(() -> main.findViewById(list) != null);
        return main.findViewById(list);
    }

    /** The texts a view shows, in order, each followed by "|". */
    static String texts(View view) {
        // A `TextView` ends the walk, so views nested under one are never read.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "|";
        }
        StringBuilder out = new StringBuilder();
        // Walks the children depth-first in child order; a view that is neither a `TextView` nor a
        // `ViewGroup` adds nothing.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            out.append(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out.toString();
    }

    static void awaitAlert(String message) throws Exception {
        // Waits for the latest dialog to carry exactly this message, so an earlier alert with
        // other text does not satisfy the wait.
        TestServer.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void invoicesNewestFirst() throws Exception {
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        RecyclerView cards = open(main, R.id.nav_fee, R.id.feeRecyclerView);
        // Two invoices, so two cards.
        TestServer.await(() -> cards.getChildCount() == 2);
        DateTimeFormatter monthYear = DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH);
        String month = YearMonth.now().format(monthYear);
        // The header's due date comes from the data's 2000-01-10, which is long past, so the
        // header is coloured as overdue.
        assertEquals("6000.00|" + month + "|Jan 10, 2000|", texts(main.findViewById(R.id.feeMainSctreenLinierLayout)));
        // a balance past its due date: the header is red
        int red = main.getColor(R.color.colorChartAbsent);
        assertEquals(red, ((ColorDrawable) main.findViewById(R.id.invoiceBalance).getBackground()).getColor());
        assertEquals(red, ((ColorDrawable) main.findViewById(R.id.invoiceDueDate).getBackground()).getColor());
        // Each card lists its month, its line items, then the totals for Total, Paid and Balance.
        assertEquals(month + "|Tuition|5000.00|Arrears|1000.00|Total|6000.00|Paid|0.00|Balance|6000.00|", texts(cards.getChildAt(0)));
        assertEquals(YearMonth.now().minusMonths(1).format(monthYear) + "|Tuition|4500.00|Books|500.00|Total|5000.00|Paid|5000.00|Balance|0.00|",
                texts(cards.getChildAt(1)));
        // the cards rebound to changed data (the order reversed) each show just their own invoice's rows
        String first = texts(cards.getChildAt(0)), second = texts(cards.getChildAt(1));
        // Reverses the adapter's own invoice list in place, so a refresh must rebuild each card's
        // rows for its new invoice rather than add to the old ones.
        Collections.reverse(((FeeAdapter) cards.getAdapter()).invoices);
        cards.getAdapter().notifyDataSetChanged();
        assertEquals(second, texts(cards.getChildAt(0)));
        assertEquals(first, texts(cards.getChildAt(1)));
    }

    @Test
    public void alerts() throws Exception {
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        open(main, R.id.nav_fee, R.id.feeRecyclerView);
        // The second child has no invoices: an alert appears and the header is hidden.
        main.childrenSpinner.setSelection(1);
        awaitAlert("For now, no fee record exists for this child");
        assertEquals(View.GONE, main.findViewById(R.id.feeMainSctreenLinierLayout).getVisibility());

        // the school turns the feature off; a child since taken off the account is refused
        TestServer.start(App.data().replace("\"feeAllowed\": true", "\"feeAllowed\": false"));
        Intent next = App.logIn(App.openLogin(), "mother@test.example", "motherpass");
        SharedPreferences prefs = main.getSharedPreferences("loggedInUser", 0);
        // Puts an unknown child, 503, at the front of the saved user's child list, so the first
        // pick is refused with the generic error.
        prefs.edit().putString("loggedInUser", prefs.getString("loggedInUser", "")
                .replace("\"childrenList\":[", "\"childrenList\":[{\"studentId\":503,\"firstName\":\"Omar\"},")).commit();
        MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        open(again, R.id.nav_fee, R.id.feeRecyclerView);
        awaitAlert("Something has gone wrong. Please try later.");
        // Index 1 is now the account's real first child, which meets the switched-off feature.
        again.childrenSpinner.setSelection(1);
        awaitAlert("This feature is not turned on");
        assertEquals(View.GONE, again.findViewById(R.id.feeMainSctreenLinierLayout).getVisibility());
        // Stops the edited server so later tests start from the normal data.
        TestServer.stop();
    }

    @Test
    public void paidOrNotYetDueIsGreen() throws Exception {
        // The date replace runs first, so only the existing due date moves to tomorrow; the added
        // invoice still carries 2000-01-10. That invoice's balance shows 0.00 once selected, so
        // its green comes from being paid, not from its due date.
        TestServer.start(App.data().replace("2000-01-10", LocalDate.now().plusDays(1).toString()).replace("\"invoices\": []",
                "\"invoices\": [{\"invoiceId\": 83, \"invoiceMonth\": \"2000-01-01\", \"dueDate\": \"2000-01-10\", \"netTotal\": 900.0}]"));
        MainActivity main = App.start(MainActivity.class, "mother@test.example", "motherpass");
        open(main, R.id.nav_fee, R.id.feeRecyclerView);
        int green = main.getColor(R.color.colorChartPresent);
        TextView balance = main.findViewById(R.id.invoiceBalance);
        // Waits on the balance text, since the first child's invoice arrives from the server.
        TestServer.await(() -> "6000.00".equals(balance.getText().toString()));
        assertEquals(green, ((ColorDrawable) balance.getBackground()).getColor());
        main.childrenSpinner.setSelection(1);
        TestServer.await(() -> "0.00".equals(balance.getText().toString()));
        assertEquals(green, ((ColorDrawable) balance.getBackground()).getColor());
        // Stops the edited server.
        TestServer.stop();
    }
}
