/*
 * Connects the "dxsdk.personOpposite" bridge event to one-to-one opposite-change notifications. A
 * listener built by EventLogicUtil is registered with the IMClient singleton under a short key. It
 * is unregistered with the same key.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.message.opposite.OppositeController;

public class PersonalOppositePublisher extends BridgePublisher<OppositeController.OnOppositeChangeListener> {

    public PersonalOppositePublisher(short businessId) {
        // The business id goes to the base constructor together with the event name.
        super("dxsdk.personOpposite", businessId);
    }

    @Override
    public OppositeController.OnOppositeChangeListener onCreateCallback(final IProtoEventResult param) {
        return EventLogicUtil.personOpposite(param);
    }

    @Override
    public boolean onRegister(short key, OppositeController.OnOppositeChangeListener listener) {
        // The key passes straight through to IMClient, and removal needs the same key. Both
        // methods return true without checking.
        IMClient.getInstance().registerOppositeChangeListener(key, listener);
        return true;
    }

    @Override
    public boolean onUnregister(short key, OppositeController.OnOppositeChangeListener listener) {
        IMClient.getInstance().unregisterOppositeChangeListener(key, listener);
        return true;
    }
}
