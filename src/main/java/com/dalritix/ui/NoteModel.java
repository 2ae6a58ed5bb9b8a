package com.dalritix.ui;

/**
 * One row of the Notes table, in column order: NoteId, Title, Note, Date.
 */
public class NoteModel {

    private String id, title, note, date;

    public NoteModel(String id, String title, String note, String date) {
        this.id = id;
        this.title = title;
        this.note = note;
        this.date = date;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }
}
