/*
 * Decides whether and how to warm up an app before navigation. It looks up the app's preload
 * strategy and skips the preload when that strategy says so; otherwise it hands the work to the
 * first registered IMSCPreloadBiz service. WebView-only requests go straight to that service.
 * Other requests derive a preload-all flag from the strategy's mode and the multiplexing state,
 * then pass it on together with the app's preload params. A missing strategy or service ends the
 * call silently.
 */
package com.meituan.mmp.lib.engine;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.lib.multiplex.MultiplexManager;
import com.meituan.msc.common.lib.preload.IMSCPreloadBiz;
import com.meituan.mmp.lib.trace.TraceLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.List;

public final class PreloadNavigator {
    /**
     * Redirect hook consulted before the method body; when it reports support, the call is
     * dispatched to it and the body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1602849754566831308L);
    }

    static void preheatNavigateToMsc(Context context, String appId, boolean webViewOnly, int preloadType, String preloadScene) {
        // Arguments are packed for the redirect hook in declared order, with the boolean carried
        // as byte 1 or 0.
        Object[] args = {context, appId, Byte.valueOf(webViewOnly ? (byte) 1 : 0), Integer.valueOf(preloadType), preloadScene};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "52b0bf74960f5b0ef277b90e70c4f281", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "52b0bf74960f5b0ef277b90e70c4f281");
            return;
        }
        // With no strategy for this appId, the whole method does nothing, not even logging.
        PreloadStrategy strategy = PreloadRequester.getStrategy(appId);
        if (strategy != null) {
            // Skipping depends on both the preload type and the scene, and it is the only path
            // that logs.
            if (strategy.shouldSkipPreload(preloadType, preloadScene)) {
                TraceLogger.log("PreheatNavigateToMSC", "strategy is no preload for ", appId, ",currentStrategy=", strategy.currentStrategy);
                return;
            }
            // Initialises the service registry lazily with this context so that the lookup below
            // can find implementations.
            if (!ServiceLoader.isInitialized()) {
                ServiceLoader.init(context, null);
            }
            List services = ServiceLoader.getServices(IMSCPreloadBiz.class, null);
            // No registered IMSCPreloadBiz means no preload; when several exist, only the first is
            // used.
            if (services == null || services.size() <= 0) {
                return;
            }
            IMSCPreloadBiz preloadBiz = (IMSCPreloadBiz) services.get(0);
            // WebView-only requests bypass the biz-enabled and preload-all checks entirely.
            if (webViewOnly) {
                preloadBiz.preloadBizWebViewOnly(context, appId, null);
                return;
            }
            boolean bizPreloadEnabled = strategy.isBizPreloadEnabled();
            boolean preloadAll;
            Object[] strategyArgs = new Object[0];
            ChangeQuickRedirect strategyRedirect = PreloadStrategy.changeQuickRedirect;
            // A redirect hook on the strategy's own check comes first, and its Boolean result
            // replaces the computed flag.
            if (PatchProxy.isSupport(strategyArgs, strategy, strategyRedirect, false, "c3b9b184b4be9a631164dbd8521dadd9", 4611686018427387904L)) {
                preloadAll = ((Boolean) PatchProxy.accessDispatch(strategyArgs, strategy, strategyRedirect, false, "c3b9b184b4be9a631164dbd8521dadd9")).booleanValue();
            } else if ("F".equals(strategy.currentStrategy) && !MultiplexManager.getInstance().multiplexEnabled) {
                // the "F" strategy only preloads everything when multiplexing is on
                preloadAll = false;
            } else {
                Object[] modeArgs = new Object[0];
                ChangeQuickRedirect modeRedirect = PreloadStrategy.changeQuickRedirect;
                if (PatchProxy.isSupport(modeArgs, strategy, modeRedirect, false, "34a07982598dd43609024a5ced5e04a7", 4611686018427387904L)) {
                    preloadAll = ((Boolean) PatchProxy.accessDispatch(modeArgs, strategy, modeRedirect, false, "34a07982598dd43609024a5ced5e04a7")).booleanValue();
                } else {
                    // True when preloadMode is "preloadAll" or "preloadAllUseMscPreloadedWebview";
                    // any other value, null included, gives false, because equals is called on the
                    // literal.
                    preloadAll = !"preloadAll".equals(strategy.preloadMode) ? "preloadAllUseMscPreloadedWebview".equals(strategy.preloadMode) : true;
                }
            }
            // Preload-all is requested only when biz preload is also enabled; for example, mode
            // "preloadAll" with biz preload disabled passes false, yet preloadBiz is still called.
            preloadBiz.preloadBiz(context, appId, null, bizPreloadEnabled && preloadAll, PreloadRequester.getPreloadParams(appId), null);
        }
    }
}
