/*
 * Robolectric tests for saving reminders. A filled-in reminder must be stored and scheduled with
 * AlarmManager at the chosen minute, and when the alarm fires it must post a notification with its
 * description. An empty one must do neither. open starts the screen from the dashboard and types
 * the description.
 */
package com.dalritix;

import static com.dalritix.MainActivityTest.next;
import static com.dalritix.MainActivityTest.pressOk;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.DatePickerDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class AddReminderTest {

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SQLiteDatabase db = main.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
    ShadowAlarmManager alarms = shadowOf((AlarmManager) main.getSystemService(Context.ALARM_SERVICE));

    AddReminder open(String description) throws Exception {
        main.findViewById(R.id.addreminder).performClick();
        AddReminder reminder = next(main);
        ((EditText) reminder.findViewById(R.id.description)).setText(description);
        return reminder;
    }

    @Test
    public void savedReminderIsScheduledAndNotifiesItsDescription() throws Exception {
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        // Tomorrow at 09:30:00 keeps the alarm in the future. Seconds and milliseconds are zeroed
        // to match what AddReminder does to its Calendar.
        tomorrow.set(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH), 9, 30, 0);
        tomorrow.set(Calendar.MILLISECOND, 0);

        AddReminder reminder = open("Pay rent");
        reminder.findViewById(R.id.date).performClick();
        ((DatePickerDialog) ShadowDialog.getLatestDialog()).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        pressOk();
        reminder.findViewById(R.id.time).performClick();
        ((TimePickerDialog) ShadowDialog.getLatestDialog()).updateTime(9, 30);
        pressOk();
        reminder.findViewById(R.id.save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(reminder).getResultCode());

        String requestCode = DatabaseUtils.stringForQuery(db, "SELECT RequestCode FROM AddReminder WHERE Time = '09:30' AND Description = 'Pay rent' AND Date = ?",
                new String[]{String.format(java.util.Locale.US, "%tF", tomorrow)});
        assertEquals(1, alarms.getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        // Exact equality holds only because the screen zeroes seconds and milliseconds before
        // scheduling.
        assertEquals(tomorrow.getTimeInMillis(), alarm.getTriggerAtMs());
        // The stored RequestCode must equal the PendingIntent's request code, since that is how a
        // row is tied to its alarm.
        assertEquals(requestCode, String.valueOf(shadowOf(alarm.operation).getRequestCode()));

        alarm.operation.send();
        // Sending only queues the broadcast. Idling the main looper runs ReminderReceiver, so the
        // notification exists before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Notification notification = shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications().get(0);
        assertEquals("Pay rent", notification.extras.getString(Notification.EXTRA_TEXT));
    }

    @Test
    public void emptyDescriptionSavesAndSchedulesNothing() throws Exception {
        // No date or time is picked either, so the save fails validation before any insert or
        // alarm.
        open("").findViewById(R.id.save).performClick();
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "AddReminder"));
        assertEquals(0, alarms.getScheduledAlarms().size());
    }
}
