/*
 * Binds a list of notes to recycler rows and deletes notes on request. Each row shows a one-letter
 * badge, the full title and the date. The note object is stored as the tag of the row's clickable
 * layout, and the listener passed in at construction reads it back on click. removeItem deletes
 * from the database by title and then from the in-memory list, so the list the caller handed over
 * is mutated here.
 */
package com.dalritix.ui;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.R;

import java.util.List;

public class NoteAdapter extends RecyclerView.Adapter<NoteAdapter.ViewHolder> {

    private List<NoteModel> notes;
    private LayoutInflater inflater;
    View.OnClickListener listener;
    Context context;

    /**
     * The list is kept by reference, so the caller and this adapter see the same entries.
     */
    public NoteAdapter(Context context, List<NoteModel> itemModels, View.OnClickListener listener) {
        this.notes = itemModels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.note_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // First letter of the title is shown as the note's badge
        String badge = Character.toString(notes.get(position).getTitle().charAt(0));
        // Titles must be non-empty, since charAt(0) is read for the badge.
        holder.title.setText(badge);
        holder.titletext.setText(notes.get(position).getTitle());
        holder.date.setText(notes.get(position).getDate());
        // Tagging the layout with its note lets one shared listener tell the rows apart.
        holder.linear.setTag(notes.get(position));
        holder.linear.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public void removeItem(int position) {

        SQLiteDatabase db = context.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        // Notes are matched by title, so the delete removes every note sharing that title, not
        // just the swiped one.
        Cursor cursor = db.rawQuery("SELECT * FROM Notes WHERE Title = ?", new String[]{notes.get(position).getTitle()});
        if(cursor.moveToFirst()) {
            db.execSQL("DELETE FROM Notes WHERE Title = ?", new Object[]{notes.get(position).getTitle()});
        }
        else
        {
            // The toast shows when no row matches, but the entry is still dropped from the list
            // below.
            Toast.makeText(context,"Please Try Again",Toast.LENGTH_SHORT).show();
        }
        cursor.close();
        db.close();
        // The list shrinks before notifyItemRemoved, so getItemCount already matches the removal
        // when the recycler reacts.
        notes.remove(position);
        notifyItemRemoved(position);

    }



    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView title, date, machineinfo, empid, empname, tx;
        private TextView titletext;
        private LinearLayout linear;

        public ViewHolder(View itemView) {
            super(itemView);
            date = itemView.findViewById(R.id.date);
            title = itemView.findViewById(R.id.title);
            titletext = itemView.findViewById(R.id.titletext);
            linear = itemView.findViewById(R.id.linear);
        }
    }

}
