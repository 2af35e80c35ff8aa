/*
 * Byte tags for the kinds of value a table can carry, plus a names array in which each tag's
 * number is also its index.
 */
package com.meituan.android.msc.renderer.generated;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@SuppressWarnings("unused")
public final class ValueType {
    public static final byte NONE = 0;
    public static final byte INT_VALUE = 1;
    public static final byte FLOAT_VALUE = 2;
    public static final byte STRING_VALUE = 3;
    public static final byte BOOL_VALUE = 4;
    public static final byte INT_ARRAY = 5;
    public static final byte FLOAT_ARRAY = 6;
    public static final byte STRING_ARRAY = 7;

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String[] names;

    static {
        Paladin.record(3405734151154437881L);
        // The entries must stay in the same order as the constants, so names[3] is the name for
        // STRING_VALUE.
        names = new String[]{ "NONE", "IntValue", "FloatValue", "StringValue", "BoolValue", "IntArray", "FloatArray", "StringArray", };
    }

    /**
     * Any e outside 0 to 7 throws ArrayIndexOutOfBoundsException.
     */
    private static String name(int e) { return names[e]; }
}
