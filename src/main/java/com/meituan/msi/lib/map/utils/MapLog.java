/*
 * Sends messages to LogCenter.a with the text prefixed "[MSIMap] ", error at level 6 and info at
 * level 4; an Exception thrown by the logger is printed and swallowed, so it never reaches the
 * caller.
 */
package com.meituan.msi.lib.map.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapfoundation.logcenter.LogCenter;

public final class MapLog {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5576663787176489284L);
    }


    public static final String TAG = "MSIMap";

    public static void error(String message) {
        log(6, message);
    }

    public static void info(String message) {
        log(4, message);
    }

    private static void log(int level, String message) {
        try {
            LogCenter.a(level, "[MSIMap] " + message);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
