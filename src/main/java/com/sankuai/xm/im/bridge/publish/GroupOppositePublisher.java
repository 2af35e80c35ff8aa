/*
 * Connects the "dxsdk.groupOpposite" bridge event to group opposite-change notifications. A
 * listener built by EventLogicUtil from the proto event result is registered with the IMClient
 * singleton under a short key. Unregistering takes the same key.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.message.opposite.GroupOppositeController;

public class GroupOppositePublisher extends BridgePublisher<GroupOppositeController.OnGroupOppositeChangeListener> {

    public GroupOppositePublisher(short businessId) {
        // Unlike the global publishers, this one passes a business id to the base constructor
        // along with the event name.
        super("dxsdk.groupOpposite", businessId);
    }

    @Override
    public GroupOppositeController.OnGroupOppositeChangeListener onCreateCallback(final IProtoEventResult param) {
        return EventLogicUtil.groupOpposite(param);
    }

    @Override
    public boolean onRegister(short key, GroupOppositeController.OnGroupOppositeChangeListener listener) {
        // The key is forwarded unchanged, so unregistering must use the same key as registering.
        // The result is always true.
        IMClient.getInstance().registerGroupOppositeChangeListener(key, listener);
        return true;
    }

    @Override
    public boolean onUnregister(short key, GroupOppositeController.OnGroupOppositeChangeListener listener) {
        IMClient.getInstance().unregisterGroupOppositeChangeListener(key, listener);
        return true;
    }
}
