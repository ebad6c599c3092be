/*
 * Carries an int position and an int isOpen flag. There is no constructor, so both read 0 until
 * they are set.
 */
package com.melsaren.secondoffice.mode;

public class OpenEvent {
    private int position;
    private int isOpen;

    public int getIsOpen() {
        return isOpen;
    }

    public int getPosition() {
        return position;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
