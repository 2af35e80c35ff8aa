/*
 * Provides a "performance" command group with one command, analyzePage. It returns a touch-info
 * string for the content view of the currently resumed activity, for a time window. Null time
 * bounds become 0 before they reach the helper from DevToolsHelperLoader, and the result is also
 * logged under the tag "MSCViewInfo".
 */
package com.meituan.msc.dev.performance;

import android.app.Activity;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.devsupport.devtools.devtools.DevToolsHelperLoader;
import com.meituan.msc.dev.performance.ResumedActivityTracker;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.msc.dev.command.ArgumentName;
import com.meituan.msc.dev.command.Command;
import com.meituan.msc.dev.command.CommandGroup;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@CommandGroup(name = "performance")
public class PerformanceCommands {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3690247384290401251L);
    }

    /**
     * The bounds are boxed Long, so a caller may leave either argument out and arrive here with
     * null.
     */
    @Command
    public static String analyzePage(@ArgumentName("startTime") Long startTime,
                                     @ArgumentName("endTime") Long endTime) {
        // Hot-fix hook: a loaded patch replaces this method's body
        Object[] os = {startTime, endTime};
        ChangeQuickRedirect redirect = PerformanceCommands.changeQuickRedirect;
        if (PatchProxy.isSupport(os, null, redirect, true, "05f1343d63486aede621989ebad2cb26",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(os, null, redirect, true,
                    "05f1343d63486aede621989ebad2cb26");
        }
        Activity activity = ResumedActivityTracker.getCurrentActivity();
        // With no resumed activity the command returns null, not an empty string, and nothing is
        // traced or logged.
        if (null == activity) {
            return null;
        }

        PerfTracer2.trace("ViewInfoAnalyse");

        // android.R.id.content is the container for the activity's own layout, so window decor
        // outside it is not analysed.
        View rootView = activity.getWindow().findViewById(android.R.id.content);
        // Missing bounds are replaced by 0L; for example analyzePage(null, 500L) queries the
        // window (0, 500).
        if (startTime == null) {
            startTime = 0L;
        }
        if (endTime == null) {
            endTime = 0L;
        }
        String info = DevToolsHelperLoader.getHelper().getTouchInfo(rootView, startTime, endTime);
        ReporterLogger.d("MSCViewInfo", info);
        return info;
    }

}
