/*
 * Connects the "dxsdk.pubOpposite" bridge event to public-account opposite-change notifications.
 * onCreateCallback builds the listener through EventLogicUtil, and the IMClient singleton stores
 * it under the short key passed to onRegister and onUnregister.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.message.opposite.PubOppositeController;

public class PubOppositePublisher extends BridgePublisher<PubOppositeController.PubOppositeChangeListener> {

    public PubOppositePublisher(short businessId) {
        // The business id is handed to the base constructor next to the event name.
        super("dxsdk.pubOpposite", businessId);
    }

    @Override
    public PubOppositeController.PubOppositeChangeListener onCreateCallback(final IProtoEventResult param) {
        return EventLogicUtil.pubOpposite(param);
    }

    @Override
    public boolean onRegister(short key, PubOppositeController.PubOppositeChangeListener listener) {
        // The key is passed unchanged. The unregister call must supply the same key to remove the
        // listener, and both methods always return true.
        IMClient.getInstance().registerPubOppositeChangeListener(key, listener);
        return true;
    }

    @Override
    public boolean onUnregister(short key, PubOppositeController.PubOppositeChangeListener listener) {
        IMClient.getInstance().unregisterPubOppositeChangeListener(key, listener);
        return true;
    }
}
