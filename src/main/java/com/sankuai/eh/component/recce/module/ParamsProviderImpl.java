/*
 * Supplies a Recce context's logger parameters, taken from the session's trace info.
 */
package com.sankuai.eh.component.recce.module;

import com.meituan.android.recce.logger.ParamsProvider;

import java.util.HashMap;

public final class ParamsProviderImpl implements ParamsProvider {
    private final RecceViewImpl view;
    private final RecceSession pageConfig;

    public ParamsProviderImpl(final RecceViewImpl view, final RecceSession pageConfig) {
        this.view = view;
        this.pageConfig = pageConfig;
    }

    @Override
    public final HashMap<String, Object> getParams() {
        // The entries are copied into a new HashMap on each call, so callers can change the result
        // without touching the map getTraceInfo returned.
        return new HashMap(pageConfig.getTraceInfo());
    }
}
