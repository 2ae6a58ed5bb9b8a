/*
 * Lets the user enter one transaction and inserts it as a row of ExpenseDetail1 in the local
 * CustomerDb database. onCreate loads the Spinner's categories for the current type. It also fills
 * the date and time labels from myCalendar, which starts at the current moment. The pickers change
 * that same Calendar and refresh both labels, and the save click reads the labels back as the
 * stored Date and Time. The type field must be set before onCreate runs, as AddExpenses does,
 * because both the button label and the category query read it.
 */
package com.dalritix;

import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;

/**
 * Adds one row to ExpenseDetail1 with the Type in type. Date is stored as yyyy-MM-dd and Time as
 * HH:mm with Locale.US, because the totals compare Date as text and with strftime.
 */
public class AddIncome extends AppCompatActivity implements View.OnClickListener {

    SQLiteDatabase db;
    String type = "Income";
    EditText amount, description;
    Spinner category;
    TextView date, time;
    Button save;
    ArrayList<String> categories = new ArrayList<String>();
    /**
     * Holds the picked date and time together. A date pick keeps the hour and minute, and a time
     * pick keeps the day.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_income);
        amount = findViewById(R.id.amount);
        description = findViewById(R.id.description);
        category = findViewById(R.id.category);
        date = findViewById(R.id.date);
        date.setOnClickListener(this);
        time = findViewById(R.id.time);
        time.setOnClickListener(this);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        save.setText("Save " + type);
        db = openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        // The categories of this Type, seeded by HomeFragment into the Spinner table.
        Cursor res = db.rawQuery("SELECT Category FROM Spinner WHERE Type = ?", new String[]{type});
        while (res.moveToNext()) {
            categories.add(res.getString(0));
        }
        res.close();
        category.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, categories));
        // Fills both labels at once, so saving without opening a picker stores the moment the
        // screen opened.
        showDateTime();
    }

    private void showDateTime() {
        date.setText(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.getTime()));
        time.setText(new SimpleDateFormat("HH:mm", Locale.US).format(myCalendar.getTime()));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // monthOfYear is zero-based, like Calendar.MONTH. Picking 15 January 2020
                        // arrives as (2020, 0, 15) and is shown as 2020-01-15.
                        myCalendar.set(year, monthOfYear, dayOfMonth);
                        showDateTime();
                    }
                };
                new DatePickerDialog(this, dateListener, myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH), myCalendar.get(Calendar.DAY_OF_MONTH)).show();
                break;

            case R.id.time:
                TimePickerDialog.OnTimeSetListener timeListener = new TimePickerDialog.OnTimeSetListener() {

                    @Override
                    public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
                        myCalendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
                        myCalendar.set(Calendar.MINUTE, minute);
                        showDateTime();
                    }
                };
                // The last argument asks for a 24-hour clock, matching the HH:mm label.
                new TimePickerDialog(this, timeListener, myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), true).show();
                break;

            case R.id.save:
                // Whitespace-only input counts as empty: the screen stays open with a toast and
                // nothing is written.
                if (amount.getText().toString().trim().equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Amount", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Values are bound as arguments rather than spliced into the SQL. The amount is
                // stored trimmed, as text. Date and Time come from the labels, so they carry the
                // formats showDateTime produced.
                db.execSQL("INSERT INTO ExpenseDetail1(Amount,ExpenseType,Date,Time,Description,Type) VALUES(?,?,?,?,?,?)",
                        new Object[]{amount.getText().toString().trim(), category.getSelectedItem(), date.getText().toString(),
                                time.getText().toString(), description.getText().toString(), type});
                // RESULT_OK tells the opening screen that a row was added.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
