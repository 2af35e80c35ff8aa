package com.sankuai.xm.integration.knb.publish;

import android.text.TextUtils;

import com.dianping.titans.js.JsHandlerFactory;
import com.dianping.titans.js.JsHost;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;

import org.json.JSONObject;

/**
 * Publishes one IM event to KNB pages. Subclasses hook their SDK listener in register/unregister,
 * with callbacks built on getIPublish(). Each event goes out as {"channelId", "action" (the event
 * name), "idIMEvent" (the instance id), "detail" (the event data)}.
 */
public abstract class BasePublisher {
    private final JsHost mHost;
    private final String mEvent;
    private final short mChannel;
    private final String mInstanceId;

    public BasePublisher(JsHost host, String event, short channel, String instanceId) {
        mHost = host;
        mEvent = event;
        mChannel = channel;
        mInstanceId = instanceId;
    }

    public abstract void register();

    public abstract void unregister();

    public JsHost getHost() {
        return mHost;
    }

    public String getEvent() {
        return mEvent;
    }

    public short getChannel() {
        return mChannel;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public IProtoEventResult getIPublish() {
        return new IProtoEventResult() {
            @Override
            public void publish(JSONObject jsonObject) {
                try {
                    JSONObject event = new JSONObject();
                    event.put("channelId", mChannel);
                    event.put("action", mEvent);
                    if (!TextUtils.isEmpty(mInstanceId)) {
                        event.put("idIMEvent", mInstanceId);
                    }
                    event.put("detail", jsonObject);
                    JsHandlerFactory.publish(event);
                } catch (Exception e) {
                    BridgeLog.w("BasePublisher::publish failed, event: %s", mEvent);
                }
            }
        };
    }
}
