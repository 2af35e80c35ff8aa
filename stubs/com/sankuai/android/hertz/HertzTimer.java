// Stand-in for the Hertz performance SDK's timing (com.sankuai.android.hertz): not the original; logs durations only.
package com.sankuai.android.hertz;

import android.os.SystemClock;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

/** Shared start/end timing of the Hertz stand-ins: a named span is logged with its duration. */
final class HertzTimer {
    private static final ConcurrentHashMap<String, Long> STARTS = new ConcurrentHashMap<>();

    private HertzTimer() {
    }

    static void start(String name) {
        STARTS.put(name, SystemClock.elapsedRealtime());
    }

    static void end(String name) {
        Long start = STARTS.remove(name);
        if (start != null) {
            Log.d("Hertz", name + " took " + (SystemClock.elapsedRealtime() - start) + "ms");
        }
    }
}
