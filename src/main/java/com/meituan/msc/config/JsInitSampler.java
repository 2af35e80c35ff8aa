/*
 * Singleton getter that draws a fresh JS-init sampling result on every get(), registered in
 * MSCRenderReportsConfig.SAMPLING_CHECKS.
 */
package com.meituan.msc.config;

import com.sankuai.titans.protocol.utils.IGet;

public final class JsInitSampler implements IGet {

    @Override
    public final Object get() {
        return MSCRenderReportsConfig.isJsInitSampled();
    }

    public static final JsInitSampler INSTANCE = new JsInitSampler();

    public static IGet getInstance() {
        return INSTANCE;
    }
}
