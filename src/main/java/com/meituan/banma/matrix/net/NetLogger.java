/*
 * Formats request and response summaries into single debug lines and sends them through MatrixLog
 * under the NetLogcat tag, so they reach a logger if one is set or logcat only when MatrixLog is
 * enabled.
 */
package com.meituan.banma.matrix.net;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.matrix.log.MatrixLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class NetLogger {
    static {
        Paladin.record(9100416969004485045L);
    }

    public static final String TAG = "NetLogcat";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void logRequest(String method, String requestPath, String host, String params, String headerData) {
        if (PatchProxy.isSupport(new Object[]{method, requestPath, host, params, headerData}, null, changeQuickRedirect, true, "406acad9594dc6e32a538bb9532c0fad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{method, requestPath, host, params, headerData}, null, changeQuickRedirect, true, "406acad9594dc6e32a538bb9532c0fad");
            return;
        }
        // Parts are space-separated in the order path, host, params, method, headers; null parts
        // appear as null, and the string is never empty, so it always passes MatrixLog's
        // empty-message check.
        MatrixLog.debugObject(TAG, "request@" + requestPath + " " + host + " " + params + " " + method + " " + headerData);
    }

    public static void logResponse(int code, String method, String requestPath, String host,
                                   String params, String headerData, long startTime, long endTime) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(code), method, requestPath, host, params, headerData, Long.valueOf(startTime), Long.valueOf(endTime)}, null, changeQuickRedirect, true, "5f232d7ae904e30cb6e46f373b748172", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(code), method, requestPath, host, params, headerData, Long.valueOf(startTime), Long.valueOf(endTime)}, null, changeQuickRedirect, true, "5f232d7ae904e30cb6e46f373b748172");
            return;
        }
        // Cost is endTime - startTime labelled ms, so callers must pass milliseconds; start 1000
        // and end 1250 log "cost250ms".
        MatrixLog.debugObject(TAG, "response@" + params + " " + code + " " + method + " " + requestPath + " cost" + (endTime - startTime) + "ms " + host + " " + headerData);
    }
}
