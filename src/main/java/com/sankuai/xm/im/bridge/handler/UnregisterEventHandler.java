/*
 * Undoes a registration: it reads "action", "channelId" and "idIMEvent" from the parameters and
 * unbinds that id from the publisher stored for the event and channel. If the publisher then
 * reports itself unregistered, it is removed from PublisherRepo. Apart from null parameters, the
 * caller always gets success with an empty object, even when no publisher was found.
 */
package com.sankuai.xm.im.bridge.handler;

import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.publish.BridgePublisher;
import com.sankuai.xm.im.bridge.publish.PublisherRepo;

import org.json.JSONObject;

public class UnregisterEventHandler extends IMBridgeHandler {

    @Override
    public void handle() {
        if (getParams() == null) {
            onFail(10009, "params is null.");
            return;
        }
        //取事件名
        String event = getParams().optString("action", "");
        //取通道
        short channel = (short) getParams().optInt("channelId", -1);
        //取编号
        String eventId = getParams().optString("idIMEvent", "");
        BridgeLog.i("UnregisterEventHandler::innerExe event:" + event + " id:" + eventId);
        //依据这些去注册项里找注册项
        BridgePublisher publisher = PublisherRepo.getPublisher(event, channel);
        if (publisher != null) {
            // Lowers the count for this id and drops it at zero; an unknown id counts as already
            // unbound and returns true.
            boolean unbindResult = publisher.unbindEvent(eventId);
            BridgeLog.i("UnregisterEventHandler::handle unbindEvent result, event: %s, result: %s", event, unbindResult);
            //已不再注册则踢掉注册项
            if (!publisher.isRegistered()) {
                PublisherRepo.removePublisher(event, channel);
                BridgeLog.i("UnregisterEventHandler::removePublisher event:" + event + " id:" + eventId);
            }
        } else {
            BridgeLog.w("UnregisterEventJsHandler", "error info: event=%s id=%s channel=%d", event, eventId, channel);
        }
        // Success is reported even when no publisher existed or the id was unknown.
        onSuccess(new JSONObject());
    }
}
