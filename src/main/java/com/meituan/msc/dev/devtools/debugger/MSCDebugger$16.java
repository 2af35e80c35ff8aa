/*
 * An Rx source that authenticates the captured client and yields a CDPConnection. On subscription
 * it installs a MSCDebugger$16$1 listener bound to the subscriber, then starts the client,
 * stopping it first if it is already ready. The listener later emits the connection or an error.
 * Nothing is done for a null or unsubscribed subscriber.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.dianping.sdk.pike.PikeClient;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import rx.Observable;
import rx.Subscriber;

public final class MSCDebugger$16 implements Observable.OnSubscribe {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final MSCDebugger this$0;
    /**
     * The client shared with the inner listener, which wraps it in the resulting CDPConnection.
     */
    public final PikeClient val$client;

    public MSCDebugger$16(MSCDebugger debugger, PikeClient pikeClient) {
        this.this$0 = debugger;
        this.val$client = pikeClient;
    }

    @Override // rx.functions.Action1
    public final void call(Object o) {
        Subscriber subscriber = (Subscriber) o;
        // When PatchProxy reports a replacement for this method, accessDispatch runs it with the
        // same subscriber and the body below is skipped.
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "4f6f8c50069603f9ce712f5b45354975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "4f6f8c50069603f9ce712f5b45354975");
            return;
        }
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "pikeConnect start");
            // The listener is installed before start(), so the authentication triggered by this
            // start is reported to this subscriber.
            this.val$client.setAuthenticationListener(new MSCDebugger$16$1(this, subscriber));
            // Restart the client so that authentication runs again
            if (this.val$client.isReady()) {
                this.val$client.stop();
            }
            this.val$client.start();
            return;
        }
    }

    /**
     * Same steps as call, taking the subscriber already typed.
     */
    private void connectPike(Subscriber<? super CDPConnection> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "4f6f8c50069603f9ce712f5b45354975", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "4f6f8c50069603f9ce712f5b45354975");
            return;
        }
        if (subscriber != null && !subscriber.isUnsubscribed()) {
            ReporterLogger.debug(MessagePrefixes.withKeyPrefix("MSCDebugger"), "pikeConnect start");
            this.val$client.setAuthenticationListener(new MSCDebugger$16$1(this, subscriber));
            if (this.val$client.isReady()) {
                this.val$client.stop();
            }
            this.val$client.start();
            return;
        }
    }
}
