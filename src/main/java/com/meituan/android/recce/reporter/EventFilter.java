/*
 * Marks four fixed run-stage event names as key events; isKeyEvent is a plain set lookup, so any
 * other name, including null, gives false.
 */
package com.meituan.android.recce.reporter;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public final class EventFilter {
    public static final Set<String> KEY_EVENTS = new HashSet<>(Arrays.asList(
            "recce_run_foundation_start",
            "recce_run_biz_wasm_start",
            "recce_run_biz_start",
            "recce_run_biz_end"));

    public static boolean isKeyEvent(final String event) {
        return KEY_EVENTS.contains(event);
    }
}
