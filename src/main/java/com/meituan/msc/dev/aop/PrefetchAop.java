/*
 * Hook around sub-package prefetching that skips the prefetch and logs when
 * DebugHelper.disablePrefetch is set, and otherwise lets it proceed.
 */
package com.meituan.msc.dev.aop;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.devtools.DebugHelper;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.manipulator.runtime.AopResult;

public final class PrefetchAop {
    /**
     * Log tag for the skip message below.
     */
    public static final String TAG = "PrefetchPackageManagerAop";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3611688368783489893L);
    }

    /**
     * The skip-or-proceed decision depends only on DebugHelper.disablePrefetch, read on every
     * call; the four arguments otherwise go only into the patch dispatch array.
     */
    public static AopResult<Void> hookPrefetchSubPackage(
            Object hookPrefetchSubPackage,
            EngineContext engineContext,
            String compressedCacheRoot,
            String uncompressedCacheRoot) {
        Object[] args = {hookPrefetchSubPackage, engineContext, compressedCacheRoot, uncompressedCacheRoot};
        ChangeQuickRedirect changeQuickRedirect = PrefetchAop.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "fa8df017df862faf9ee33095a339a7f3",
                4611686018427387904L)) {
            return (AopResult) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "fa8df017df862faf9ee33095a339a7f3");
        }
        // With the debug flag set, this logs once per call and skips the prefetch instead of letting it run.
        if (DebugHelper.disablePrefetch) {
            ReporterLogger.log(TAG, "hookPrefetchSubPackage disable pre fetch");
            return AopResult.skip();
        } else {
            return AopResult.proceed();
        }
    }
}
