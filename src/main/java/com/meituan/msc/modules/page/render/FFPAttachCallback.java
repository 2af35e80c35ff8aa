/*
 * Supplies extra FFP tags for one page, matched by name, through the Weaver listener registry.
 * register adds the callback when the enableMSCDimensionReportToFFP rollback flag is on.
 * attachTags then fills a tag map with service read stats, may report the page's FFP span through
 * MSCReportApi, and records how long after the FFP end the callback arrived. The engine, renderer
 * and tracker are reached only through weak references, and once the tracker is gone a matching
 * callback unregisters itself. The three detail callbacks add nothing.
 */
package com.meituan.msc.modules.page.render;

import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.interfaces.Weaver;
import com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback;
import com.meituan.android.common.weaver.interfaces.ffp.FFPPageInfo;
import com.meituan.android.paladin.Paladin;
import com.meituan.msc.modules.api.report.MSCReportApi;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.engine.MSCHornRollbackConfig;
import com.meituan.msc.modules.engine.RuntimeInfoReporter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class FFPAttachCallback implements AttachDataCallback {
    public static final String TAG = "MSCAttachDataCallback";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Weak references to the engine, renderer and tracker: each may read back as null once
     * collected, and attachTags checks each one before use.
     */
    public final WeakReference<EngineContext> engineRef;
    public final String pageName;
    public final WeakReference<BaseRenderer> rendererRef;
    public final WeakReference<PageLoadTracker> reporterRef;

    static {
        Paladin.record(9100260090751445261L);
    }

    public FFPAttachCallback(PageLoadTracker pageLoadTracker, String str, EngineContext engineContext, BaseRenderer baseRenderer) {
        this.reporterRef = new WeakReference<>(pageLoadTracker);
        this.pageName = str;
        this.engineRef = new WeakReference<>(engineContext);
        this.rendererRef = new WeakReference<>(baseRenderer);
    }

    /**
     * Adds this callback to Weaver only when the rollback config enables dimension reporting;
     * unregister checks the same flag, so with the flag off neither call touches Weaver.
     */
    public final void register() {
        if (((MSCHornRollbackConfig.Config) MSCHornRollbackConfig.getInstance().config).enableMSCDimensionReportToFFP) {
            Weaver.getWeaver().registerListener(this, AttachDataCallback.class);
        }
    }

    private void unregister() {
        if (((MSCHornRollbackConfig.Config) MSCHornRollbackConfig.getInstance().config).enableMSCDimensionReportToFFP) {
            Weaver.getWeaver().unregisterListener(this, AttachDataCallback.class);
        }
    }

    @Override // com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback
    @NonNull
    public final Map<String, Object> attachTags(@NonNull FFPPageInfo fFPPageInfo) {
        // When PatchProxy reports a patch for this method, the patched version produces the map
        // and nothing below runs.
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "a69dba312ffca596402166d053ee1ce5", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "a69dba312ffca596402166d053ee1ce5");
        }
        HashMap<String, Object> tagsMap = new HashMap<>();
        // Callbacks for other pages get an empty map; only a matching page name leads to tags,
        // reports or metrics.
        if (TimedAttachDataReporter.isPageNameMatch(fFPPageInfo.getPageName(), this.pageName)) {
            EngineContext engineContext = this.engineRef.get();
            // Runs before the engine null check, so it is also called when the engine has been
            // collected or FFP reporting is off.
            RuntimeInfoReporter.putServiceReadStats(engineContext, tagsMap);
            PageLoadTracker pageLoadTracker = this.reporterRef.get();
            if (engineContext != null && engineContext.isFfpReportEnabled()) {
                BaseRenderer baseRenderer = this.rendererRef.get();
                if (baseRenderer != null) {
                    // The renderer's ffpTag is cleared to an empty string whenever FFP reporting
                    // is enabled, even if the tracker says no report is needed.
                    baseRenderer.pageData.ffpTag = "";
                }
                MSCReportApi mSCReportApi = engineContext.getModule(MSCReportApi.class);
                if (mSCReportApi != null && pageLoadTracker != null && pageLoadTracker.isFfpReportNeeded()) {
                    long startTimeMills = fFPPageInfo.getStartTimeMills();
                    long endTimeMills = fFPPageInfo.getEndTimeMills();
                    // A view id is sent only for a WebView renderer whose id is not -1. For
                    // example, a WebView renderer with id 7 sends "7", while any other renderer
                    // type sends null.
                    String valueOf = (baseRenderer == null || baseRenderer.getViewId() == -1 || baseRenderer.getRendererType() != RendererType.WEBVIEW) ? null : String.valueOf(baseRenderer.getViewId());
                    mSCReportApi.reportPageFFP(this.pageName, startTimeMills, endTimeMills, valueOf);
                }
            }
            // A live tracker records the callback time. Without the tracker there is nowhere to
            // record the metric, so the callback unregisters itself instead.
            if (pageLoadTracker != null) {
                Object[] objArr = {fFPPageInfo};
                ChangeQuickRedirect changeQuickRedirect3 = PageLoadTracker.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, pageLoadTracker, changeQuickRedirect3, false, "8afef39363ecb40dfb1a780776a164ad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, pageLoadTracker, changeQuickRedirect3, false, "8afef39363ecb40dfb1a780776a164ad");
                } else {
                    pageLoadTracker.attachCallbackTime = System.currentTimeMillis();
                    // The metric value is the callback time minus the FFP end time; for example,
                    // an end of 1000 and a callback at 1250 give 250 ms.
                    pageLoadTracker.createMetric("msc.ffp.end.to.attach.callback.duration").tags(fFPPageInfo.getTags()).value((double) (pageLoadTracker.attachCallbackTime - fFPPageInfo.getEndTimeMills())).sendMetric();
                }
            } else {
                unregister();
            }
        }
        return tagsMap;
    }

    @Override // com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback
    public final Map<String, Object> attachSdkDetails(@NonNull FFPPageInfo fFPPageInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The SDK, container and business details are always empty unless a patch is dispatched;
        // only attachTags contributes data.
        return PatchProxy.isSupport(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "7664fe446541c6c388fbbf03e7d13a28", 4611686018427387904L) ? (Map) PatchProxy.accessDispatch(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "7664fe446541c6c388fbbf03e7d13a28") : Collections.emptyMap();
    }

    @Override // com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback
    public final Map<String, Object> attachContainerDetails(@NonNull FFPPageInfo fFPPageInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "98dbeb182266622df92611c7a888c1ab", 4611686018427387904L) ? (Map) PatchProxy.accessDispatch(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "98dbeb182266622df92611c7a888c1ab") : Collections.emptyMap();
    }

    @Override // com.meituan.android.common.weaver.interfaces.ffp.AttachDataCallback
    public final Map<String, Object> attachBizDetails(@NonNull FFPPageInfo fFPPageInfo) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "2c3d1c3ceec93fab131245c9fc9c79b1", 4611686018427387904L) ? (Map) PatchProxy.accessDispatch(new Object[]{fFPPageInfo}, this, changeQuickRedirect2, false, "2c3d1c3ceec93fab131245c9fc9c79b1") : Collections.emptyMap();
    }
}
