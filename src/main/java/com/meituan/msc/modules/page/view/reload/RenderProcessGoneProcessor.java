/*
 * Reload processor for pages whose render process went away. Its hooks tell each non-null
 * IWebViewRenderProcessGone service registered for the app about the loss. They also send two
 * reporter events: one when the reload is accepted and one when it runs. Each hook first lets a
 * Robust patch take over, and reporting is skipped when the renderer has no reporter.
 */
package com.meituan.msc.modules.page.view.reload;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.lib.IWebViewRenderProcessGone;
import com.meituan.msc.common.lib.SDKType;
import com.meituan.msc.common.utils.MapBuilder;
import com.meituan.msc.modules.page.view.PageViewWrapper;
import com.meituan.msc.modules.reporter.ReportConfig2;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class RenderProcessGoneProcessor extends ReloadProcessor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8942658438034396881L);
    }

    public RenderProcessGoneProcessor(PageViewWrapper pageViewWrapper) {
        super(pageViewWrapper);
    }

    @Override // com.meituan.msc.modules.page.view.reload.ReloadProcessor
    public final void onReload(Map<String, Object> map) {
        // Robust hotfix dispatch
        Object[] args = {map};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b7af8401ff716012e1730c15016870ca",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b7af8401ff716012e1730c15016870ca");
            return;
        }
        // Services are looked up by the runtime's app id on each call; a null or empty list is
        // only logged.
        List<IWebViewRenderProcessGone> services = ServiceLoader.getServices(IWebViewRenderProcessGone.class, this.runtime.getAppId());
        if (services != null && !services.isEmpty()) {
            for (IWebViewRenderProcessGone iWebViewRenderProcessGone : services) {
                if (iWebViewRenderProcessGone == null) {
                    ReporterLogger.d(ReloadProcessor.TAG, "notifyRenderProcessGone callback is null");
                } else {
                    // Without a reporter or report config, the service receives an empty map
                    // rather than the reload info.
                    Map map2 = new HashMap();
                    if (this.renderer.getReporter() != null) {
                        ReportConfig2 reportConfig2 = this.renderer.getReporter().reportConfig;
                        if (reportConfig2 != null) {
                            // Merges the report config tags with the reload info, which already
                            // carries the reloadType key.
                            map2 = MapBuilder.merge(reportConfig2.getTags(), map);
                        }
                    }
                    ReporterLogger.d(ReloadProcessor.TAG, "notifyRenderProcessGone", map2);
                    // Every listener gets SDKType.MSC as the source, together with the map.
                    iWebViewRenderProcessGone.onRenderProcessGone(SDKType.MSC, map2);
                }
            }
            return;
        }
        ReporterLogger.d(ReloadProcessor.TAG, "notifyRenderProcessGone callbacks empty");
    }

    @Override // com.meituan.msc.modules.page.view.reload.ReloadProcessor
    public final void reportReload(HashMap<String, Object> hashMap) {
        // Robust hotfix dispatch
        Object[] args = {hashMap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "6c605e3bb9d24913777dcba255b696bc",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "6c605e3bb9d24913777dcba255b696bc");
            return;
        }
        // Tagged with the snapshot copied in reloadIfStateSet, because reloadInfo is already null
        // when this runs.
        if (this.renderer != null && this.renderer.getReporter() != null) {
            this.renderer.getReporter().event("msc.render.process.gone.reload.page").tags(hashMap).send();
        }
    }

    @Override // com.meituan.msc.modules.page.view.reload.ReloadProcessor
    public final void reportHandled() {
        // Robust hotfix dispatch
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "371a6caac463475290120fce4d1f7cb0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "371a6caac463475290120fce4d1f7cb0");
            return;
        }
        if (this.renderer != null && this.renderer.getReporter() != null) {
            // Uses reloadInfo directly; it is still set here because setReloadInfo calls this
            // before any reload clears it.
            this.renderer.getReporter().event("msc.render.process.gone.handled").tags(this.reloadInfo).send();
        }
    }
}
