/*
 * Groups integer code constants under a nested holder class; the outer class only registers with
 * Paladin when it is loaded.
 */
package com.meituan.met.mercury.load.repository.db;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class DbSupport {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is first initialized.
        Paladin.record(3976223763648587590L);
    }

    /**
     * These are compile-time constants, so callers inline their values.
     */
    public static final class Codes {
        public static final int CODE_ZERO = 0;
        public static final int CODE_ONE = 1;
        public static final int CODE_TEN = 10;
        public static ChangeQuickRedirect changeQuickRedirect;
        public static final int CODE_ELEVEN = 11;
    }

}
