/*
 * Holds a context and a caller parameter map so the registry can rebuild a key's full parameters
 * later. Each provide call goes through HornConfigSecurity.buildParams, so the common parameters
 * are recomputed at that moment.
 */
package com.meituan.android.recce.utils;

import android.content.Context;

import java.util.Map;

public final class ContextParamsProvider implements HornConfigSecurity.ParamsProvider {

    public final Context context;
    public final Map params;

    private ContextParamsProvider(Context context, Map params) {
        this.context = context;
        this.params = params;
    }

    public static HornConfigSecurity.ParamsProvider create(Context context, Map params) {
        return new ContextParamsProvider(context, params);
    }

    @Override
    public final Map provide(String key) {
        return HornConfigSecurity.buildParams(context, params, key);
    }
}
