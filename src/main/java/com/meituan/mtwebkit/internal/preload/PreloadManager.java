/*
 * Entry point for starting preload at a given opportunity code. preload picks whether a listener
 * rides along. dispatchPreload checks the config switches and the local package, then starts
 * MTWebViewFactory.preload, reports to the listener right away, or skips. Listeners go through
 * PreloadCoordinator: one registered before the coordinator closes waits for notifyListeners,
 * while a late one is answered at once with the state from LocalPackageCleaner.
 */
package com.meituan.mtwebkit.internal.preload;

import android.content.IntentFilter;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebViewFactory;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.MTWebViewLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class PreloadManager {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "MTWebViewPreloadManager";

    static {
        Paladin.record(1028741424612271815L);
    }

    public static void warmUpProvider() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fab8bbc921ba5eb0e50092589c935e1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fab8bbc921ba5eb0e50092589c935e1c");
            return;
        }
        // Only fetches the provider and discards it; no preload is started here.
        MTWebViewLogger.log(TAG, "MSC预热第一段");
        MTWebViewFactory.getProvider();
    }

    public static void preload(int opportunity) {
        Object[] objArr = {new Integer(opportunity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fcfd3b7a564fd8d657fb6952b7a56a42", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fcfd3b7a564fd8d657fb6952b7a56a42");
            return;
        }
        // Only opportunity 4 with user-agent preload enabled gets a PreloadIdleListener. For
        // example, opportunity 4 with that switch off, or any other opportunity, dispatches with
        // no listener.
        if (opportunity == 4 && MTWebViewConfigManager.isUserAgentPreloadEnabled()) {
            preloadWithIdleHandler(opportunity);
        } else {
            dispatchPreload(opportunity, null);
        }
    }

    private static void preloadWithReceiver(int opportunity) {
        Object[] objArr = {new Integer(opportunity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e21adb36c5d63ab5c85e54ccffd3fc51", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e21adb36c5d63ab5c85e54ccffd3fc51");
            return;
        }
        // This listener reacts only to an unavailable package; its onFinished stays the empty
        // default.
        dispatchPreload(opportunity, new PreloadListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onUnavailable() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc4c924c95c8f012f4bad9078fd70837", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc4c924c95c8f012f4bad9078fd70837");
                    return;
                }
                MTWebViewLogger.log(PreloadManager.TAG, "本地包情况不允许预加载, 注册检查更新下载完成广播");
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.meituan.mtwebkit.downloadCompleteReceiver");
                // Each call registers a new receiver instance, on the context from AbiUtil, for
                // the download-complete action.
                AbiUtil.getContext().registerReceiver(new MTWebViewDownloadCompleteReceiver(), intentFilter);
            }
        });
    }

    private static void preloadWithIdleHandler(int opportunity) {
        Object[] objArr = {new Integer(opportunity)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "66af019e3c24269b1d62dfbd4a8094c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "66af019e3c24269b1d62dfbd4a8094c4");
        } else {
            dispatchPreload(opportunity, new PreloadIdleListener());
        }
    }

    private static void dispatchPreload(int opportunity, PreloadListener preloadListener) {
        Object[] objArr = {new Integer(opportunity), preloadListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "bf788eb11b601eaa460021a090a7051f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "bf788eb11b601eaa460021a090a7051f");
        } else if (!MTWebViewConfigManager.isPreloadEnabled() || MTWebViewConfigManager.isPreloadOpportunityDisabled(opportunity)) {
            MTWebViewLogger.log(TAG, "opportunity: " + opportunity + " , 预加载开关关闭或者改时机不允许预加载,跳过预加载" + "执行");
        } else if (LocalPackageCleaner.isLocalPackageAvailable()) {
            // A null listener skips registration and goes straight to preload. addListener returns
            // false only when the coordinator is closed, and in that case preload is not started
            // again.
            if (preloadListener == null || addListener(preloadListener)) {
                MTWebViewLogger.log(TAG, "本地包情况允许预加载, 开始预加载");
                MTWebViewFactory.preload(opportunity);
                return;
            }
            MTWebViewLogger.log(TAG, "IMTWebViewPreloadListener不为空且预加载已经完成,直接处理listener");
            // The late listener gets the final state straight away instead of waiting for
            // notifyListeners.
            preloadListener.onFinished(LocalPackageCleaner.getPreloadState());
        } else if (preloadListener != null) {
            MTWebViewLogger.log(TAG, "IMTWebViewPreloadListener不为空且本地包不存在,直接处理listener");
            preloadListener.onUnavailable();
        }
    }

    /**
     * Passes the coordinator's result through, so dispatchPreload sees false when intake is
     * closed.
     */
    private static boolean addListener(PreloadListener preloadListener) {
        Object[] objArr = {preloadListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "2c746d09f3367391439562a57ad5dfee", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "2c746d09f3367391439562a57ad5dfee")).booleanValue();
        }
        return PreloadCoordinator.getInstance().addListener(preloadListener);
    }

}
