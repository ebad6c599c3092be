/*
 * Pairs a note string with an int position.
 */
package com.melsaren.secondoffice.mode;

public class NoteInfo {

    private String note;
    private int pos;

    public NoteInfo(String note, int pos) {
        this.note = note;
        this.pos = pos;
    }

    public String getNote() {
        return note;
    }

    public int getPos() {
        return pos;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    /**
     * This constructor sets only the note, so pos stays 0, which looks the same as an explicit
     * position of 0.
     */
    public NoteInfo(String note) {
        this.note = note;
    }
}
