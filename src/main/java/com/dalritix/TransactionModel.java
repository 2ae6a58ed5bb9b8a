package com.dalritix;

/**
 * Element type of Alltransaction's unused model list.
 */
public class TransactionModel {
}
