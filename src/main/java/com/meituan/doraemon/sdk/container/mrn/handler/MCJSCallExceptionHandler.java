/*
 * Handles JavaScript exceptions reported by the MRN engine. It logs the title and sends one
 * MC_MINI_APP_JS_ERROR metric with value 1. The metric is tagged with whether the page is alone
 * and whether multi-process mode is on.
 */
package com.meituan.doraemon.sdk.container.mrn.handler;

import com.facebook.react.bridge.ReadableArray;
import com.meituan.android.mrn.engine.JSCallExceptionHandler;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.monitor.MCMetricsData;
import com.meituan.doraemon.sdk.ab.MCProcessHorn;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * MRN JS异常回调
 */

public class MCJSCallExceptionHandler implements JSCallExceptionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed at construction and used only as a tag on the metric.
     */
    private boolean isAlone = false;

    static {
        b.a("cc402d6f6bf81aa999a13da016ba467a");
    }

    public MCJSCallExceptionHandler(boolean isAlone) {
        // The boolean is packed as a Byte of 1 or 0 in the argument array passed to PatchProxy.
        Object[] args = {new Byte(isAlone ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = MCJSCallExceptionHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "654418916baa31fc5ff986233baaa4a9",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "654418916baa31fc5ff986233baaa4a9");
            return;
        }
        this.isAlone = isAlone;
    }

    @Override
    public void handleException(String title, ReadableArray object) {
        Object[] args = {title, object};
        ChangeQuickRedirect changeQuickRedirect = MCJSCallExceptionHandler.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "29c1aee1a68639ed1eb629e4f26540f2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "29c1aee1a68639ed1eb629e4f26540f2");
            return;
        }
        // Only the title is logged; the ReadableArray is never read.
        MCLog.e("catchJSError：" + "title=" + title);
        // isMulProcess is sent as the string "true" or "false" under MP_PROCESS_MODE.
        MCMetricsData.obtain().addValue("MC_MINI_APP_JS_ERROR", 1)
                .addTag("MCPageIsAlone", isAlone)
                .addTag("MP_PROCESS_MODE", String.valueOf(MCProcessHorn.getInstance().isMulProcess()))
                .send();
    }

}
