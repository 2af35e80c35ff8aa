/*
 * Handles a looper send that still fails after the retry policy. It frees the in-flight slot so
 * CdpMessageLooper can send the next message, then passes the error, the original envelope and the
 * caller's callback to PikeDevToolsClient.notifySendFailure, then reports the failure.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.util.Pair;

import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.robust.ChangeQuickRedirect;

import org.json.JSONObject;

import rx.functions.Action1;

public final class SendFailureAction
        implements Action1 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final CdpMessageLooper looper;
    /**
     * A raw pair whose first element is the envelope JSON; it is cast back on each use.
     */
    public final Pair pair;
    public final DevToolsBridge.ResultCallback callback;

    public SendFailureAction(CdpMessageLooper looper, Pair pair, DevToolsBridge.ResultCallback callback) {
        this.looper = looper;
        this.pair = pair;
        this.callback = callback;
    }

    @Override
    public final void call(Object error) {
        // The counter is decremented first, so the looper is unblocked even if the callback that
        // follows throws.
        PikeDevToolsClient.getPendingSendCount(this.looper.client).decrementAndGet();
        PikeDevToolsClient.notifySendFailure(this.looper.client, (Throwable)error, (JSONObject)this.pair.first, this.callback);
        DebugReporter.report("", "send_all_fail", (JSONObject)this.pair.first);
    }

    private void onSendFailed(Throwable error) {
		PikeDevToolsClient.getPendingSendCount(this.looper.client).decrementAndGet();
		PikeDevToolsClient.notifySendFailure(this.looper.client, error, (JSONObject)this.pair.first, this.callback);
		DebugReporter.report("", "send_all_fail", (JSONObject)this.pair.first);
	}
}
