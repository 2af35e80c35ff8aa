/*
 * Connects the "dxsdk.sessionsChange" event to IMClient session change listeners. It holds no
 * state of its own, so each register or unregister uses the channelId passed to that call.
 */
package com.sankuai.xm.im.bridge.publish;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class SessionChangePublisher extends BridgePublisher<IMClient.OnSessionChangeListener> {

    static {
        Paladin.record(500482627962031099L);
    }

    public SessionChangePublisher(short channel) {
        super("dxsdk.sessionsChange", channel);
    }

    @Override
    public boolean onRegister(short channelId,
                              IMClient.OnSessionChangeListener listener) {
        // Returns true without any check, unlike publishers that depend on a service lookup and
        // can report failure.
        IMClient.getInstance().registerSessionChangeListener(channelId, listener);
        return true;
    }

    @Override
    public boolean onUnregister(short channelId,
                                IMClient.OnSessionChangeListener listener) {
        IMClient.getInstance().unregisterSessionChangeListener(channelId, listener);
        return true;
    }

    @Override
    public IMClient.OnSessionChangeListener onCreateCallback(IProtoEventResult event) {
        return EventLogicUtil.sessionsChange(event);
    }
}
