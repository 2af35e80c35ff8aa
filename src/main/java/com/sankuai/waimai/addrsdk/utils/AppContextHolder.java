/*
 * Keeps one Context in a static field for code that has none of its own; getContext returns null
 * until setContext has been called.
 */
package com.sankuai.waimai.addrsdk.utils;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppContextHolder {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4547572392817499239L);
    }

    public static Context context;

    public static Context getContext() {
        return context;
    }

    /**
     * Each call replaces the previously held Context.
     */
    public static void setContext(Context context) {
        AppContextHolder.context = context;
    }
}
