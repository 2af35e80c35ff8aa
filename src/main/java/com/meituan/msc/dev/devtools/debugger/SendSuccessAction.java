/*
 * Handles a completed looper send. It frees the in-flight slot that CdpMessageLooper counted, then
 * passes the peer's response, the original envelope and the caller's callback to
 * PikeDevToolsClient.notifySendSuccess, then reports the success. The looper holds further sends
 * until this decrement, unless the main thread is paused.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.util.Pair;

import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

import rx.functions.Action1;

public final class SendSuccessAction
        implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CdpMessageLooper looper;
    public final Pair pair;
    public final DevToolsBridge.ResultCallback callback;

    public SendSuccessAction(CdpMessageLooper looper, Pair pair, DevToolsBridge.ResultCallback callback) {
        this.looper = looper;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public final void call(Object response) {
        // The decrement comes before the callback, so a callback that queues another message finds
        // the slot already free.
        PikeDevToolsClient.getPendingSendCount(this.looper.client).decrementAndGet();
        PikeDevToolsClient.notifySendSuccess(this.looper.client, (String)response, (JSONObject)this.pair.first, this.callback);
        DebugReporter.report("", "send_all_success", (JSONObject)this.pair.first);
    }

    private void onSent(String response) {
		PikeDevToolsClient.getPendingSendCount(this.looper.client).decrementAndGet();
		PikeDevToolsClient.notifySendSuccess(this.looper.client, response, (JSONObject)this.pair.first, this.callback);
		DebugReporter.report("", "send_all_success", (JSONObject)this.pair.first);
	}
}
