/*
 * Turns the client's authentication outcome into one Rx signal for the subscriber captured by
 * MSCDebugger$16. Success emits a CDPConnection and then completes. Failure emits a
 * CommonException as an error, with no completion after it. Either way the outcome is logged
 * first, and nothing is delivered when the subscriber is null or has unsubscribed.
 */
package com.meituan.msc.dev.devtools.debugger;

import android.support.annotation.Nullable;

import com.dianping.sdk.pike.auth.AuthenticationListener;
import com.meituan.msc.dev.devtools.debugger.utils.CommonException;
import com.meituan.msc.dev.devtools.debugger.utils.GsonUtils2;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Map;

import rx.Subscriber;

public final class MSCDebugger$16$1 implements AuthenticationListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger$16 this$1;
    public final Subscriber val$subscriber;

    public MSCDebugger$16$1(MSCDebugger$16 outer, Subscriber subscriber) {
        this.this$1 = outer;
        this.val$subscriber = subscriber;
    }

    @Override // com.dianping.sdk.pike.auth.AuthenticationListener
    public final void onAuthSuccess(@Nullable Map<String, String> map) {
        // The extras map is serialized with Gson only for this log line. runMode and status are
        // read from the debugger when the callback runs, not when the subscription started.
        ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "onAuthSuccess->runMode:" + MSCDebugger.getRunMode(this.this$1.this$0) + ", status:" + MSCDebugger.getStatus(this.this$1.this$0) + ",extra:" + GsonUtils2.getGson().toJson(map));
        Subscriber subscriber = this.val$subscriber;
        if (subscriber == null || subscriber.isUnsubscribed()) {
            return;
        }
        // The connection pairs the client held by the outer MSCDebugger$16 with the debugger's
        // current session key and the server extras, which may be null.
        this.val$subscriber.onNext(new CDPConnection(this.this$1.val$client, MSCDebugger.getSessionKey(this.this$1.this$0), map));
        this.val$subscriber.onCompleted();
    }

    @Override // com.dianping.sdk.pike.auth.AuthenticationListener
    public final void onAuthFailure(int code, String message) {
        ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "onAuthFailure->" + MSCDebugger.describeAuthFailure(code, message));
        Subscriber subscriber = this.val$subscriber;
        if (subscriber == null || subscriber.isUnsubscribed()) {
            return;
        }
        this.val$subscriber.onError(new CommonException(code, message));
    }
}
