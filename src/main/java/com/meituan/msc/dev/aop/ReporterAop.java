/*
 * Routes error reports to a console logger and returns an empty hook result. Both reporters are
 * created when the class initializes.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.utils.AndroidLogReporter;
import com.meituan.msc.dev.utils.ConsoleLogger;
import com.meituan.msc.modules.reporter.LogReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.HookResult;

public final class ReporterAop {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final LogReporter errorReporter;
    public static final LogReporter fallbackReporter;

    static {
        Paladin.record(7619976870574917378L);
        errorReporter = new ConsoleLogger();
        fallbackReporter = new AndroidLogReporter();
    }

    /**
     * Has no body. Calling it forces class initialization, which creates both reporters before the
     * first error report.
     */
    public static void preload() {
    }

    public static HookResult<Void> reportError(final String module, final String tag, final String message, final Throwable throwable) {
        Object[] objArr = {module, tag, message, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true,
                "67ede6fbb433522f8d5cadb9311df436",
                4611686018427387904L)) {
            return (HookResult) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true,
                    "67ede6fbb433522f8d5cadb9311df436");
        }
        // Each report goes to the console logger with its module, tag, message and throwable
        // passed through unchanged.
        errorReporter.log(module, tag, message, throwable);
        return HookResult.empty();
    }
}
