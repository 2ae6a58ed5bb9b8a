/*
 * Tests MainActivity's dashboard and drawer, and also holds the static helpers that the other test
 * classes import. text reads a TextView and pressOk confirms the latest picker dialog. next turns
 * the intent an activity last started into a built activity of that class, which lets tests walk
 * from screen to screen.
 */
package com.dalritix;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses OK on the dialog shown last, as a date or time picker's user does. */
    static void pressOk() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work that the OK click posted to the main looper, so the screen has updated
        // before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the activity that from asked for last, with its intent. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Activity from) throws ClassNotFoundException {
        // peek leaves the intent queued, so a caller can still take it with getNextStartedActivity
        // to deliver a result for it.
        Intent intent = shadowOf(from).peekNextStartedActivity();
        // The class comes from the intent's component, and the caller picks T by assignment; a
        // mismatch only fails when the caller's cast runs.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    @Test
    public void opensOnDashboardSeedsCategoriesOnceAndDrawerReachesEveryScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("₹ 0.00", text(activity, R.id.income));
        assertEquals("₹ 0.00", text(activity, R.id.expense));
        assertEquals("₹ 0.00", text(activity, R.id.current_balance));

        // A second MainActivity on the same database still leaves 8 Spinner rows, which shows the
        // categories are seeded only once.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(8, DatabaseUtils.queryNumEntries(
                activity.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null), "Spinner"));

        NavigationView navigationView = activity.findViewById(R.id.nav_view);
        // nav_slideshow opens the notes list, which shows its empty placeholder on a fresh
        // database.
        navigationView.getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hidelayout).getVisibility());

        int[] items = {R.id.nav_gallery, R.id.nav_send, R.id.nav_share};
        String[] texts = {"This is gallery fragment", "This is send fragment", "This is share fragment"};
        // items and texts are matched by index, so each drawer entry is checked against its own
        // fragment's text.
        for (int i = 0; i < items.length; i++) {
            navigationView.getMenu().performIdentifierAction(items[i], 0);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(texts[i], text(activity, R.id.text));
        }
    }
}
