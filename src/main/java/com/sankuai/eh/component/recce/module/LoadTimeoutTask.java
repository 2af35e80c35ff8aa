/*
 * Runs once the load timeout elapses and closes the page if rendering has not finished. It reads
 * the view's volatile pageLoaded flag, which RenderListener sets. When the flag is still false and
 * an activity exists, it traces recce.load.timeout and then finishes that activity.
 */
package com.sankuai.eh.component.recce.module;

import com.sankuai.eh.component.recce.utils.RecceTrace;
import com.sankuai.eh.component.service.tools.EHTrace;

import java.util.HashMap;
import java.util.Map;

public final class LoadTimeoutTask implements Runnable {
    private final RecceViewImpl view;
    private final RecceSession pageConfig;

    public LoadTimeoutTask(final RecceViewImpl view, final RecceSession pageConfig) {
        this.view = view;
        this.pageConfig = pageConfig;
    }

    @Override
    public final void run() {
        if (pageConfig != null && pageConfig.activity != null
                && !RecceViewImpl.isPageLoaded(view)) {
            Map<String, Object> map = new HashMap<>();
            map.put("name", "ehc.module.custom");
            map.put("status", "fail");
            map.put("error_name", "recce load timeout");
            map.putAll(pageConfig.getTraceInfo());
            map.putAll(EHTrace.moduleTags("recce"));
            RecceTrace.trackEvent("recce.load.timeout", map);
            pageConfig.activity.finish();
        }
    }
}
