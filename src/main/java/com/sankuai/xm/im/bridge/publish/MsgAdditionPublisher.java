/*
 * Connects the "dxsdk.msgAddition" bridge event to MsgAdditionService. The listener comes from
 * EventLogicUtil, and registering or unregistering it goes through a service looked up in
 * ServiceManager at call time, under the given short key. Unlike the IMClient-based publishers,
 * this one can report failure.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.base.service.ServiceManager;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.base.util.BridgeLog;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.message.api.MsgAdditionService;

public class MsgAdditionPublisher extends BridgePublisher<MsgAdditionService.MsgAdditionListener>{

    public MsgAdditionPublisher(short businessId) {
        super("dxsdk.msgAddition", businessId);
    }

    @Override
    public MsgAdditionService.MsgAdditionListener onCreateCallback(IProtoEventResult param) {
        return EventLogicUtil.msgAddition(param);
    }

    @Override
    public boolean onRegister(short key, MsgAdditionService.MsgAdditionListener listener) {
        // The service is looked up again on every call rather than cached, so a service that
        // appears or disappears later is picked up.
        MsgAdditionService msgAdditionService = ServiceManager.getService(MsgAdditionService.class);
        // When no service is found, the miss is logged and false is returned. No listener is
        // recorded in that case.
        if (null == msgAdditionService) {
            BridgeLog.e("MsgAdditionPublisher::onRegister service not found");
            return false;
        }
        msgAdditionService.registerListener(key, listener);
        return true;
    }

    @Override
    public boolean onUnregister(short key, MsgAdditionService.MsgAdditionListener listener) {
        // The unregister path does the same lookup as onRegister. If the service is absent, false
        // is returned and nothing is removed.
        MsgAdditionService msgAdditionService = ServiceManager.getService(MsgAdditionService.class);
        if (null == msgAdditionService) {
            BridgeLog.e("MsgAdditionPublisher::onUnregister service not found");
            return false;
        }
        msgAdditionService.unregisterListener(key, listener);
        return true;
    }
}
