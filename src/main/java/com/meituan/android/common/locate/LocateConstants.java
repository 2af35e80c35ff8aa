/*
 * Holds two process-wide mutable settings for the locate module, which the static block starts as
 * disabled with the tag mt.
 */
package com.meituan.android.common.locate;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * Locate模块常量
 */
public final class LocateConstants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static boolean enabled;
    public static String tag;

    static {
        Paladin.record(8704471631797534843L);
        enabled = false;
        tag = "mt";
    }
}
