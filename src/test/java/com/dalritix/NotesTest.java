/*
 * Tests the notes list, which is reached through MainActivity's drawer, and its AddNotesActivity
 * editor. openNotes must run first because it fills the list field that row() reads. edit() clicks
 * a view, builds the editor that click started, types a title and saves. If the save closes the
 * editor, edit() passes the editor's result back to MainActivity so the list reloads. The swipe
 * test calls the list's swipe callback directly to delete a note.
 */
package com.dalritix;

import static com.dalritix.MainActivityTest.next;
import static com.dalritix.MainActivityTest.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    SQLiteDatabase db = main.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
    /**
     * Stays null until openNotes has run.
     */
    RecyclerView list;

    void openNotes() {
        ((NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(R.id.nav_slideshow, 0);
        shadowOf(Looper.getMainLooper()).idle();
        list = main.findViewById(R.id.noterecycle);
    }

    /** Opens the editor from the view, types a title and saves; the list gets the result. */
    AddNotesActivity edit(View from, String title) throws Exception {
        from.performClick();
        AddNotesActivity editor = next(main);
        ((EditText) editor.findViewById(R.id.notetitle)).setText(title);
        editor.findViewById(R.id.save).performClick();
        // A refused save leaves the editor open, so a result is only passed back when saving
        // finished it.
        if (editor.isFinishing()) {
            // Takes the queued intent that next only peeked, pairing the result with that request.
            shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(editor).getResultCode(), null);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return editor;
    }

    View row(int position) {
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void addsEditsAndListsNotes() throws Exception {
        openNotes();
        assertEquals(View.VISIBLE, main.findViewById(R.id.hidelayout).getVisibility());
        // The fab opens the editor with type "linear" for a new note, while a row opens it with
        // "linear1".
        assertEquals("linear", edit(main.findViewById(R.id.fab), "Groceries").getIntent().getStringExtra("type"));
        edit(main.findViewById(R.id.fab), "Bills");
        assertEquals(2, list.getAdapter().getItemCount());
        // The row's title view shows the first letter of the note's title, so the second saved
        // note, "Bills", shows "B".
        assertEquals("B", ((TextView) row(1).findViewById(R.id.title)).getText().toString());

        row(0).performClick();
        Intent intent = shadowOf(main).peekNextStartedActivity();
        assertEquals("linear1", intent.getStringExtra("type"));
        // next builds a separate editor here just to check that the title is prefilled; edit on
        // the following line clicks the row again and uses its own editor.
        assertEquals("Groceries", text(next(main), R.id.notetitle));
        edit(row(0), "Gas");
        // Ordered by NoteId, "Gas Bills" shows that Groceries was updated in place and not added
        // as a third note.
        assertEquals("Gas Bills", DatabaseUtils.stringForQuery(db, "SELECT group_concat(Title, ' ') FROM Notes ORDER BY NoteId", null));
        assertEquals("G", ((TextView) row(0).findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void emptyTitleSavesNothingAndBackCancels() throws Exception {
        openNotes();
        // A title of one space is refused like an empty one, and nothing is written to Notes.
        AddNotesActivity editor = edit(main.findViewById(R.id.fab), " ");
        assertEquals("Please Enter Title", ShadowToast.getTextOfLatestToast());
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "Notes"));
        editor.onBackPressed();
        // Back from the editor returns a result that MainActivity reports with a "Cancelled"
        // toast.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), shadowOf(editor).getResultCode(), null);
        assertEquals("Cancelled", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void leftSwipeDeletesTheNote() throws Exception {
        // Rows are inserted before openNotes so the list loads them. Notes use a dd-MM-yyyy date,
        // unlike the transaction rows.
        db.execSQL("INSERT INTO Notes(Title,Note,Date) VALUES('Rent','','01-12-2026'),('Milk','','02-12-2026')");
        openNotes();
        ItemTouchHelper helper = (ItemTouchHelper) list.getItemDecorationAt(0);
        // ItemTouchHelper has no public getter for its callback, so its mCallback field is read by
        // reflection.
        ItemTouchHelper.Callback callback = ReflectionHelpers.getField(helper, "mCallback");
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        // The flags allow a left swipe only, and no dragging.
        assertEquals(ItemTouchHelper.Callback.makeMovementFlags(0, ItemTouchHelper.LEFT), callback.getMovementFlags(list, holder));
        callback.onSwiped(holder, ItemTouchHelper.LEFT);
        assertEquals(1, list.getAdapter().getItemCount());
        // Swiping position 0 removed Rent from the table as well as from the list, leaving Milk.
        assertEquals("Milk", DatabaseUtils.stringForQuery(db, "SELECT group_concat(Title) FROM Notes", null));
    }
}
