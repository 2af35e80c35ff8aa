/*
 * Hook that blocks the background check-update while DebugManager2 reports pre-download as
 * disabled, and lets it run otherwise.
 */
package com.meituan.msc.dev.aop;

import com.meituan.msc.dev.devtools.DebugManager2;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class BackgroundCheckUpdateHook {
    public static final String TAG = "BackgroundCheckUpdateManagerAop";

    /**
     * Hooks the background check-update; skips it when pre-download is disabled.
     */
    private static AopResult<Void> hookCheckUpdate(Object thisObj, EngineContext engineContext) {
        if (!DebugManager2.isPreDownloadEnabled()) {
            ReporterLogger.info(TAG, "hookCheckUpdate disable pre download");
            // Returning intercept keeps the hooked check-update from running for this call. The
            // setting is queried again on every call.
            return AopResult.intercept();
        }
        return AopResult.proceed();
    }
}
