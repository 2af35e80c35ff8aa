/*
 * Holds three fixed string keys, KEY_A to KEY_C, as compile-time constants; apart from these, the
 * class only calls Paladin.record when it loads.
 */
package com.meituan.android.mrn;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class MrnPaladinKeys {
    static {
        Paladin.record(-2926896268237118938L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String KEY_A = "pt-89d65e14ca86bbbc";
    public static final String KEY_B = "pt-23e07695bb456d64";
    public static final String KEY_C = "pt-c0c25465aaa8c16e";
}
