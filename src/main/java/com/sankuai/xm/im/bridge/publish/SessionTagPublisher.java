package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.business.proto.im.ProtoUtil;
import com.sankuai.xm.im.session.entry.Session;
import com.sankuai.xm.imextra.service.chatpresent.SessionMsgSpecialTag;
import com.sankuai.xm.imextra.service.chatpresent.SessionPresentService;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Forwards special-tag changes of sessions ("dxsdk.specialTagChange"): the tags received or
 * deleted, under "specialTags" in the shape getSessionsByTag answers, and whether they were
 * deleted. The listener is registered with SessionPresentService under the publisher's channel.
 */
public class SessionTagPublisher extends BridgePublisher<SessionPresentService.Listener> {

    public SessionTagPublisher(short channel) {
        super("dxsdk.specialTagChange", channel);
    }

    @Override
    public SessionPresentService.Listener onCreateCallback(final IProtoEventResult event) {
        return new SessionPresentService.Listener() {
            @Override
            public void onReceived(Map<Session, List<SessionMsgSpecialTag<Session>>> msgSpecTagMap) {
                publish(event, msgSpecTagMap, false);
            }

            @Override
            public void onDeleted(Map<Session, List<SessionMsgSpecialTag<Session>>> msgSpecTagMap) {
                publish(event, msgSpecTagMap, true);
            }
        };
    }

    private static void publish(IProtoEventResult event, Map<Session, List<SessionMsgSpecialTag<Session>>> map, boolean deleted) {
        try {
            if (map == null || map.isEmpty()) {
                return;
            }
            List<SessionMsgSpecialTag<Session>> tags = new ArrayList<>();
            for (List<SessionMsgSpecialTag<Session>> list : map.values()) {
                if (list != null) {
                    tags.addAll(list);
                }
            }
            JSONObject body = new JSONObject();
            body.put("specialTags", ProtoUtil.sessionTagsToJson(tags));
            body.put("deleted", deleted);
            event.publish(body);
        } catch (Throwable e) {
            BridgeLog.e("SessionTagPublisher::publish exception:" + e);
        }
    }

    @Override
    public boolean onRegister(short channel, SessionPresentService.Listener listener) {
        SessionPresentService service = ServiceManager.getService(SessionPresentService.class);
        if (service == null) {
            BridgeLog.e("SessionTagPublisher::onRegister service not found");
            return false;
        }
        service.registerListener(channel, listener);
        return true;
    }

    @Override
    public boolean onUnregister(short channel, SessionPresentService.Listener listener) {
        SessionPresentService service = ServiceManager.getService(SessionPresentService.class);
        if (service == null) {
            BridgeLog.e("SessionTagPublisher::onUnregister service not found");
            return false;
        }
        service.unregisterListener(channel, listener);
        return true;
    }
}
