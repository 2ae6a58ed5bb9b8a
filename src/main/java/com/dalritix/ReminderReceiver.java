/*
 * Turns a fired reminder alarm into a notification whose text is the description carried in the
 * intent.
 */
package com.dalritix;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

/**
 * Reached by the alarm that AddReminder sets: shows the reminder's description as a notification.
 */
public class ReminderReceiver extends BroadcastReceiver {

    static final String CHANNEL_ID = "reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // From Android 8 on, a notification must name an existing channel. Creating the same
            // channel id on later broadcasts does not add a second channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(android.R.drawable.ic_popup_reminder)
                .setContentTitle("Reminder")
                .setContentText(intent.getStringExtra("description"))
                .setAutoCancel(true);
        // The reminder's request code serves as the notification id, so each reminder gets its own
        // notification. A missing extra falls back to 0.
        manager.notify(intent.getIntExtra("requestcode", 0), builder.build());
    }
}
