/*
 * Creates or edits one row of the Notes table in CustomerDb. onCreate reads the mode and the note
 * id from the intent and, when editing, prefills both fields from that row. The save click then
 * either updates that row or inserts a new one stamped with today's date.
 */
package com.dalritix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * The note editor. Extra "type" "linear" starts a new note, "linear1" opens the note whose NoteId
 * is the extra "id".
 */
public class AddNotesActivity extends AppCompatActivity implements View.OnClickListener {

    SQLiteDatabase db;
    EditText notetitle, note;
    Button save;
    String type, id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notes);
        notetitle = findViewById(R.id.notetitle);
        note = findViewById(R.id.note);
        save = findViewById(R.id.save);
        save.setOnClickListener(this);
        db = openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        type = getIntent().getStringExtra("type");
        id = getIntent().getStringExtra("id");
        // If no row has that NoteId, both fields stay empty, and a later save updates zero rows.
        if (type.equals("linear1")) {
            Cursor cursor = db.rawQuery("SELECT Title,Note FROM Notes WHERE NoteId = ?", new String[]{id});
            if (cursor.moveToFirst()) {
                notetitle.setText(cursor.getString(0));
                note.setText(cursor.getString(1));
            }
            cursor.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.save:
                String title = notetitle.getText().toString().trim();
                // The list shows the title's first letter as the note's badge, so a title is needed.
                if (title.equals("")) {
                    Toast.makeText(getApplicationContext(), "Please Enter Title", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (type.equals("linear1")) {
                    // Editing keeps the note's original Date; only Title and Note change.
                    db.execSQL("UPDATE Notes SET Title = ?, Note = ? WHERE NoteId = ?", new Object[]{title, note.getText().toString(), id});
                } else {
                    // Notes use a day-first dd-MM-yyyy date, unlike the yyyy-MM-dd used for
                    // transactions. format accepts the millisecond count as a Number.
                    String date = new SimpleDateFormat("dd-MM-yyyy", Locale.US).format(System.currentTimeMillis());
                    db.execSQL("INSERT INTO Notes(Title,Note,Date) VALUES(?,?,?)", new Object[]{title, note.getText().toString(), date});
                }
                // Marks the save as done for the screen that opened the editor.
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
