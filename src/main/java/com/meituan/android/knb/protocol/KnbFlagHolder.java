/*
 * A mutable holder for one boolean flag, passed to page controller calls such as
 * updateNavigationBarVisibility.
 */
package com.meituan.android.knb.protocol;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class KnbFlagHolder {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1148191233971728366L);
    }

    public boolean enabled;
}
