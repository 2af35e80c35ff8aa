/*
 * Drains the client's priority and normal queues on a dedicated thread and hands each message to
 * the debug session, normally one at a time. The loop reads shared flags and the in-flight counter
 * through PikeDevToolsClient's static accessors. SendSuccessAction and SendFailureAction decrement
 * that counter when a send settles, and that is what lets the next message go. The loop runs until
 * the client clears looperRunning.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.util.Pair;

import com.meituan.msc.dev.devtools.debugger.reporter.DebugReporter;
import com.meituan.msc.dev.utils.DelayedRetry;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

/**
 * 从队列中取出 message 发送出去。
 * 高优先级队列总是优先被选择。
 * 默认只有一条消息发送出去之后，才可以开始发送下一条。
 * 但是如果当前暂停了主线程cdp vm，需要立即执行的cdp message，
 * 也就是当前消息是resumed肯定来自主线程，这时即使有 pending 也要执行。
 */
public final class CdpMessageLooper implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PikeDevToolsClient client;

    public CdpMessageLooper(PikeDevToolsClient client) {
        this.client = client;
    }

    @SuppressWarnings(value="unchecked")
    @Override
    public final void run() {
        while (PikeDevToolsClient.isLooperRunning(client)) {
            // A pass is skipped when there is no session, the looper is paused, or a send is still
            // in flight. The in-flight limit is lifted while the main thread is paused, so count 1
            // with the main thread paused gives skip false and a resume message can pass the
            // pending send.
            final boolean skip = PikeDevToolsClient.getDebugSession(client) == null || PikeDevToolsClient.isPaused(client)
                    || PikeDevToolsClient.getPendingSendCount(client).get() >= 1 && !PikeDevToolsClient
                    .isSessionPausedOnMainThread(client);
            if (!skip) {
                final Pair<JSONObject, DevToolsBridge.ResultCallback> pair = PikeDevToolsClient.pollNextMessage(client);
                // A null pair means the poll timed out or was interrupted. A message polled just
                // after the session was cleared is dropped here, with no callback.
                if (pair != null && pair.first != null && PikeDevToolsClient.getDebugSession(client) != null) {
                    // The counter is raised before sending so the next pass sees this message in
                    // flight. The matching decrement is in the success or failure action.
                    PikeDevToolsClient.getPendingSendCount(client).incrementAndGet();
                    final DevToolsBridge.ResultCallback callback = pair.second;
                    DebugReporter.report("", "send_all", pair.first);
                    // Failed sends go through the DelayedRetry policy before the failure action
                    // runs. Both actions get the same pair and callback.
                    PikeDevToolsClient.getDebugSession(client).sendRequest(pair.first)
                        .retryWhen(new DelayedRetry(2, 1, TimeUnit.SECONDS, true))
                        .subscribe(
                            new SendSuccessAction(this, pair, callback),
                            new SendFailureAction(this, pair, callback)
                        );

                }
            }
        }
    }

}
