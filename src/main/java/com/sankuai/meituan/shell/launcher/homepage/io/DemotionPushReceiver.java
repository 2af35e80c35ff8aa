/*
 * Handles messages that arrive on the Pike client KeepAliveTask.startPushTopicSync creates. Each
 * body is parsed as JSON. For type 1, the data string is saved under the push-topic key and
 * DemotionApi.startPushTopic() is called. Every message is then answered with an rrpc reply on the
 * same client.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import com.dianping.sdk.pike.PikeClient;
import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.dianping.sdk.pike.message.PikeRrpcMessage;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.DemotionApi;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.nio.charset.StandardCharsets;
import java.util.List;

import org.json.JSONObject;

public final class DemotionPushReceiver implements MessageReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final PikeClient client;
    public final KeepAliveTask keepAliveTask;

    public DemotionPushReceiver(KeepAliveTask keepAliveTask, PikeClient pikeClient) {
        this.keepAliveTask = keepAliveTask;
        this.client = pikeClient;
    }

    @Override // com.dianping.sdk.pike.message.MessageReceiver
    public final void onMessageReceived(List<PikeRecvMessage> list) {
        for (PikeRecvMessage pikeRecvMessage : list) {
            AppLogger.logDebug("KeepAliveAsyncTask", "onMessageReceived() called with: s = [" + new String(pikeRecvMessage.getMessage()) + "]");
            try {
                // The body is decoded with the platform default charset; invalid JSON throws into
                // the catch below.
                JSONObject jSONObject = new JSONObject(new String(pikeRecvMessage.getMessage()));
                // A missing type reads as 0, and a missing data field is stored as an empty
                // string.
                if (jSONObject.optInt("type", 0) == 1) {
                    SpManager.clearObservers().putString("order_page_demotion_push_topic", jSONObject.optString("data"));
                    DemotionApi.startPushTopic();
                }
            } catch (Exception e) {
                AppLogger.logExceptionTagged("KeepAliveAsyncTask", e);
            }
            // The reply sits outside the try, so it is sent even for messages that fail to parse
            // or carry another type.
            String rrpcId = pikeRecvMessage.getRrpcId();
            PikeRrpcMessage pikeRrpcMessage = new PikeRrpcMessage(rrpcId);
            pikeRrpcMessage.setMessage("reply rrpc message!".getBytes(StandardCharsets.UTF_8));
            this.client.replyRrpcMessage(pikeRrpcMessage);
        }
    }
}
