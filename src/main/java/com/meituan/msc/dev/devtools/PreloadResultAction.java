/*
 * Function that carries a DebugIntentHandler and an app id. When it is applied to a preload
 * result, it calls cleanPreloadApp for that app and returns what that call returns.
 */
package com.meituan.msc.dev.devtools;

import com.meituan.msc.common.support.java.util.function.Function;
import com.meituan.msc.modules.preload.PreloadResultData;
import com.meituan.robust.ChangeQuickRedirect;

public final class PreloadResultAction implements Function {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final DebugIntentHandler handler;
    /**
     * The app whose preload is cleaned; fixed at construction.
     */
    public final String appId;

    public PreloadResultAction(DebugIntentHandler debugIntentHandler, String appId) {
        this.handler = debugIntentHandler;
        this.appId = appId;
    }

    private static Function create(DebugIntentHandler debugIntentHandler, String appId) {
        return new PreloadResultAction(debugIntentHandler, appId);
    }

    @Override
    public final Object apply(Object obj) {
        // The preload result itself is not used: the app's preload is cleaned next.
        return this.handler.cleanPreloadApp(this.appId);
    }
}
