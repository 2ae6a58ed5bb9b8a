/*
 * Displays one transaction from ExpenseDetail1 and lets the user delete it. onCreate reads the row
 * id and the type label from the intent and fills the other labels from the row. The delete click
 * removes that row and closes the screen.
 */
package com.dalritix;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Shows the ExpenseDetail1 row whose ExpId is the extra "id". Deleting it finishes with
 * RESULT_OK, so Alltransaction reloads.
 */
public class ViewTransaction extends AppCompatActivity implements View.OnClickListener {

    SQLiteDatabase db;
    TextView type, amount, category, date, time, description;
    Button delete;
    String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_transaction);
        type = findViewById(R.id.type);
        amount = findViewById(R.id.amount);
        category = findViewById(R.id.category);
        date = findViewById(R.id.date);
        time = findViewById(R.id.time);
        description = findViewById(R.id.description);
        delete = findViewById(R.id.delete);
        delete.setOnClickListener(this);
        db = openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        id = getIntent().getStringExtra("id");
        // The type label comes from the intent, not from the row's Type column.
        type.setText(getIntent().getStringExtra("type"));
        Cursor cursor = db.rawQuery("SELECT Amount,ExpenseType,Date,Time,Description FROM ExpenseDetail1 WHERE ExpId = ?", new String[]{id});
        // If no row has that id, the labels keep their layout text.
        if (cursor.moveToFirst()) {
            amount.setText("₹ " + cursor.getString(0));
            category.setText(cursor.getString(1));
            date.setText(cursor.getString(2));
            time.setText(cursor.getString(3));
            description.setText(cursor.getString(4));
        }
        cursor.close();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.delete:
                // The delete uses the id from the intent, so it removes the row that was shown. A
                // missing row deletes nothing but still reports RESULT_OK.
                db.execSQL("DELETE FROM ExpenseDetail1 WHERE ExpId = ?", new Object[]{id});
                setResult(RESULT_OK);
                finish();
                break;
        }
    }
}
