/*
 * Shows totals of income and expense from the ExpenseDetail1 table of the local CustomerDb
 * database, the balance between them, a pie chart of expense against balance, and a list of every
 * row grouped by month and year. onCreate must call income and expense before currentBalance,
 * which reads the raw sums they leave in tot and exp, and currentBalance before getEntries, which
 * reads the expense, income and balance strings. Picking both dates reruns the sums and the list
 * for that inclusive range. Tapping a row opens ViewTransaction, and an OK result from it restarts
 * this activity so every query runs again.
 */
package com.dalritix;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Alltransaction extends AppCompatActivity implements View.OnClickListener{

    /**
     * Opened in onCreate before any query runs; every query method reads through it.
     */
    SQLiteDatabase db;
    ArrayList<TransactionModel> model;
    LinearLayout fromlinear,tolinear;

    //Declare array list
    ArrayList<String> stringArrayList = new ArrayList<String>();
    /**
     * Filled only by show, with the ExpenseType of each row in group order.
     */
    ArrayList<String> stringArrayList1 = new ArrayList<String>();

    /**
     * Request code for ViewTransaction; onActivityResult restarts the activity only for this code
     * with RESULT_OK.
     */
    static final int REQUEST_ViewTransaction_Activity = 1;
    static final int REQUEST_Expense_Activity = 2;

    /**
     * Raw SUM text from the last income and expense query, such as "1000" for whole amounts, or
     * null when no row matched, until currentBalance replaces a null with "0.00".
     */
    String tot = "",exp = "";
    /**
     * Each stays "0.00" when its sum is null; getEntries parses all three, and its first branch
     * compares expense and balance with the exact text "0.00".
     */
    String expense = "0.00",income = "0.00",balance = "0.00";
    /**
     * Shown while there are no rows to list, and hidden as soon as any row is added.
     */
    LinearLayout hidelayout;

    /**
     * Used by the no-data branch of getEntries, whose single full slice takes the first color.
     */
    public static final int[] JOYFUL_COLORS = {
            Color.rgb(239,186,93),
            Color.rgb(232,64,70),
            Color.rgb(83,214,83)
    };
    /**
     * Used by the two-slice branch of getEntries: the expense slice takes the first color and the
     * balance slice the second.
     */
    public static final int[] JOYFUL_COLORS1 = {
            Color.rgb(232,64,70),
            Color.rgb(1,205,136),
            Color.rgb(239,186,93)

    };
    /**
     * Used when expense is at least the balance; the first color fills the one full slice.
     */
    public static final int[] JOYFUL_COLORS2 = {
            Color.rgb(232,64,70),
            Color.rgb(1,205,136),
            Color.rgb(239,186,93)

    };
    TextView fromdate,todate,transbalance,transexpense,transincome;

    RecyclerView recyclerView;
    Transactionadapter mAdapter;
    /**
     * Backs the list: expensetransaction appends to it, datefilter clears and refills it, and each
     * adapter built here wraps this same list.
     */
    ArrayList<ListTransactionmodel> model1 = new ArrayList<ListTransactionmodel>();
    LinearLayout coordinatorLayout;
    /**
     * Both pickers share it, so each dialog opens on the date last picked in either one.
     */
    final Calendar myCalendar = Calendar.getInstance();
    /**
     * yyyy-MM-dd strings for the SQL range, empty until picked; datefilter queries only once both
     * are set.
     */
    String fromdate1 = "", todate1 = "";
    Toolbar toolbar;
    PieDataSet pieDataSet;
    ArrayList pieEntries;
    PieData pieData;
    PieChart pieChart;
    ArrayList PieEntryLabels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_alltransaction);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        fromlinear = findViewById(R.id.fromlinear);
        fromlinear.setOnClickListener(this);
        tolinear = findViewById(R.id.tolinear);
        tolinear.setOnClickListener(this);
        fromdate = findViewById(R.id.fromdate);
        todate = findViewById(R.id.todate);
        transbalance = findViewById(R.id.transbalance);
        transexpense = findViewById(R.id.transexpense);

        transincome = findViewById(R.id.transincome);

        recyclerView = findViewById(R.id.transactionrecycle);

        coordinatorLayout = findViewById(R.id.linear);

        hidelayout= findViewById(R.id.hidelayout);
        pieChart = findViewById(R.id.pieChart);

        // openOrCreateDatabase creates an empty CustomerDb if none exists, but every query below
        // still needs the ExpenseDetail1 table, or rawQuery throws.
        db = openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);

        income();
        expense();
        currentBalance();
        getEntries();
        // Runs last and lists all rows, since no date range is set yet.
        populateRecyclerView();
    }
    /**
     * expensetransaction both fills model1 and sets mAdapter, so the adapter set here is the one
     * it built, or null when the table has no rows.
     */
    private void populateRecyclerView() {
        expensetransaction();
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(mLayoutManager);
        recyclerView.setAdapter(mAdapter);
    }
    private void getEntries() {
        // Both are percentages of income and are read only by the last branch. For income 1000
        // and expense 250, balance is 750.00, so expensePercent = 25 and balancePercent = 75.
        float expensePercent = Float.parseFloat(expense)/Float.parseFloat(income)*100;
        float balancePercent = Float.parseFloat(balance)/Float.parseFloat(income)*100;

        pieEntries = new ArrayList<>();
        // This is a string comparison, so it matches only when both fields hold "0.00". That
        // happens when there is no expense and the income totals zero.
        if (expense.equalsIgnoreCase("0.00") && balance.equalsIgnoreCase("0.00")) {

            pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setValueFormatter(new PercentFormatter());
            pieData = new PieData(pieDataSet);
            pieChart.setData(pieData);
            pieDataSet.setColors(JOYFUL_COLORS);
            pieDataSet.setSliceSpace(2f);
            pieDataSet.setValueTextColor(Color.BLACK);
            pieDataSet.setValueTextSize(10f);
            pieDataSet.setSliceSpace(5f);
            pieChart.getLegend().setEnabled(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setUsePercentValues(true);
            // A single entry of 100 fills the whole circle, so the chart shows one slice of 100
            // percent.
            pieEntries.add(new PieEntry(100, 0));
        }
        else if(Double.parseDouble(expense) >= Double.parseDouble(balance))
        {
            pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setValueFormatter(new PercentFormatter());
            pieData = new PieData(pieDataSet);
            pieChart.setData(pieData);
            pieDataSet.setColors(JOYFUL_COLORS2);
            pieDataSet.setSliceSpace(2f);
            pieDataSet.setValueTextColor(Color.BLACK);
            pieDataSet.setValueTextSize(10f);
            pieDataSet.setSliceSpace(5f);
            pieChart.getLegend().setEnabled(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setUsePercentValues(true);
            pieEntries.add(new PieEntry(100, 0));
        }
        else {

            pieDataSet = new PieDataSet(pieEntries, "");
            pieDataSet.setValueFormatter(new PercentFormatter());
            pieData = new PieData(pieDataSet);
            pieChart.setData(pieData);
            pieDataSet.setColors(JOYFUL_COLORS1);
            pieDataSet.setSliceSpace(2f);
            pieDataSet.setValueTextColor(Color.BLACK);
            pieDataSet.setValueTextSize(10f);
            pieDataSet.setSliceSpace(5f);
            pieChart.getLegend().setEnabled(false);
            pieChart.getDescription().setEnabled(false);
            pieChart.setUsePercentValues(true);
            // With the example above, slices of 25 and 75 are drawn; percent mode shows each as a
            // share of their sum, which here is already 100.
            pieEntries.add(new PieEntry(expensePercent, 1));
            pieEntries.add(new PieEntry(balancePercent, 2));
        }
    }

    /**
     * Attaches a swipe handler that removes the swiped row through the adapter at its current
     * position, so mAdapter must be set before any swipe.
     */
    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(this) {
            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                final int position = viewHolder.getAdapterPosition();
                mAdapter.removeItem(position);
            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }
    /**
     * Reads one row per month and year that has data, newest year first, then reads each group's
     * rows and appends one ListTransactionmodel per row to model1. Only the year is sorted, so the
     * query does not fix the order of months within a year.
     */
    private void expensetransaction(){
        Cursor res = db.rawQuery("SELECT strftime('%m', Date) as valMonth , strftime('%Y', Date) as valYear  FROM ExpenseDetail1 GROUP BY valMonth,valYear ORDER BY valYear DESC ",null);
        if(res.getCount() == 0){
            hidelayout.setVisibility(View.VISIBLE);
        }else{
            while (res.moveToNext()) {
                String valMonth = res.getString(0);
                String valYear = res.getString(1);
                // Filters on the same strftime aliases, so a group's two-digit month and
                // four-digit year match only rows from that month.
                Cursor res1 = db.rawQuery(" SELECT ExpenseType,Amount, strftime('%m', Date) as valMonth,strftime('%d', Date) as valDate , strftime('%Y', Date) as valYear,ExpId,Type FROM ExpenseDetail1 where valMonth ='" + valMonth + "' AND valYear ='" + valYear + "'", null);
                if (res1.getCount() == 0) {
                    hidelayout.setVisibility(View.VISIBLE);
                    res1.close();
                    res.close();
                    return;
                }
                while (res1.moveToNext()) {

                    // Hidden inside the row loop, so it stays gone once any row exists.
                    hidelayout.setVisibility(View.GONE);

                    // Arguments follow the query's columns: type, amount, month and day joined by
                    // a space, month and year joined by a space, id, and Type.
                    ListTransactionmodel list1 = new ListTransactionmodel(res1.getString(0), res1.getString(1), res1.getString(2)+" "+res1.getString(3), res1.getString(2)+" "+res1.getString(4),res1.getString(5),res1.getString(6));
                    model1.add(list1);

                }
                res1.close();
            }

            // Built once, after every group is read, over the same model1 list.
            mAdapter = new  Transactionadapter(getApplicationContext(),model1, this);
            recyclerView.setAdapter(mAdapter);
        }
        res.close();
    }

    /**
     * With one date empty it only shows a toast. With both set, it replaces the totals, balance
     * and list with those for rows whose Date lies between the two strings, both ends included;
     * yyyy-MM-dd text sorts in date order, so comparing text compares dates.
     */
    public void datefilter(){
        if (!fromdate1.equalsIgnoreCase("") && !todate1.equalsIgnoreCase(""))
        {
            // Cleared first so the range rows replace the full list instead of being appended to
            // it.
            model1.clear();

            // income1 and expense1 set tot and exp for the range before currentBalance reads them.
            income1();
            expense1();
            currentBalance();

            Cursor res1 = db.rawQuery("SELECT ExpenseType,Amount, strftime('%m', Date) as valMonth,strftime('%d', Date) as valDate , strftime('%Y', Date) as valYear,ExpId,Type FROM ExpenseDetail1 WHERE Date >= '"+fromdate1+"' AND Date <=  '"+todate1+"'",null);
            if(res1.getCount() == 0){
                Toast.makeText(getApplicationContext(), "No records found", Toast.LENGTH_SHORT).show();
                // no adapter exists yet when the table was empty on start
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }else {
                while (res1.moveToNext()) {

                    ListTransactionmodel list1 = new ListTransactionmodel(res1.getString(0), res1.getString(1), res1.getString(2)+" "+res1.getString(3), res1.getString(2)+" "+res1.getString(4),res1.getString(5),res1.getString(6));
                    model1.add(list1);
                }
                // A new adapter over the refilled list; it also covers the case where none was
                // built at start.
                mAdapter = new Transactionadapter(getApplicationContext(), model1, this);
                recyclerView.setAdapter(mAdapter);
            }
            res1.close();
        }
        else{
            Toast.makeText(getApplicationContext(), "Please Select Both Dates", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * For each month and year group it adds a label to stringArrayList, each row's ExpenseType to
     * stringArrayList1, and builds a JSON item with a "DateMonth" label and a "setDef" array of
     * name and type pairs, gathered under "def" in an outer object. Only the two lists outlive the
     * call; the JSON and buffer stay local.
     */
    public void show(){
        Cursor res = db.rawQuery("SELECT strftime('%m', Date) as valMonth , strftime('%Y', Date) as valYear,ExpenseType  FROM ExpenseDetail1 GROUP BY valMonth,valYear ORDER BY valYear DESC ",null);
        if(res.getCount() == 0){
            return;
        }else
        {
            StringBuffer buffer = new StringBuffer();
            JSONObject json = new JSONObject();

            try {
                json.put("name", "sample");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            JSONArray jsonArray = new JSONArray();

            while (res.moveToNext()) {
                // Month then year, the same text as datet below.
                stringArrayList.add(res.getString(0) + " " + res.getString(1));

                String valMonth = res.getString(0);
                String valYear = res.getString(1);
                String datet = res.getString(0) + " " + res.getString(1);


                JSONObject item = new JSONObject();
                JSONArray setDef = new JSONArray();


                try {
                    item.put("DateMonth", datet);
                } catch (JSONException e) {
                    e.printStackTrace();

                }
                Cursor res1 = db.rawQuery(" SELECT ExpenseType,Amount, strftime('%m', Date) as valMonth , strftime('%Y', Date) as valYear FROM ExpenseDetail1 where valMonth ='" + valMonth + "' AND valYear ='" + valYear + "'", null);
                if (res1.getCount() == 0) {
                    return;
                }
                while (res1.moveToNext()) {
                    stringArrayList1.add(res1.getString(0));
                    try {
                        JSONObject def = new JSONObject();
                        JSONArray def1 = new JSONArray();
                        JSONObject groups2 = new JSONObject();
                        groups2.put("name", res1.getString(0));
                        // type is read from the outer cursor's second column, the group's year,
                        // not from the inner row.
                        groups2.put("type", res.getString(1));
                        def.put("name", res1.getString(0));
                        def.put("type", res.getString(1));
                        setDef.put(def);
                        def1.put(groups2);
                        // Put again after each row; setDef is one shared array, so the item ends
                        // up holding every row of the group.
                        item.put("setDef", setDef);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    buffer.append("Employee Salary: " + res.getString(0) + "\n\n");
                }
                // jsonArray is shared, so the last put under "def" holds every group.
                jsonArray.put(item);
                try {
                    json.put("def", jsonArray);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

    }
    /**
     * Sums Amount over Expense rows. SUM returns one row even with no match, holding NULL, so
     * moveToFirst succeeds and the null branch shows 0.00. exp keeps the raw sum for
     * currentBalance, and expense keeps the same text for getEntries.
     */
    private void expense(){
        Cursor exp1 = db.rawQuery("SELECT SUM(Amount) FROM ExpenseDetail1 WHERE Type='Expense' ",null);

        if (exp1.moveToFirst()){
            exp = exp1.getString(0);
            if (exp == null){
                expense = "0.00";
                transexpense.setText("₹ 0.00");
            }else {
                expense = exp;
                transexpense.setText("₹ "+exp);
            }
        }
        exp1.close();

    }
    /**
     * Same as expense, but only for rows whose Date lies between fromdate1 and todate1, both
     * included.
     */
    private void expense1(){
        Cursor exp1 = db.rawQuery("SELECT SUM(Amount) FROM ExpenseDetail1 WHERE Type='Expense' and `Date` >= '"+fromdate1+"'"+" and `Date` <= '"+todate1+"'",null);
        if (exp1.moveToFirst()){
            exp = exp1.getString(0);
            if (exp == null){
                expense = "0.00";
                transexpense.setText("₹ 0.00");
            }else {
                expense = exp;
                transexpense.setText("₹ "+exp);

            }
        }
        exp1.close();

    }
    /**
     * Like expense, for Income rows; tot and income get the sum, for example "1000" when amounts
     * are whole numbers.
     */
    private void income(){
        Cursor tot1 = db.rawQuery("SELECT SUM(Amount) FROM ExpenseDetail1 WHERE Type='Income' ",null);
        if (tot1.moveToFirst()){
            tot = tot1.getString(0);
            if (tot == null){
                income = "0.00";
                transincome.setText("₹ 0.00");
            }else {
                income = tot;
                transincome.setText("₹ "+tot);

            }
        }
        tot1.close();
    }
    /**
     * Range version of income, with the same inclusive bounds as expense1.
     */
    private void income1(){
        Cursor tot1 = db.rawQuery("SELECT SUM(Amount) FROM ExpenseDetail1 WHERE Type='Income' and `Date` >= '"+fromdate1+"'"+" and `Date` <= '"+todate1+"' " ,null);
        if (tot1.moveToFirst()){
            tot = tot1.getString(0);
            if (tot == null){
                income = "0.00";
                transincome.setText("₹ 0.00");
            }else {
                income = tot;
                transincome.setText("₹ "+tot);
            }
        }
        tot1.close();
    }
    /**
     * This must run after an income and an expense query, because it uses the tot and exp they
     * left behind. A null side counts as 0 and is overwritten with "0.00". If both are null,
     * the balance is 0.00.
     */
    private void currentBalance(){
        BigDecimal totalbalance;
        // Example: tot "1000" and exp null take the first inner branch, which turns exp into
        // "0.00" and shows ₹ 1000.00.
        if (tot != null || exp != null){
            if (exp==null){
                exp = "0.00";
                totalbalance = new BigDecimal(tot).subtract(new BigDecimal(exp)).setScale(2, RoundingMode.HALF_UP);
                // The difference is exact and kept to two decimals, for example "750.00".
                transbalance.setText("₹ "+String.valueOf(totalbalance));
                balance = String.valueOf(totalbalance);
            }else {
                if (tot == null){
                    tot = "0.00";
                    // Example: no income and exp "250" give -250.00, shown as ₹ -250.00.
                    totalbalance = new BigDecimal(tot).subtract(new BigDecimal(exp)).setScale(2, RoundingMode.HALF_UP);
                    transbalance.setText("₹ "+String.valueOf(totalbalance));
                    balance = String.valueOf(totalbalance);
                }
                else {
                    // With tot "1000.5" and exp "250.25" the difference, 750.25, already has two
                    // decimals, so rounding changes nothing; HALF_UP matters only when a sum has
                    // more than two decimals.
                    totalbalance = new BigDecimal(tot).subtract(new BigDecimal(exp)).setScale(2, RoundingMode.HALF_UP);
                    transbalance.setText("₹ "+String.valueOf(totalbalance));
                    balance = String.valueOf(totalbalance);
                }
            }
        }else {
            // expense was set to "0.00" as well, so getEntries then takes its no-data branch.
            balance = "0.00";
            transbalance.setText("₹ 0.00");
        }
    }

    @Override
    public void onClick(View v) {
        switch(v.getId()) {
            case R.id.fromlinear:
                DatePickerDialog.OnDateSetListener fromListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        // DatePicker months count from 0, as Calendar.MONTH does, so the value is
                        // set unchanged.
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        // Shown as dd-MM-yyyy, while fromdate1 keeps yyyy-MM-dd for comparing text
                        // in SQL.
                        fromdate.setText(sdf1.format(myCalendar.getTime()));
                        fromdate1 = sdf.format(myCalendar.getTime());
                        // Filters right away; until a to date exists, this only shows the toast
                        // asking for both dates.
                        datefilter();
                    }

                };
                new DatePickerDialog(this, fromListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.tolinear:
                DatePickerDialog.OnDateSetListener toListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear,
                                          int dayOfMonth) {
                        myCalendar.set(Calendar.YEAR, year);
                        myCalendar.set(Calendar.MONTH, monthOfYear);
                        myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                        String myFormat = "yyyy-MM-dd";
                        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
                        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MM-yyyy", Locale.US);
                        todate.setText(sdf1.format(myCalendar.getTime()));
                        todate1 = sdf.format(myCalendar.getTime());
                        // Whichever date is picked second triggers the first filtered load.
                        datefilter();
                    }

                };
                new DatePickerDialog(this, toListener, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.linearlayoutrecycle:
                // The clicked view's tag must be a ListTransactionmodel, or the cast throws; its
                // id and type go to ViewTransaction.
                ListTransactionmodel tag = (ListTransactionmodel)v.getTag();

                Intent intent = new Intent(this, ViewTransaction.class);
                intent.putExtra("id",tag.id);
                intent.putExtra("type",tag.type);
                startActivityForResult(intent, REQUEST_ViewTransaction_Activity);
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_ViewTransaction_Activity){
            if(resultCode == RESULT_OK){
                try {
                    // Finishing and then starting the same intent makes a new instance that reruns
                    // every query in onCreate, so any chosen dates are dropped.
                    finish();
                    startActivity(getIntent());
                }
                catch (Exception e){
                    e.printStackTrace();
                }

            }
        }
    }
    @Override
    public void onBackPressed() {
        // Reports RESULT_OK to the caller before closing; the Up button below does the same.
        setResult(RESULT_OK);
        finish();
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                setResult(RESULT_OK);
                finish();
                break;
        }
        // Returns true for every item, marking it handled even when it is not home.
        return true;
    }

}
