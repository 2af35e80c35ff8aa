// Stand-in for Recce's host bridge RecceBridgeHandler (the native Recce engine is not rebuilt; not the original).
package com.meituan.android.recce.host;

import com.meituan.android.recce.bridge.BridgeManager2;
import com.meituan.android.recce.context.RecceContext2;
import com.meituan.android.recce.context.RecceContext3;
import com.meituan.android.recce.exception.RecceException;
import com.meituan.android.recce.exception.RecceInnerExceptionDispatcher;
import com.meituan.android.recce.logger.LogRecord;
import com.meituan.android.recce.reporter.ReportUtil;

import java.util.HashMap;
import java.util.List;

/**
 * Java side of the engine's calls: bridge calls go to the context's BridgeManager2, panics to the
 * exception dispatcher, errors to the error collector. Without the engine nothing calls it.
 */
public class RecceBridgeHandler implements HostBridgeHandler {
    public final RecceContext2 recceContext;
    public final RecceContext3 businessContext;
    public final BridgeManager2 bridgeManager;
    public final RecceInnerExceptionDispatcher exceptionDispatcher;

    public RecceBridgeHandler(RecceContext2 recceContext, RecceContext3 businessContext,
                              BridgeManager2 bridgeManager, RecceInnerExceptionDispatcher exceptionDispatcher) {
        this.recceContext = recceContext;
        this.businessContext = businessContext;
        this.bridgeManager = bridgeManager;
        this.exceptionDispatcher = exceptionDispatcher;
    }

    @Override
    public void unhandledPanic(String data) {
        if (exceptionDispatcher != null) {
            exceptionDispatcher.handleException(RecceException.EVENT_DISPATCH_PANIC, new RuntimeException(data));
        }
    }

    @Override
    public byte[] syncInvokeBridge(String module, String method) {
        return null;
    }

    @Override
    public void asyncInvokeBridge(String module, String method, AsyncCallback callback) {
        if (callback != null) {
            callback.send(null);
        }
    }

    @Override
    public void reportEvents(List<ReportEvent> events) {
    }

    @Override
    public void reportError(LogRecord logRecord) {
        if (logRecord != null) {
            ReportUtil.reportErrorToRaptor(businessContext, logRecord, new HashMap<String, Object>());
        }
    }
}
