/*
 * Decides the vConsole disable flag. During a performance test it always returns false; otherwise
 * it reloads debug settings and passes the incoming value through.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.dev.performance.PerfDebugSettings;

public final class DevToolsToggleAop {
    static {
        Paladin.record(5888622498948064608L);
    }

    public static boolean applyToggle(boolean disableVConsole) {
        if (PerfDebugSettings.isPerfTestEnabled()) {
            return false;
        }
        DebugManager2.loadDebugSettings();
        return disableVConsole;
    }
}
