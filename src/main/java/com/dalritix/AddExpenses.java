package com.dalritix;

import android.os.Bundle;

/**
 * The income screen, writing Type 'Expense' and offering the expense categories.
 */
public class AddExpenses extends AddIncome {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        type = "Expense";
        super.onCreate(savedInstanceState);
    }
}
