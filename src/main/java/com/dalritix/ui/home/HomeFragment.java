/*
 * Shows this month's income, expense and resulting balance from the CustomerDb database, and
 * launches the screens that add or list entries. onCreateView opens the database, which stays open
 * until onDestroyView. mainView creates all four tables if they are missing, seeds the categories,
 * then runs income, expense and currentBalance in that order. currentBalance must come last
 * because it reads the tot and exp fields the first two fill. onActivityResult reruns the same
 * three steps when an income or expense screen returns.
 */
package com.dalritix.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dalritix.AddExpenses;
import com.dalritix.AddIncome;
import com.dalritix.AddReminder;
import com.dalritix.Alltransaction;
import com.dalritix.AppPreferences;
import com.dalritix.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;

public class HomeFragment extends Fragment implements View.OnClickListener {

    TextView currentBalance, income, expense;
    private final int REQUEST_CODE_ASK_PERMISSIONS = 111;
    private static final String TAG = "PdfCreatorActivity";
    private File pdfFile;
    /**
     * tot and exp hold the raw SUM text from the latest query, or null when no rows matched, and
     * currentBalance reads them.
     */
    String tot = "",exp="";
    LinearLayout addincome, addexpenses, alltransaction, addreminder;
    boolean doubleBackToExitPressedOnce = false;
    String[] datedivide;
    Toolbar toolbar;
    File image;
    SQLiteDatabase db;
    String dateString = "";
    /**
     * Request codes tell onActivityResult which launched screen has returned.
     */
    static final int REQUEST_Income_Activity = 1;
    static final int REQUEST_Expense_Activity = 2;
    static final int REQUEST_Reminder_Activity = 3;
    static final int REQUEST_Transaction_Activity = 4;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.fragment_home, container, false);
        // This one handle serves every query in the fragment and must stay open until
        // onDestroyView closes it.
        db = getActivity().openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        mainView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The close pairs with the open in onCreateView, and a recreated view opens a fresh handle
        // there.
        db.close();
    }

    private void mainView(View view) {

        currentBalance = view.findViewById(R.id.current_balance);
        income = view.findViewById(R.id.income);
        expense = view.findViewById(R.id.expense);
        addincome = view.findViewById(R.id.addincome);
        addincome.setOnClickListener(this);
        addexpenses = view.findViewById(R.id.addexpenses);
        addexpenses.setOnClickListener(this);
        alltransaction = view.findViewById(R.id.alltransaction);
        alltransaction.setOnClickListener(this);
        addreminder = view.findViewById(R.id.addreminder);
        addreminder.setOnClickListener(this);
        long date = System.currentTimeMillis();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        dateString = sdf.format(date);
        // The yyyy-MM-dd format splits into year, month and day in that order, and only the first
        // two build the year-month filter used by both sum queries.
        datedivide = dateString.split("-");
        // SlideshowFragment reads Notes without creating it, so this setup has to run before that
        // screen queries.
        db.execSQL("CREATE TABLE IF NOT EXISTS ExpenseDetail1(ExpId INTEGER PRIMARY KEY AUTOINCREMENT,Amount VARCHAR,ExpenseType VARCHAR,Date VARCHAR,Time VARCHAR,Description VARCHAR,Type VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS AddReminder(RequestCode INTEGER PRIMARY KEY AUTOINCREMENT,Date VARCHAR,Time VARCHAR,Description VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Spinner(CatId INTEGER PRIMARY KEY AUTOINCREMENT,Type VARCHAR,Category VARCHAR);");
        db.execSQL("CREATE TABLE IF NOT EXISTS Notes(NoteId INTEGER PRIMARY KEY AUTOINCREMENT,Title VARCHAR,Note VARCHAR,Date VARCHAR);");
        // Seed the default categories only once
        if (AppPreferences.getBooleanValue(getActivity(), "key_category_id")) {
            // One statement inserts eight categories: five of type Expense and three of type
            // Income.
            db.execSQL("INSERT INTO Spinner(Type,Category)VALUES('Expense','Fuel'),('Expense','Food'),('Expense','Clothing'),('Expense','Emi'),('Expense','Electricity'),('Income','Salary'),('Income','Loan'),('Income','Business');");
            AppPreferences.setBooleanValue(getActivity(), "key_category_id", false);
        }
        income();
        expense();
        currentBalance();

    }

    private void expense() {
        // An aggregate with no GROUP BY always yields one row, with a NULL sum when nothing
        // matches, so moveToFirst succeeds and the null branch shows zero. strftime returns NULL
        // for dates it cannot parse, so those rows are left out of the total.
        Cursor cursor = db.rawQuery("SELECT SUM(Amount) FROM ExpenseDetail1 WHERE Type='Expense' AND strftime('%Y-%m', Date) = '" + datedivide[0] + "-" + datedivide[1] + "' ", null);
        if (cursor.moveToFirst()) {
            exp = cursor.getString(0);
            if(exp == null){
                expense.setText("₹ 0.00");
            }
            else{
                expense.setText("₹ "+ exp);
            }
        }
        cursor.close();
    }

    private void income() {
        // Same month filter as expense(), but restricted to Type='Income'.
        Cursor cursor = db.rawQuery("SELECT SUM(Amount) FROM ExpenseDetail1 WHERE Type='Income' AND strftime('%Y-%m', Date) = '" + datedivide[0] + "-" + datedivide[1] + "'  ", null);
        if (cursor.moveToFirst()) {
            tot = cursor.getString(0);
            if(tot == null){
                income.setText("₹ 0.00");
            }
            else{
                income.setText("₹ "+ tot);
            }

        }
        cursor.close();
    }



    /**
     * A null sum counts as "0.00". For example, tot "1500" with exp null prints 1500.00, the exact
     * difference kept to two decimals.
     */
    private void currentBalance() {
        if(tot == null && exp==null)
        {
            currentBalance.setText("₹ 0.00");
        }
        else if(exp==null)
            {
                // Writing "0.00" back into exp lets BigDecimal parse a zero, and expense() refills
                // the field before the next balance is computed.
                exp="0.00";
                BigDecimal totalbalance = new BigDecimal(tot).subtract(new BigDecimal(exp)).setScale(2, RoundingMode.HALF_UP);
                currentBalance.setText("₹ "+String.valueOf(totalbalance));
            }
            else if(tot ==null)
            {
                tot="0.00";
                        BigDecimal totalbalance = new BigDecimal(tot).subtract(new BigDecimal(exp)).setScale(2, RoundingMode.HALF_UP);
                currentBalance.setText("₹ "+String.valueOf(totalbalance));
            }
            else {
                // BigDecimal avoids binary rounding, and setScale(2, HALF_UP) fixes two decimals.
                // For example, "100.005" minus "0" gives 100.01. Non-numeric text in tot or exp
                // makes the BigDecimal constructor throw NumberFormatException.
                BigDecimal totalbalance = new BigDecimal(tot).subtract(new BigDecimal(exp)).setScale(2, RoundingMode.HALF_UP);

                currentBalance.setText("₹ "+String.valueOf(totalbalance));
            }

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addincome:
                startActivityForResult(new Intent(getContext(), AddIncome.class), REQUEST_Income_Activity);
                break;
            case R.id.addexpenses:
                startActivityForResult(new Intent(getContext(), AddExpenses.class),REQUEST_Expense_Activity);
                break;
            case R.id.alltransaction:
                // The transaction list reuses REQUEST_Expense_Activity, so its return goes through
                // the expense branch and refreshes the totals.
                startActivityForResult(new Intent(getContext(), Alltransaction.class), REQUEST_Expense_Activity);
                break;
            case R.id.addreminder:
                startActivityForResult(new Intent(getContext(), AddReminder.class), REQUEST_Reminder_Activity);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Income results refresh the figures only on RESULT_OK.
        if (requestCode == REQUEST_Income_Activity) {
            if (resultCode == Activity.RESULT_OK) {
                try {
                    income();
                    expense();
                    currentBalance();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        else if(requestCode == REQUEST_Expense_Activity)
        {
            // Expense and transaction results refresh on both OK and cancel, so the totals are
            // recomputed however the screen was left. Any exception is printed and the old figures
            // stay on screen.
            try
            {
                if (resultCode == Activity.RESULT_OK) {

                    income();
                    expense();
                    currentBalance();
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    {

                        income();
                        expense();
                        currentBalance();
                    }
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
