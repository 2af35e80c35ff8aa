/*
 * Holds a length and a long-valued data field as plain public fields, with a ByValue subclass that
 * adds no fields of its own.
 */
package com.meituan.android.pay.uniffi.kernel;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ForeignBytes {

    public static ChangeQuickRedirect changeQuickRedirect;

    public int len;

    public long data;

    public static class ByValue extends ForeignBytes {

        public static ChangeQuickRedirect changeQuickRedirect;
    }

    static {
        Paladin.record(-1852610944175304617L);
    }
}
