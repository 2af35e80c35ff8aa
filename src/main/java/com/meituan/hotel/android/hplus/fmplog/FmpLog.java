/*
 * Static entry points for FMP reporting: an init taking a Context, report overloads that take a
 * page id, a float time and a measure time, and an isEnabled query. Only init, the four-argument
 * report with an info map, and isEnabled are public. The overloads with a subpage id or API time
 * map are private.
 */
package com.meituan.hotel.android.hplus.fmplog;

import android.content.Context;

import java.util.HashMap;

public final class FmpLog {

    /**
     * Public mutable flags shared by all callers; both start as false.
     */
    public static boolean enabled = false;
    public static boolean debug = false;

    public static void init(final Context context) {
    }

    private static void report(String pageId, float time, long measureTime) {

    }

    private static void report(String pageId, float time, long measureTime, String subpageId) {

    }

    private static void report(final String pageId,
                               float time,
                               long measureTime,
                               final String subpageId,
                               final HashMap<String, Object> apiTimes) {

    }

    public static void report(final String pageId,
                              float time,
                              long measureTime,
                              final HashMap<String, Object> infos) {

    }

    public static boolean isEnabled() {
        return false;
    }
}
