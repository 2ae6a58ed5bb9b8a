/*
 * Adapts a list of transaction rows for a RecyclerView and deletes rows on request. The
 * constructor keeps the list object it is given, so the adapter and its owner see the same list.
 * removeItem changes both the database and that list.
 */
package com.dalritix;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Binds the transaction list to transaction_layout rows. Every row click goes to one shared
 * listener, which finds the tapped transaction through the view tag.
 */
public class Transactionadapter extends RecyclerView.Adapter<Transactionadapter.ViewHolder> {

    private List<ListTransactionmodel> transactions;
    View.OnClickListener listener;
    Context context;

    public Transactionadapter(Context context, List<ListTransactionmodel> itemModels, View.OnClickListener listener) {
        this.transactions = itemModels;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.transaction_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        ListTransactionmodel transaction = transactions.get(position);
        holder.category.setText(transaction.category);
        // Amounts are stored as plain text, so the rupee sign is added only here, for display.
        holder.amount.setText("₹ " + transaction.amount);
        holder.date.setText(transaction.monthdate);
        holder.month.setText(transaction.monthyear);
        // The tag carries the whole model, so the shared listener can read the id and type of the
        // tapped row from the view it receives.
        holder.linear.setTag(transaction);
        holder.linear.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return transactions.size();
    }

    /**
     * Deletes the ExpenseDetail1 row with the model's ExpId, then drops the model from the list
     * and animates its removal. The id must be read before the list entry is removed, and position
     * must be a current adapter position.
     */
    public void removeItem(int position) {
        SQLiteDatabase db = context.openOrCreateDatabase("CustomerDb", Context.MODE_PRIVATE, null);
        db.execSQL("DELETE FROM ExpenseDetail1 WHERE ExpId = ?", new Object[]{transactions.get(position).id});
        db.close();
        transactions.remove(position);
        notifyItemRemoved(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView category, amount, date, month;
        private LinearLayout linear;

        public ViewHolder(View itemView) {
            super(itemView);
            category = itemView.findViewById(R.id.category);
            amount = itemView.findViewById(R.id.amount);
            date = itemView.findViewById(R.id.date);
            month = itemView.findViewById(R.id.month);
            linear = itemView.findViewById(R.id.linearlayoutrecycle);
        }
    }
}
