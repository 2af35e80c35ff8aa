/*
 * Connects the "dxsdk.dataSyncStatus" bridge event to the IM client. onCreateCallback turns an
 * incoming proto event result into a sync-message listener through EventLogicUtil. onRegister and
 * onUnregister attach or detach that listener on the IMClient singleton.
 */
package com.sankuai.xm.im.bridge.publish;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class DataSyncStatusPublisher extends BridgePublisher<IMClient.SyncMessageListener> {

    public DataSyncStatusPublisher() {
        super("dxsdk.dataSyncStatus");
    }

    @Override
    public IMClient.SyncMessageListener onCreateCallback(final IProtoEventResult param) {
        return EventLogicUtil.dataSyncStatus(param);
    }

    @Override
    public boolean onRegister(short key, IMClient.SyncMessageListener listener) {
        // The short key is not used, so one listener is registered client-wide. The method returns
        // true without checking the outcome.
        IMClient.getInstance().registerSyncMessageListener(listener);
        return true;
    }

    @Override
    public boolean onUnregister(short key, IMClient.SyncMessageListener listener) {
        IMClient.getInstance().unregisterSyncMessageListener(listener);
        return true;
    }
}
