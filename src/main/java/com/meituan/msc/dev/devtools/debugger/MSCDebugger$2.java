/*
 * Drains queued remote debug requests while the debugger's dispatching flag is set. Each polled
 * pair holds the raw JSON request first and its parsed JsonRpcRequest second. A pair that is null
 * or has a null part is skipped, and the loop polls again.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.util.Pair;

import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.devtools.inspector.jsonrpc.protocol.JsonRpcRequest;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONException;
import org.json.JSONObject;

public final class MSCDebugger$2 implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;

    public MSCDebugger$2(MSCDebugger debugger) {
        this.this$0 = debugger;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Keep taking queued remote requests while dispatching is enabled
        while (MSCDebugger.isDispatching(this.this$0)) {
            Pair pollRequest = MSCDebugger.pollRequest(this.this$0);
            if (pollRequest != null && pollRequest.first != null && pollRequest.second != null) {
                // A missing bridge or a lost connection reports the polled request and ends this
                // run entirely. That request has already been taken off the queue, so this loop
                // does not handle it again.
                if (MSCDebugger.getBridge(this.this$0) == null) {
                    DebugReporter.report("", "dispatch_peer_null", (JSONObject) pollRequest.first);
                    return;
                }
                if (!this.this$0.isConnected()) {
                    DebugReporter.report("", "dispatch_not_connected", (JSONObject) pollRequest.first);
                    return;
                }
                DebugReporter.report("", "dispatch", (JSONObject) pollRequest.first);
                try {
                    MSCDebugger.handleRemoteRequestInner(this.this$0, (JSONObject) pollRequest.first, (JsonRpcRequest) pollRequest.second);
                } catch (JSONException e) {
                    // A JSONException is only logged and the loop goes on to the next request. Any
                    // other exception leaves run.
                    ReporterLogger.debug(MessagePrefixes.withPrefix("MSCDebugger"), "handleRemoteRequestInner JSONException");
                }
            }
        }
    }
}
