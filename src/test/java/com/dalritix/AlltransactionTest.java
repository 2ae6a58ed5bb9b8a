/*
 * Robolectric tests of the transaction-history screen, which is opened from MainActivity's
 * alltransaction button. Each test gets a new MainActivity, and the tests expect the
 * ExpenseDetail1 table to exist once it is set up. Rows must be written through the db field
 * before open() is called, because the screen is built by next() and reads the table at that
 * point. pick() drives the from and to date buttons through their DatePickerDialog, and the tests
 * check the list, totals and toasts after each choice.
 */
package com.dalritix;

import static com.dalritix.MainActivityTest.next;
import static com.dalritix.MainActivityTest.pressOk;
import static com.dalritix.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AlltransactionTest {

    /**
     * JUnit makes a new instance for each test, so every test gets its own MainActivity and
     * database handle; the first test relies on the table starting empty.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SQLiteDatabase db = main.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);

    Alltransaction open() throws Exception {
        main.findViewById(R.id.alltransaction).performClick();
        return next(main);
    }

    /**
     * Inserts two rows: a 1000 Salary income on 2026-11-01 and a 250 Food expense named Lunch on
     * 2026-11-20. Dates use yyyy-MM-dd, and the filter tests choose their ranges around these two
     * days.
     */
    void insert() {
        db.execSQL("INSERT INTO ExpenseDetail1(Amount,ExpenseType,Date,Time,Description,Type) VALUES"
                + "('1000','Salary','2026-11-01','10:00','','Income'),('250','Food','2026-11-20','12:30','Lunch','Expense')");
    }

    static RecyclerView list(Alltransaction activity) {
        return activity.findViewById(R.id.transactionrecycle);
    }

    /**
     * month is zero-based, as DatePickerDialog.updateDate expects, so 10 means November.
     */
    static void pick(Alltransaction activity, int button, int year, int month, int day) {
        activity.findViewById(button).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(year, month, day);
        pressOk();
    }

    @Test
    public void emptyDatabaseShowsThePlaceholderAndBackReturnsOk() throws Exception {
        Alltransaction activity = open();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hidelayout).getVisibility());
        activity.onBackPressed();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void showsTotalsChartAndRowsAndDeletesARowFromItsView() throws Exception {
        insert();
        Alltransaction activity = open();
        assertEquals("₹ 1000", text(activity, R.id.transincome));
        assertEquals("₹ 250", text(activity, R.id.transexpense));
        // The balance is 1000 − 250 = 750 and is shown with two decimals, while the unfiltered
        // income and expense keep the stored text.
        assertEquals("₹ 750.00", text(activity, R.id.transbalance));
        assertEquals(2, activity.pieEntries.size());
        assertEquals(2, list(activity).getAdapter().getItemCount());

        // Position 1 holds the Lunch expense row, as the "Expense" type extra checked next
        // confirms.
        list(activity).findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent intent = shadowOf(activity).peekNextStartedActivity();
        assertEquals("Expense", intent.getStringExtra("type"));
        ViewTransaction view = next(activity);
        assertEquals("Lunch", text(view, R.id.description));
        view.findViewById(R.id.delete).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(view).getResultCode());
        // The id extra is the clicked row's ExpId, so zero matches proves the row left the table.
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "ExpenseDetail1", "ExpId = ?", new String[]{intent.getStringExtra("id")}));

        // getNextStartedActivity removes the intent that peek left queued and returns OK for it.
        // On that result the screen starts a fresh activity, which next builds, and only one row
        // is left in it.
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivity(), Activity.RESULT_OK, null);
        assertEquals(1, list(next(activity)).getAdapter().getItemCount());
    }

    @Test
    public void dateFilterNeedsBothDatesAndShowsOnlyTheRange() throws Exception {
        insert();
        Alltransaction activity = open();
        // Only the from date is set (10 November), so the filter refuses to run.
        pick(activity, R.id.fromlinear, 2026, 10, 10);
        assertEquals("Please Select Both Dates", ShadowToast.getTextOfLatestToast());

        // The range 10–30 November holds only the 20 November expense, so income is 0.00 and the
        // balance is 0 − 250 = −250.00.
        pick(activity, R.id.tolinear, 2026, 10, 30);
        assertEquals(1, list(activity).getAdapter().getItemCount());
        assertEquals("₹ 0.00", text(activity, R.id.transincome));
        assertEquals("₹ -250.00", text(activity, R.id.transbalance));

        // The to date stays 30 November, so 21–30 November matches no row, and the list and totals
        // reset.
        pick(activity, R.id.fromlinear, 2026, 10, 21);
        assertEquals("No records found", ShadowToast.getTextOfLatestToast());
        assertEquals(0, list(activity).getAdapter().getItemCount());
        assertEquals("₹ 0.00", text(activity, R.id.transbalance));
    }
}
