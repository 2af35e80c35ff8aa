/*
 * Publishes under "dxsdk.messagesStatusChange" and builds a send-message pre-processable callback
 * from the proto event result through EventLogicUtil. Register and unregister are not wired to any
 * client call.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class MsgStatusChangePublisher extends BridgePublisher<IMClient.SendMessagePreProcessableCallback> {

    public MsgStatusChangePublisher() {
        super("dxsdk.messagesStatusChange");
    }

    @Override
    public IMClient.SendMessagePreProcessableCallback onCreateCallback(final IProtoEventResult param) {
        return EventLogicUtil.messagesStatusChange(param);
    }

    @Override
    public boolean onRegister(short key, IMClient.SendMessagePreProcessableCallback listener) {
        // This publisher registers nothing with IMClient, and it always returns false from both
        // register and unregister.
        return false;
    }

    @Override
    public boolean onUnregister(short key, IMClient.SendMessagePreProcessableCallback listener) {
        return false;
    }
}
