/*
 * Mutable holder for an input's cursor, selection end, keyboard height, confirm flag, value and
 * type; the fields are public, with Java's zero or null defaults.
 */
package com.meituan.mmp.lib.api.input;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * maintains input info
 */
public final class InputInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int cursor;
    public int keyboardHeight;
    public boolean confirm;
    public String value;
    public String type;
    public int selectionEnd;

    static {
        Paladin.record(-7698363062270904670L);
    }
}
