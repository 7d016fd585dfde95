/*
 * Read-only entry with a name, an integer invited count and an index kept as a string.
 */
package com.welberex.zhunong.bean.task;

public class NoteBookItem {
    private String name;
    private int invited;
    private String index;

    public String getName() {
        return name;
    }

    public int getInvited() {
        return invited;
    }

    public String getIndex() {
        return index;
    }
}
