/*
 * Collects a description, a date and a time, stores them as one AddReminder row and schedules a
 * wake-up alarm for that moment. Both pickers write into one shared Calendar. They also record the
 * formatted text in date1 and time1, which start empty and so show whether each picker has been
 * used. On save, the new row's id becomes the request code, which is sent to ReminderReceiver
 * along with the description.
 */
package com.dalritix;

import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.PendingIntent;
import android.app.TimePickerDialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Saves a reminder into the AddReminder table and sets an alarm for its date and time. The row's
 * RequestCode is the alarm's request code, and ReminderReceiver shows the description.
 */
public class AddReminder extends AppCompatActivity implements View.OnClickListener {

    SQLiteDatabase db;
    EditText description;
    TextView date, time;
    Button save;
    /**
     * These stay empty until the matching picker is confirmed, and save refuses to proceed while
     * either is empty.
     */
    String date1 = "", time1 = "";
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_reminder);
        description = findViewById(R.id.description);
        date = findViewById(R.id.date);
        date.setOnClickListener(this);
        time = findViewById(R.id.time);
        time.setOnClickListener(this);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        db = openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        // Zeroing seconds and milliseconds makes the alarm fire on the picked minute. Without it,
        // a reminder created at 10:15:42 for 09:30 would trigger at 09:30:42.
        myCalendar.set(Calendar.SECOND, 0);
        myCalendar.set(Calendar.MILLISECOND, 0);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.date:
                DatePickerDialog.OnDateSetListener dateListener = new DatePickerDialog.OnDateSetListener() {

                    @Override
                    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                        // Only the day changes. The hour and minute already chosen, or the current
                        // ones, are kept, so picking the time before the date works too.
                        myCalendar.set(year, monthOfYear, dayOfMonth);
                        date1 = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(myCalendar.getTime());
                        date.setText(date1);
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
                        time1 = new SimpleDateFormat("HH:mm", Locale.US).format(myCalendar.getTime());
                        time.setText(time1);
                    }
                };
                new TimePickerDialog(this, timeListener, myCalendar.get(Calendar.HOUR_OF_DAY),
                        myCalendar.get(Calendar.MINUTE), true).show();
                break;

            case R.id.save:
                String text = description.getText().toString().trim();
                // An empty description or an unused picker shows a toast and writes nothing.
                if (text.equals("") || date1.equals("") || time1.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Select Date, Time and Description", Toast.LENGTH_SHORT).show();
                    return;
                }
                ContentValues values = new ContentValues();
                values.put("Date", date1);
                values.put("Time", time1);
                values.put("Description", text);
                // insert returns the new rowid, or -1 if the insert fails. It is narrowed to int
                // and used as the request code here and later as the notification id.
                int requestCode = (int) db.insert("AddReminder", null, values);

                Intent intent = new Intent(this, ReminderReceiver.class);
                intent.putExtra("requestcode", requestCode);
                intent.putExtra("description", text);
                // Each saved row gets a new rowid, so each reminder's PendingIntent is separate
                // from earlier ones. FLAG_UPDATE_CURRENT would only replace the extras if the same
                // code came up again.
                PendingIntent pendingIntent = PendingIntent.getBroadcast(this, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT);
                AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
                // RTC_WAKEUP takes wall-clock milliseconds and wakes the device when that time
                // arrives.
                alarmManager.set(AlarmManager.RTC_WAKEUP, myCalendar.getTimeInMillis(), pendingIntent);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
