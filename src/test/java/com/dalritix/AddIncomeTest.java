/*
 * Robolectric tests that drive the income and expense screens from the dashboard and check both
 * the stored rows and the dashboard totals. save opens a screen and fills it in. finish saves it
 * and hands RESULT_OK back to the dashboard. db reads the same CustomerDb that the app writes.
 */
package com.dalritix;

import static com.dalritix.MainActivityTest.next;
import static com.dalritix.MainActivityTest.pressOk;
import static com.dalritix.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;
import android.widget.Spinner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddIncomeTest {

    /**
     * setup drives the activity through create, start and resume, so the dashboard's buttons exist
     * before each test.
     */
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();

    /** Opens the entry screen from the dashboard button, fills it in and saves it. */
    AddIncome save(int button, String amount, int category) throws Exception {
        main.findViewById(button).performClick();
        AddIncome entry = next(main);
        ((EditText) entry.findViewById(R.id.amount)).setText(amount);
        ((Spinner) entry.findViewById(R.id.category)).setSelection(category);
        return entry;
    }

    void finish(AddIncome entry) {
        entry.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        // Robolectric does not deliver the result by itself, so the test passes it to MainActivity
        // to get the same handling a real return would.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
    }

    @Test
    public void incomeAndExpenseOfThisMonthShowOnTheDashboard() throws Exception {
        // Category index 0 of the income list and index 1 of the expense list are stored as Salary
        // and Food, as the last assertion checks.
        finish(save(R.id.addincome, "1000", 0));
        finish(save(R.id.addexpenses, "250", 1));
        assertEquals("₹ 1000", text(main, R.id.income));
        assertEquals("₹ 250", text(main, R.id.expense));
        // The balance is 1000 - 250 = 750 and is shown with two decimals, unlike the income and
        // expense totals.
        assertEquals("₹ 750.00", text(main, R.id.current_balance));
        assertEquals("Salary Income Food Expense", DatabaseUtils.stringForQuery(db(),
                "SELECT group_concat(ExpenseType || ' ' || Type, ' ') FROM ExpenseDetail1", null));
    }

    @Test
    public void anotherMonthLeavesTheTotalsAndAnEmptyAmountSavesNothing() throws Exception {
        AddIncome entry = save(R.id.addincome, "500", 0);
        entry.findViewById(R.id.date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(2020, 0, 15);
        pressOk();
        finish(entry);
        assertEquals("2020-01-15", DatabaseUtils.stringForQuery(db(), "SELECT Date FROM ExpenseDetail1", null));
        assertEquals("₹ 0.00", text(main, R.id.income));

        entry = save(R.id.addexpenses, "", 0);
        entry.findViewById(R.id.save).performClick();
        // An empty amount keeps the screen open, shows the toast and leaves only the earlier row.
        assertFalse(entry.isFinishing());
        assertEquals("Please Enter Amount", ShadowToast.getTextOfLatestToast());
        assertEquals(1, DatabaseUtils.queryNumEntries(db(), "ExpenseDetail1"));
    }

    SQLiteDatabase db() {
        return main.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
    }
}
