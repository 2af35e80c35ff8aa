/*
 * Keeps a per-thread instance holding a concurrent map of report data: b() creates one and binds
 * it to the current thread, c() returns it or null if none is bound, and d() unbinds it.
 */
package com.squareup.picasso;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class y {
    public static final String a = "picasso_report_data";

    // Instance bound to the current thread.
    private static final ThreadLocal<y> b = new ThreadLocal<y>();

    private final Map<String, Object> c = new ConcurrentHashMap<String, Object>();

    private Map<String, Object> a() {
        return c;
    }

    private static y b() {
        y instance = new y();
        b.set(instance);
        return instance;
    }

    private static y c() {
        return b.get();
    }

    private static void d() {
        b.remove();
    }
}
