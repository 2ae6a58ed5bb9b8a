/*
 * Lists saved notes from the Notes table and opens AddNotesActivity to create or edit one.
 * onCreateView opens CustomerDb, loads the rows into model1, and hands that list to a NoteAdapter
 * with this fragment as the row click listener. Swiping a row asks the adapter to delete it. When
 * the note screen returns with RESULT_OK, model1 is cleared and reloaded so rows are not
 * duplicated. A placeholder layout is shown while the table is empty.
 */
package com.dalritix.ui.slideshow;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritix.AddNotesActivity;
import com.dalritix.R;
import com.dalritix.SwipeToDeleteCallback;
import com.dalritix.ui.NoteAdapter;
import com.dalritix.ui.NoteModel;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class SlideshowFragment extends Fragment implements View.OnClickListener {
    /**
     * This is the same list object the adapter displays and removeItem mutates.
     */
    ArrayList<NoteModel>model1 = new ArrayList<>();
    NoteAdapter mAdapter;
    FloatingActionButton fab;
    static final int REQUEST_Note_Activity = 1;
    RecyclerView recyclerView;
    SQLiteDatabase db;
    LinearLayout hidelayout;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=  inflater.inflate(R.layout.layout_bottom, container, false);
        // Opened here and closed in onDestroyView, and addvalue and onActivityResult rely on it
        // being open.
        db = getActivity().openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        fab = view.findViewById(R.id.fab);
        fab.setOnClickListener(this);
        fab.setBackgroundColor(Color.parseColor("#706CF3"));
        hidelayout= view.findViewById(R.id.hidelayout);
        recyclerView = view.findViewById(R.id.noterecycle);
        populateRecyclerView();
        enableSwipeToDeleteAndUndo();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        db.close();
    }

    private void populateRecyclerView() {
        addvalue();
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    public void addvalue()
    {
        // SELECT * returns columns in declared order (NoteId, Title, Note, Date), which are read
        // below as indexes 0 to 3.
        Cursor cursor = db.rawQuery("SELECT * FROM Notes ", null);
        // With no rows, the placeholder is shown and the method returns before any adapter is
        // built, so the recycler keeps whatever adapter it already had.
        if(cursor.getCount()==0)
        {
            hidelayout.setVisibility(View.VISIBLE);
            cursor.close();
            return;
        }
        while (cursor.moveToNext()){
            // The placeholder is hidden inside the loop, so it disappears only when at least one
            // row exists.
            hidelayout.setVisibility(View.GONE);
            NoteModel model =   new NoteModel(
                    cursor.getString(0),
                    cursor.getString(1),
                    cursor.getString(2),
                    cursor.getString(3));
            model1.add(model);

        }
        cursor.close();
        // A new adapter is built on every load instead of the old one being notified.
        mAdapter = new NoteAdapter(getActivity(), model1, this);

        recyclerView.setAdapter(mAdapter);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            // Row clicks arrive here because the adapter was given this fragment as its listener,
            // and the tag is the note bound to that row.
            case R.id.linear:
                String id=( (NoteModel)v.getTag()).getId();
                Intent i = new Intent(getContext(), AddNotesActivity.class);
                i.putExtra("id", id);
                i.putExtra("type", "linear1");
                startActivityForResult(i,REQUEST_Note_Activity);
                break;
            case R.id.fab:
                Intent intent = new Intent(getContext(), AddNotesActivity.class);
                intent.putExtra("type", "linear");
                // A new note gets an empty id and type "linear", while an edit carries the note's
                // id and "linear1".
                intent.putExtra("id", "");
                startActivityForResult(intent,REQUEST_Note_Activity);
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_Note_Activity) {
            try {
                if (resultCode == Activity.RESULT_OK) {
                    // Clearing first matters because addvalue appends to model1; without it, each
                    // return would duplicate every note.
                    model1.clear();
                    addvalue();
                }
                if (resultCode == Activity.RESULT_CANCELED) {
                    Toast.makeText(getActivity(),"Cancelled",Toast.LENGTH_SHORT).show();
                }
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void enableSwipeToDeleteAndUndo() {
        SwipeToDeleteCallback swipeToDeleteCallback = new SwipeToDeleteCallback(getActivity()) {
            @Override
            public void onSwiped(final RecyclerView.ViewHolder viewHolder, int i) {
                // This one position picks both the list entry and, through its title, the database
                // rows that removeItem deletes.
                final int position = viewHolder.getAdapterPosition();
                mAdapter.removeItem(position);

            }
        };

        ItemTouchHelper itemTouchhelper = new ItemTouchHelper(swipeToDeleteCallback);
        itemTouchhelper.attachToRecyclerView(recyclerView);
    }
}
