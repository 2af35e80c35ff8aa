/*
 * Publisher for the "dxsdk.loginStatus" event: its callback is the connect listener from
 * EventLogicUtil.loginStatus, registered with the IMClient singleton. Because onRegister returns
 * true, the first successful bind marks the publisher registered.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class ConnectionPublisher extends BridgePublisher<IMClient.IConnectListener> {

    public ConnectionPublisher() {
        super("dxsdk.loginStatus");
    }


    @Override
    public IMClient.IConnectListener onCreateCallback(IProtoEventResult container) {
        return EventLogicUtil.loginStatus(container);
    }

    @Override
    public boolean onRegister(short channel, IMClient.IConnectListener iConnectListener) {
        // The channel argument is ignored; the listener is registered on the client as a whole.
        IMClient.getInstance().registerIConnectListener(iConnectListener);
        return true;
    }

    @Override
    public boolean onUnregister(short channel, IMClient.IConnectListener iConnectListener) {
        // Mirrors onRegister on the same singleton and also ignores the channel.
        IMClient.getInstance().unregisterIConnectListener(iConnectListener);
        return true;
    }
}
