/*
 * Builds and sends one heartbeat message on a captured WebSocket each time it is called; the tick
 * value is not used. The message is a JSON object with a lowercase random UUID as msgId, the topic
 * "control.heartbeat" and a content field. It is logged before it is sent. Nothing here schedules
 * the calls.
 */
package com.meituan.peisong.paotui.thirdparty.e;

import com.google.gson.JsonObject;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.UUID;

import okhttp3.WebSocket;

import pnf.this_.object.does.not.Exist;

import rx.functions.Action1;

public final class CounterSyncService$5 implements Action1<Long> {
    public static ChangeQuickRedirect patchRedirect;
    public final CounterSyncService this$0;
    public final WebSocket val$socket;

    public CounterSyncService$5(CounterSyncService service, WebSocket webSocket) {
        this.this$0 = service;
        this.val$socket = webSocket;
    }

    public void call(Long tick) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{tick}, this, patchRedirect, false, "9362cbd429cb9ad959687d9cdc2e6cd3", 4611686018427387904L, new Class[]{Long.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tick}, this, patchRedirect, false, "9362cbd429cb9ad959687d9cdc2e6cd3", new Class[]{Long.class}, Void.TYPE);
            return;
        }
        JsonObject message = new JsonObject();
        message.addProperty("msgId", UUID.randomUUID().toString().toLowerCase());
        JsonObject content = new JsonObject();
        // The 120 only goes into the message text and does not set how often this action runs.
        content.addProperty("heartbeatInterval", Integer.valueOf(120));
        // The nested object is put in as a string, so the payload carries content as
        // "{\"heartbeatInterval\":120}", not as an object.
        message.addProperty("content", content.toString());
        message.addProperty("topic", "control.heartbeat");
        String payload = message.toString();
        AppLog.log("CounterSyncService", (Object) ("sendHeartbeat=" + payload));
        // OkHttp's send only queues the text frame, and its boolean result is not read here.
        this.val$socket.send(payload);
    }
}
