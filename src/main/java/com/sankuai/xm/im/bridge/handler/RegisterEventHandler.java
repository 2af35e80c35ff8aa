/*
 * Registers a bridge container for an IM event named by the "action" parameter on the channel
 * given by "channelId". It looks up the publisher for that event and channel in PublisherRepo, or
 * creates one, and binds the container's event publisher under an id hashed from container type,
 * event and channel. A newly created publisher is stored back in the repo only when its
 * registration succeeded. The id goes back to the caller as {"idIMEvent": id}, which is what an
 * unregister call must send back.
 */
package com.sankuai.xm.im.bridge.handler;

import com.sankuai.xm.ui.imagepick.HashUtils;
import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.publish.BridgePublisher;
import com.sankuai.xm.im.bridge.publish.PublisherRepo;
import com.sankuai.xm.im.utils.IMLog;

import org.json.JSONException;
import org.json.JSONObject;

public class RegisterEventHandler extends IMBridgeHandler {
    /**
     * Set by createHandler from the event result it is given; if it is null, bindEvent refuses the
     * bind.
     */
    public IProtoEventResult mContainerPublisher;

    public String mEvent;       //注册事件的名称
    public String mContainerType;

    public String getEvent() {
        return mEvent;
    }

    public String getContainerType() {
        return mContainerType;
    }

    public void setContainerType(String value) {
        mContainerType = value;
    }

    public IProtoEventResult getContainerPublisher() {
        return mContainerPublisher;
    }

    public void setContainerPublisher(IProtoEventResult publisher) {
        mContainerPublisher = publisher;
    }

    @Override
    public void handle() {
        if (getParams() == null) {
            onFail(10009, "params is null.");
            return;
        }
        //取上层想注册的事件名
        final String event = getParams().optString("action", "");
        if (TextUtils.isEmpty(event)) {
            onFail(10009, "event is null.");
            return;
        }
        mEvent = event;
        // A missing channelId becomes -1, and the cast to short wraps larger values: for example
        // 70000 becomes 70000 - 65536 = 4464.
        short channel = (short) getParams().optInt("channelId", -1);
        IMLog.i("RegisterEventJsHandler::handle event: %s, channel: %s.", event, channel);
        //根据事件名从注册map里面取注册项
        BridgePublisher publisher =  PublisherRepo.getPublisher(event, channel);
        boolean bNewPublisher = false;
        //是否创建一个新的注册项
        if (publisher == null) {
           publisher = PublisherRepo.createPublisher(event, channel);
           BridgeLog.i("RegisterEventJsHandler::handle::create a new publisher, event %s.", event);
           bNewPublisher = true;
        }
        //不为空，绑定
        if (publisher != null) {
            // The id depends only on these three values, so repeated registrations from the same
            // container type, event and channel share one holder and raise its count. A null
            // container type is concatenated as the text "null".
            String idIMEvent = HashUtils.MD5(getContainerType() + event + channel);
            //绑定事件的结果
            boolean bindResult = publisher.bindEvent(getContainerPublisher(), idIMEvent);
            BridgeLog.i("RegisterEventJsHandler::handle::publisher bindEvent, event: %s, result :%s.", event, bindResult);
            //是否注册，如果是那就存起来
            if (publisher.isRegistered()) {
                if (bNewPublisher) {
                    BridgeLog.i("RegisterEventJsHandler::handle::store publisher into repo, event: %s.", event);
                    PublisherRepo.setBridgePublisher(event, channel, publisher);
                }
            }
            // The id is sent back whatever bindEvent returned.
            onResult(idIMEvent);
        } else {
            // Reached only when PublisherRepo.createPublisher returned null for this event and
            // channel.
            BridgeLog.w("RegisterEventJsHandler::handle:: unknown event %s for channel %d", event, channel);
            onFail(-1, "unknown event " + event);
        }
    }

    /**
     * Wraps the id as {"idIMEvent": id}; a JSONException from put becomes a failure with code -1.
     */
    private void onResult(String idIMEvent) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("idIMEvent", idIMEvent);
            onSuccess(jsonObject);
        } catch (JSONException e) {
            onFail(-1, "exception: " + e.getMessage());
        }
    }
}
