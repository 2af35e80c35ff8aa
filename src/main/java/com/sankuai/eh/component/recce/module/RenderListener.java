/*
 * Receives Recce render events for one view and session. onMessage records the data string as the
 * session's wasm version, along with the time elapsed since the view started. onError marks the
 * page as loaded and records time to interactive on both the view and the session. It then traces
 * recce.page.load with that value and notifies BizPayHelper. onStart and onSizeChanged do nothing.
 */
package com.sankuai.eh.component.recce.module;

import android.util.Log;

import com.meituan.android.recce.RecceEventListener;
import com.sankuai.eh.component.recce.utils.BizPayHelper;
import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.tools.EHTrace;
import com.sankuai.eh.component.service.utils.ConfigUtils;

public final class RenderListener implements RecceEventListener {
    private final RecceViewImpl view;
    private final RecceSession pageConfig;

    public RenderListener(final RecceViewImpl view, final RecceSession pageConfig) {
        this.view = view;
        this.pageConfig = pageConfig;
    }

    @Override
    public final void onMessage(final String data, final String tag) {
        this.pageConfig.wasmVersion = data;
        this.pageConfig.wasmTime = (int) ConfigUtils.elapsedTime(view.getStartTime(view));
    }

    @Override
    public final void onError(final String extraTag) {
        try {
            view.postDismissProgress();
            // Setting pageLoaded stops LoadTimeoutTask from finishing the activity and lets later
            // failures report a loaded page.
            view.setPageLoaded(view, true);
            this.pageConfig.tti = true;
            // TTI is measured from the session's startTime, not the view's startTime used in
            // onMessage.
            view.setTtiTime(view, ConfigUtils.elapsedTime(pageConfig.startTime));
            this.pageConfig.ttiTime = (int) view.getTtiTime(view);
            RecceTrace.trackEventWithValue("recce.page.load",
                    new EHTrace.ParamsBuilder()
                            .put("name", (Object) "ehc.page.load")
                            .put("extraTag", (Object) extraTag)
                            .putAll(this.pageConfig.getTraceInfo())
                            .putAll(EHTrace.moduleTags("recce"))
                            .params
                    , view.getTtiTime(view));
            BizPayHelper.notifyTtiCallback(view.isPageLoaded(view), (int) view.getTtiTime(view));
            Log.d("Recce-Android", "onRenderFinished ttiTime = " + view.getTtiTime(view));
        } catch (Exception e) {
            // tracing failures are ignored
        }
    }

    @Override
    public final void onStart() {

    }

    @Override
    public final void onSizeChanged(final int width, final int height) {

    }
}
