/*
 * Holds the module name string that the lifecycle code passes to KnbLog as its log tag.
 */
package com.meituan.android.knb.lifecycle;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class LifecycleConstants {

    public static final String moduleName = "knb_lifecycle";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6966506649910738041L);
    }
}
