/*
 * Decodes the return-key-type property for an input view. accept reads a signed LEB128 integer and
 * passes it to visitReturnKeyType. The constants and CaseNames give the meaning of each value.
 */
package com.meituan.android.recce.views.input.props.gens;

import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.recce.host.binary.BinReader;
import com.meituan.android.recce.views.input.props.Property;
import com.meituan.robust.ChangeQuickRedirect;

public class ReturnKeyType implements Property {
    public static final String NAME = "return-key-type";
    public static final int INDEX_ID = 1013;
    public static final String LOWER_CASE_NAME = "returnKeyType";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int Done = 0;
    public static final int Go = 1;
    public static final int Next = 2;
    public static final int Search = 3;
    public static final int Send = 4;
    public static final int None = 5;
    public static final int Previous = 6;
    public static final int Default = 7;
    public static final int EmergencyCall = 8;
    public static final int Google = 9;
    public static final int Join = 10;
    public static final int Route = 11;
    public static final int Yahoo = 12;
    /**
     * Positions match the constants, for example Default = 7 and CaseNames[7] = "default". Both
     * lists must grow together.
     */
    public static final String[] CaseNames = {"done", "go", "next", "search", "send", "none", "previous", "default", "emergency-call", "google", "join", "route", "yahoo"};
    static {
        Paladin.record(1782997949343100081L);
    }

    public static Property prop() {
        return new ReturnKeyType();
    }

    /**
     * Returns the name at index sel while sel is below 13, for example caseName(4) gives "send".
     * Any larger index gives null.
     */
    public static String caseName(int sel) {
        return sel < CaseNames.length ? CaseNames[sel] : null;
    }

    @Override
    public void accept(View view, BinReader reader, PropVisitor visitor) {
        // The decoded value goes to the visitor without a range check against the cases above.
        visitor.visitReturnKeyType(view, reader.getIntSignedLeb128());
    }
}
