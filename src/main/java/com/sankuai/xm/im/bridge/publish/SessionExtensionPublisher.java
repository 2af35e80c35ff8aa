/*
 * Delivers session extension events for "dxsdk.sessionExtensionChange" through the EventService
 * subscriber API instead of IMClient. The service is looked up on every register and unregister.
 * When it is absent, the call logs an error and returns false, so the caller can tell that nothing
 * changed.
 */
package com.sankuai.xm.im.bridge.publish;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.base.callback.OnEventListener;
import com.sankuai.xm.base.service.EventService;
import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.session.listener.SessionExtensionEvent;

public class SessionExtensionPublisher extends BridgePublisher<OnEventListener<SessionExtensionEvent>> {

    static {
        Paladin.record(-4796576614659387477L);
    }

    public SessionExtensionPublisher(short channel) {
        super("dxsdk.sessionExtensionChange", channel);
    }

    @Override
    public OnEventListener<SessionExtensionEvent> onCreateCallback(IProtoEventResult event) {
        return EventLogicUtil.sessionsExtensionChange(event);
    }

    @Override
    public boolean onRegister(short channelId, OnEventListener<SessionExtensionEvent> listener) {
        // Fetched on each call rather than cached in a field.
        EventService eventService = ServiceManager.getService(EventService.class);
        if (eventService == null) {
            BridgeLog.e("SessionExtensionPublisher::onRegister service not found");
            return false;
        }

        // channel() limits the subscription to events for channelId before the listener is
        // attached.
        eventService.subscriber(SessionExtensionEvent.class).channel(channelId).subscribe(listener);
        return true;
    }

    @Override
    public boolean onUnregister(short channelId, OnEventListener<SessionExtensionEvent> listener) {
        EventService eventService = ServiceManager.getService(EventService.class);
        if (eventService == null) {
            BridgeLog.e("SessionExtensionPublisher::onUnregister service not found");
            return false;
        }

        // Unsubscribing goes through the subscriber for the event type without a channel() step,
        // passing the same listener object that was subscribed.
        eventService.subscriber(SessionExtensionEvent.class).unsubscribe(listener);
        return true;
    }
}
