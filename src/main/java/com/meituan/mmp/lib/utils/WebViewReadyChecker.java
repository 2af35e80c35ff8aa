/*
 * Asks LocalPackageCleaner whether the mtwebkit WebView is ready, keeps a positive answer in a
 * shared static flag and reports each check as the mmp.mtwebview.ready.check metric tagged with a
 * business name.
 */
package com.meituan.mmp.lib.utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.api.report.MetricsModule;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class WebViewReadyChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7039815835527341046L);
    }

    /**
     * Once true it is never reset here, so later calls skip the LocalPackageCleaner query; while
     * false, each call queries again.
     */
    public static boolean mtWebViewReady = false;

    /**
     * Behaves like the overload below with business fixed to "default"; both dispatch through
     * PatchProxy under the same key.
     */
    private static boolean checkWebViewReady() {
        if (PatchProxy.isSupport(new Object[]{"default"}, null, changeQuickRedirect, true, "a8ef62c169d99732e02049df43935563", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{"default"}, null, changeQuickRedirect, true, "a8ef62c169d99732e02049df43935563");
        }
        if (!mtWebViewReady) {
            mtWebViewReady = LocalPackageCleaner.isWebViewReady();
        }
        // Reported on every call, cached or not, so the metric counts checks rather than state
        // changes.
        MetricsModule.report("mmp.mtwebview.ready.check", KeyValueMapUtils.asMap("business", "default", "isReady", mtWebViewReady));
        return mtWebViewReady;
    }

    /**
     * business only tags the metric and the PatchProxy arguments; it never changes the readiness
     * result.
     */
    private static boolean checkWebViewReady(String business) {
        if (PatchProxy.isSupport(new Object[]{business}, null, changeQuickRedirect, true, "a8ef62c169d99732e02049df43935563", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{business}, null, changeQuickRedirect, true, "a8ef62c169d99732e02049df43935563");
        }
        if (!mtWebViewReady) {
            mtWebViewReady = LocalPackageCleaner.isWebViewReady();
        }
        MetricsModule.report("mmp.mtwebview.ready.check", KeyValueMapUtils.asMap("business", business, "isReady", mtWebViewReady));
        return mtWebViewReady;
    }
}
