/*
 * Publishes one IM event to every bridge container bound to it. Each publisher creates a single
 * callback lazily on the first bind, wrapped around a dispatcher that fans data out to all bound
 * containers. Subclasses say how that callback is made and registered. Bindings are kept per event
 * id with a reference count: bindEvent registers the callback once and counts up, while
 * unbindEvent counts down and drops the id at zero. Every published payload is wrapped with
 * channel, action, id and detail. Binding, unbinding and dispatch all lock on the publisher
 * instance.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.base.util.TextUtils;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import org.json.JSONObject;

/**
 *
 * @param <Callback>   方法+参数的回调
 */
public abstract class BridgePublisher<Callback> {
    /**
     * When the channel equals this value, doPublish leaves out channelId; the default constructor
     * uses -1 instead, so channelId is still sent.
     */
    public static final short NO_CHANNEL = Short.MIN_VALUE;
    public String mEvent;     //事件
    public short mChannel;    //通道
    public Callback mCallback;   //方法回调
    public boolean mIsRegistered;   //是否注册
    /**
     * Maps each event id to its container and a count of how many binds it holds.
     */
    public HashMap<String, ContainerPublisherHolder> mContainerEventMap;   //容器事件
    public BridgePublisher(String event) {
        this(event, (short) -1);
    }

    public BridgePublisher(String event, short channel) {
        mIsRegistered = false;
        mContainerEventMap = new HashMap<>();
        mEvent = event;
        mChannel = channel;
    }

    public final String getEvent() {return mEvent;}
    public final short getChannel() {return mChannel;}
    public boolean isRegistered() {return mIsRegistered;}

    /**
     * Builds a callback that publishes to one container without an event id, outside the map and
     * its counts; a null container gives null.
     */
    public Callback createCallback(IProtoEventResult containerPublisher) {
        return containerPublisher != null ? onCreateCallback(new IProtoEventResult() {
            @Override
            public void publish(JSONObject jsonObject) {
                doPublish(containerPublisher, null , jsonObject);
            }
        }) : null;
    }

    public synchronized boolean bindEvent(IProtoEventResult container,
                                          String eventId) {
        if (container == null || TextUtils.isEmpty(eventId)) {
            BridgeLog.e("BridgePublisher::bindEvent event failed, event:%s, channel: %s, container: %s, eventId: %s", mEvent, mChannel, container, eventId);
            return false;
        }
        // Created once and reused, so every bound container receives data through the same
        // dispatcher.
        if (mCallback == null) {
            mCallback = onCreateCallback(new EventResultDispatcher());
        }
        if (mCallback == null) {
            BridgeLog.e("BridgePublisher::bindEvent callback create failed, event:%s, channel: %s", mEvent, mChannel);
            return false;
        }
        // Registration is tried again on each bind until onRegister succeeds once.
        if (!mIsRegistered) {
            if (onRegister(getChannel(), mCallback)) {
                mIsRegistered = true;
            }
            BridgeLog.i("BridgePublisher::bindEvent register, event:%s, channel: %s, register result: %s,", mEvent, getChannel(), mIsRegistered);
        }
        if (!mIsRegistered) {
            BridgeLog.w("BridgePublisher::bindEvent callback is not registered, event:%s, channel: %s", mEvent, mChannel);
            return  false;
        }
        // An existing holder keeps its first container; a later bind with the same id but another
        // container only raises the count.
        ContainerPublisherHolder publisher =  mContainerEventMap.get(eventId);
        if (publisher == null) {
            publisher = new ContainerPublisherHolder(container);
            mContainerEventMap.put(eventId, publisher);
        }
        publisher.count++;
        BridgeLog.i("BridgePublisher::bindEvent , event:%s, channel: %s, eventId: %s, count: %s", mEvent, mChannel, eventId, publisher.count);
        // True only for the bind that created the holder: binding id "a" twice gives counts 1 then
        // 2 and returns true then false.
        return publisher.count == 1;
    }

    public synchronized boolean unbindEvent(String eventId) {
        ContainerPublisherHolder publisher = mContainerEventMap.get(eventId);
        if (publisher == null) {
            BridgeLog.i("BridgePublisher::unbindEvent, event:%s, channel: %s, eventId: %s, containerPublisher not exist", mEvent, mChannel, eventId);
            return true;
        }
        publisher.count--;
        // From count 2, one unbind leaves 1 and returns false; a second unbind reaches 0, removes
        // the id and returns true.
        if (publisher.count <= 0) {
            mContainerEventMap.remove(eventId);
        }
        BridgeLog.i("BridgePublisher::unbindEvent , event:%s, channel: %s, eventId: %s, count: %s", mEvent, mChannel, eventId, publisher.count);
        return  publisher.count <= 0;
    }

    public abstract Callback onCreateCallback(IProtoEventResult container);//创建回调，回调数据经container发布

    public abstract boolean onRegister(short channel, Callback callback);//在IM SDK上注册回调

    public abstract boolean onUnregister(short channel, Callback callback);

    private class ContainerPublisherHolder {
        public int count = 0;
        public IProtoEventResult publisher;
        public ContainerPublisherHolder(IProtoEventResult publisher) {
            this.publisher = publisher;
        }
    }
    /** 内部发布类，把事件分发给所有已绑定的容器 **/
    private class EventResultDispatcher implements IProtoEventResult {

        @Override
        public void publish(JSONObject jsonObject) {
            // Locks on the outer publisher so binds and unbinds cannot change the HashMap during
            // iteration.
            synchronized (BridgePublisher.this) {
                Set<Map.Entry<String, ContainerPublisherHolder>> entrySet = mContainerEventMap.entrySet();
                for (Map.Entry<String, ContainerPublisherHolder> holder : entrySet) {
                    ContainerPublisherHolder value = holder.getValue();
                    String key = holder.getKey();
                    // The map key is passed along so each container sees the id it registered
                    // under.
                    doPublish(value.publisher, key, jsonObject);
                }
            }
        }
    }

    private void doPublish(IProtoEventResult publisher, String eventId, JSONObject jsonObject) {
        JSONObject wrappedJsonObject = new JSONObject();
        try {
            if (getChannel() != NO_CHANNEL) {
                wrappedJsonObject.put("channelId", getChannel());
            }
            wrappedJsonObject.put("action", getEvent());
            if (!TextUtils.isEmpty(eventId)) {
                wrappedJsonObject.put("idIMEvent", eventId);
            }
            // For example
            // {"channelId":-1,"action":"dxsdk.loginStatus","idIMEvent":"<id>","detail":{...}}.
            wrappedJsonObject.put("detail", jsonObject);
            publisher.publish(wrappedJsonObject);
        } catch (Exception e) {
            BridgeLog.w("put inner param failed, channel: %s",  getChannel());
        }
    }
}
