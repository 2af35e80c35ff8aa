/*
 * Runs on the first unsubscribe of the subscriber that created it and asks the service to
 * disconnect the socket from its own OPEN event, not the service's current client.
 * CounterSyncService$1 wraps it in a BooleanSubscription, and RxJava runs that action only once.
 */
package com.meituan.peisong.paotui.thirdparty.e;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action0;

public final class CounterSyncService$1$1 implements Action0 {
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Holds the creating subscriber so the call can reach its service through this$0.
     */
    public final CounterSyncService$1 subscriber;
    public final CounterSyncService.SocketEvent event;

    public CounterSyncService$1$1(CounterSyncService$1 parent, CounterSyncService.SocketEvent socketEvent) {
        this.subscriber = parent;
        this.event = socketEvent;
    }

    public void call() {
        Exist.mark(Exist.check() ? 1 : 0);
        // If a patch redirect takes this method, the call is passed to it and the disconnect is
        // skipped.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "3a042363a55316d55538c766436685c2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "3a042363a55316d55538c766436685c2", new Class[0], Void.TYPE);
        } else {
            // Runs when the subscription is cancelled and releases the socket
            CounterSyncService.disconnect(this.subscriber.this$0, this.event.webSocket);
        }
    }
}
