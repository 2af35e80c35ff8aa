/*
 * Drives a page reload after its renderer is lost, in two phases. setReloadInfo records the info
 * once, flags the renderer for reload, and calls the subclass hooks onReload and reportHandled.
 * reloadIfStateSet then tears down the old renderer and runtime services, builds a fresh app page
 * and reloads the saved content URL. It runs either at once or on a later call. The reloadInfo
 * field links the two phases: non-null means a reload is pending.
 */
package com.meituan.msc.modules.page.view.reload;

import android.app.Activity;

import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.RuntimeServiceHolder;
import com.meituan.msc.modules.page.PageReporter;
import com.meituan.msc.modules.page.render.BaseRenderer;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;

public abstract class ReloadProcessor implements ReloadInfoHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "ReloadProcessor";
    public PageViewWrapper pageView;
    public BaseRenderer renderer;
    /**
     * Holds the caller's map itself, not a copy, and is set back to null once the reload runs.
     */
    public HashMap<String, Object> reloadInfo;
    public EngineContext runtime;

    /**
     * Renderer and runtime are read once here, so the renderer recycled later is the one attached
     * when this processor was built.
     */
    public ReloadProcessor(PageViewWrapper pageViewWrapper) {
        this.pageView = pageViewWrapper;
        this.renderer = this.pageView.getRenderer();
        this.runtime = this.pageView.getRuntime();
    }

    public abstract void onReload(Map<String, Object> map);

    public abstract void reportHandled();

    public abstract void reportReload(HashMap<String, Object> hashMap);

    public final boolean hasReloadInfo() {
        // Robust hotfix dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "116a5cc9c9a016f3479322830ba0c7bd",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "116a5cc9c9a016f3479322830ba0c7bd");
        }
        return this.reloadInfo != null;
    }

    private void clearReloadInfo() {
        this.reloadInfo = null;
    }

    @Override
    public final void setReloadInfo(HashMap<String, Object> hashMap) {
        // Only the first callback counts: a second one while info is pending is logged and
        // ignored, so the hooks run once per pending reload.
        if (hasReloadInfo()) {
            ReporterLogger.d(TAG, "already received render process gone, duplicated callback");
            return;
        }
        this.pageView.prepareReload();
        this.reloadInfo = hashMap;
        this.renderer.setNeedReload(true);
        // Writes into the caller's own map before onReload and reportHandled read it, so both see
        // "immediate" or "onNextShow".
        this.reloadInfo.put("reloadType", isImmediateReload() ? "immediate" : "onNextShow");
        onReload(hashMap);
        ReporterLogger.d(TAG, "ReloadProcessor#reload", this.reloadInfo);
        reportHandled();
        // Immediate mode reloads right away unless the runtime is destroyed; otherwise the info
        // waits for a later reloadIfStateSet call.
        if (isImmediateReload() && !this.runtime.destroyed) {
            reloadIfStateSet();
        }
    }

    /**
     * Returns a copy of the pending info, or null when none is pending, in which case nothing else
     * happens.
     */
    @Override
    public final HashMap<String, Object> reloadIfStateSet() {
        // Robust hotfix dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "01128c6103bc21973568e20b00078e08",
                4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(args, this, redirect, false,
                    "01128c6103bc21973568e20b00078e08");
        }
        long currentTimeMillis = System.currentTimeMillis();
        ReporterLogger.d(TAG, "ReloadProcessor#reloadIfStateSet", this.reloadInfo, this);
        HashMap<String, Object> hashMap = null;
        // The copy is taken before the field is cleared, so reportReload and the caller still get
        // the info.
        if (this.reloadInfo != null) {
            hashMap = new HashMap<>();
            hashMap.putAll(this.reloadInfo);
        }
        if (hasReloadInfo()) {
            ReporterLogger.d(TAG, "ReloadProcessor#reloadIfStateSet, do release logical start.", this.reloadInfo, this);
            // Cleared first, so a nested or repeated call finds no info and starts no second
            // teardown.
            clearReloadInfo();
            this.pageView.goneViewId = this.renderer.getViewId();
            this.pageView.setProcessGone();
            releaseRuntime();
            // The reload page view is reported only when the rollback switch is off; activity
            // stays null without a container delegate.
            if (!MSCHornRollbackConfig.getConfig().rollbackReloadReportFix) {
                Activity activity = null;
                if (this.runtime.getContainerDelegate() != null) {
                    activity = this.runtime.getContainerDelegate().getActivity();
                }
                PageReporter.of(this.runtime).reportPageView(activity, "reload", this.pageView.getViewId(), this.pageView.getUrl(), "", this.pageView.reportParams);
            }
            this.pageView.getParentPage().setRouteTime(currentTimeMillis);
            this.pageView.getParentPage().resetState();
            this.pageView.setupAppPage(this.pageView.getParentPage().createAppPage(this.pageView.getContentUrl(), false, this.pageView.getParentPage().resolveUrl(this.pageView.getUrl()), false));
            reportReload(hashMap);
            this.pageView.resetView();
            // The URL is saved before it is cleared on the page view, then passed to loadContent
            // with the renderer the page view returns now.
            String contentUrl = this.pageView.getContentUrl();
            this.pageView.setContentUrl(null);
            this.pageView.getParentPage().setHasLoaded(false);
            this.pageView.getParentPage().loadContent(this.pageView.getRenderer(), contentUrl, currentTimeMillis);
            ReporterLogger.d(TAG, "ReloadProcessor#reloadIfStateSet, do release logical end.", this.reloadInfo, this);
        }
        return hashMap;
    }

    /**
     * Detaches the renderer before the runtime service holder recycles it, then releases that
     * holder.
     */
    private void releaseRuntime() {
        this.pageView.detachRenderer();
        this.runtime.getModule(RuntimeServiceHolder.class).recycleRenderer(this.renderer);
        this.runtime.getModule(RuntimeServiceHolder.class).release();
    }

    /**
     * Read on every call, so one flag decides both the reloadType tag and whether setReloadInfo
     * reloads at once.
     */
    public final boolean isImmediateReload() {
        // Robust hotfix dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "84f51914e070b97b2a33be039e14e0fd",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "84f51914e070b97b2a33be039e14e0fd");
        }
        return this.pageView.reloadImmediately;
    }
}
