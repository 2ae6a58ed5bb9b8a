package com.dalritix;

/**
 * One row of the transaction list, in the order Alltransaction reads it from ExpenseDetail1.
 */
public class ListTransactionmodel {

    String category, amount, monthdate, monthyear, id, type;

    public ListTransactionmodel(String category, String amount, String monthdate, String monthyear, String id, String type) {
        this.category = category;
        this.amount = amount;
        // "MM DD"
        this.monthdate = monthdate;
        // "MM YYYY"
        this.monthyear = monthyear;
        this.id = id;
        this.type = type;
    }
}
