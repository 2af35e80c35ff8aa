// Stand-in for the Arbiter hook library's Utils (com.sankuai.meituan.arbiter.hook, outside code not in the tree): written from the app's calls (not the original).
package com.sankuai.meituan.arbiter.hook;

import android.os.SystemClock;

import java.util.HashMap;
import java.util.Map;

/**
 * Debug timing of the hooked instrumentation steps: begin and end with the same name log the time
 * spent in between on the calling thread.
 */
public class Utils {
    private static final ThreadLocal<Map<String, Long>> STARTS = new ThreadLocal<Map<String, Long>>() {
        @Override
        protected Map<String, Long> initialValue() {
            return new HashMap<>();
        }
    };

    public static void debugExecTimeBegin(String name) {
        STARTS.get().put(name, SystemClock.elapsedRealtime());
    }

    public static void debugExecTimeEnd(String name) {
        Long start = STARTS.get().remove(name);
        if (start != null) {
            DebugLogUtil.d(name + " cost:" + (SystemClock.elapsedRealtime() - start));
        }
    }
}
