/*
 * Mutable holder for a scanned text, a length and a value; callers use the public fields directly,
 * since its accessors are private and only read or write those same fields.
 */
package com.meituan.android.scan.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class ScanResult2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String text;
    public int length;
    public String value;

    static {
        Paladin.record(6167818786381983979L);
    }

    private  void setText(String value) {
        this.text = value;
    }

    private void setLength(int value) {
        this.length = value;
    }

    private void setValue(String value) {
        this.value = value;
    }

    @Override
    public final String toString() {
        // String concatenation turns a null field into the word null rather than throwing.
        return  ("" + text) + "', length = " + length + "', value = " + value + "' } ";
    }

    private String getText() {
        return text;
    }

    private int getLength() {
        return length;
    }

    private String getValue() {
        return value;
    }

}
