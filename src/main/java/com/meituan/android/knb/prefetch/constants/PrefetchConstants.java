/*
 * Holds the prefetch channel name, knb_prefetch, as a shared public constant.
 */
package com.meituan.android.knb.prefetch.constants;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class PrefetchConstants {
    public static final String PREFETCH_CHANNEL = "knb_prefetch";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4681584799676964925L);
    }
}
