/*
 * Reacts to the service's stream of SocketEvents and ties the lifetime of each opened socket to
 * this subscriber. On OPEN it starts a heartbeat on that socket and adds a disconnect action, both
 * owned by this subscriber, so unsubscribing stops the heartbeat and closes the socket together.
 * TEXT frames go to the service's message handler, while FAILURE and CLOSED are only logged. When
 * the stream ends or fails, it disconnects the service's mClient and clears the service's
 * webSocketSubscription.
 */
package com.meituan.peisong.paotui.thirdparty.e;

import android.util.Log;

import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

import rx.Subscriber;
import rx.subscriptions.BooleanSubscription;

public final class CounterSyncService$1 extends Subscriber<CounterSyncService.SocketEvent> {
    public static ChangeQuickRedirect patchRedirect;
    public final CounterSyncService this$0;

    public CounterSyncService$1(CounterSyncService service) {
        this.this$0 = service;
    }

    public void onCompleted() {
        Exist.mark(Exist.check() ? 1 : 0);
        // Each callback first gives any installed patch redirect the chance to handle it, and
        // returns without running the body below if one does.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "1eaa8f359e4901055a997d3f17639148", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "1eaa8f359e4901055a997d3f17639148", new Class[0], Void.TYPE);
            return;
        }
        AppLog.log("CounterSyncService", (Object) "WebSocket onComplete");
        // This disconnects the service's mClient, which can differ from the socket named in an
        // earlier OPEN event.
        CounterSyncService.disconnect(this.this$0, this.this$0.mClient);
        // The field is cleared only after the disconnect, so the service no longer refers to this
        // stream once it has ended.
        this.this$0.webSocketSubscription = null;
    }

    public void onError(Throwable error) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{error}, this, patchRedirect, false, "c3b82e67ad409682fae333645af33c7d", 4611686018427387904L, new Class[]{Throwable.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, patchRedirect, false, "c3b82e67ad409682fae333645af33c7d", new Class[]{Throwable.class}, Void.TYPE);
            return;
        }
        AppLog.log("CounterSyncService", (Object) ("WebSocket onError, error=" + error.getLocalizedMessage()));
        CounterSyncService.disconnect(this.this$0, this.this$0.mClient);
        this.this$0.webSocketSubscription = null;
    }

    public void onNext(CounterSyncService.SocketEvent socketEvent) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{socketEvent}, this, patchRedirect, false, "7ba0f4b4158fe510ed64fcd1a7e3c499", 4611686018427387904L, new Class[]{CounterSyncService.SocketEvent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{socketEvent}, this, patchRedirect, false, "7ba0f4b4158fe510ed64fcd1a7e3c499", new Class[]{CounterSyncService.SocketEvent.class}, Void.TYPE);
            return;
        }
        switch (socketEvent.type) {
            case OPEN:
                AppLog.log("CounterSyncService", (Object) ("webSocketEvent open WebSocket@" + socketEvent.webSocket.hashCode()));
                // add() links the heartbeat subscription to this subscriber, so heartbeats stop
                // when it unsubscribes or terminates.
                add(CounterSyncService.startHeartbeat(this.this$0, socketEvent.webSocket));
                // The disconnect is added after the heartbeat. When this subscriber ends, both
                // run, and the captured event says which socket to close.
                add(BooleanSubscription.create(new CounterSyncService$1$1(this, socketEvent)));
                return;
            case FAILURE:
                AppLog.log("CounterSyncService", (Object) ("webSocketEvent failure, error=" + Log.getStackTraceString(socketEvent.error)));
                return;
            case CLOSED:
                AppLog.log("CounterSyncService", (Object) "webSocketEvent closed");
                return;
            case TEXT:
                CounterSyncService.handleMessage(this.this$0, socketEvent.webSocket, socketEvent.text);
                return;
            // Any other event type is ignored.
            default:
                return;
        }
    }
}
