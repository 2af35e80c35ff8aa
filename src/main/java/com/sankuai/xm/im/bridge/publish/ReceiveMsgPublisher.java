/*
 * Bridges the "dxsdk.messages" event to IMClient by registering a message listener together with
 * optional data-message and notice listeners. For the two optional listeners to exist,
 * onCreateCallback must run before onRegister. They are built once, kept in fields, and registered
 * and unregistered alongside each message listener.
 */
package com.sankuai.xm.im.bridge.publish;

import com.meituan.android.paladin.Paladin;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.base.bridge_impl.proto_result.IProtoEventResult;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class ReceiveMsgPublisher extends BridgePublisher<IMClient.ReceiveMessageListener> {
    /**
     * Both fields start null and are set on the first onCreateCallback; later calls keep the first
     * instances.
     */
    public IMClient.OnReceiveDataMsgListener mReceiveDataMessageListener;
    public IMClient.ReceiveNoticeListener mReceiveNoticeListener;

    static {
        Paladin.record(-6464961093666221485L);
    }

    public ReceiveMsgPublisher(short channel) {
        super("dxsdk.messages", channel);
        mReceiveDataMessageListener = null;
        mReceiveNoticeListener = null;
    }

    @Override
    public boolean onRegister(short channelId, IMClient.ReceiveMessageListener listener) {
        if (mReceiveDataMessageListener != null) {
            IMClient.getInstance().registerReceiveDataMsgListener(mReceiveDataMessageListener);
        }
        if (mReceiveNoticeListener != null) {
            IMClient.getInstance().registerReceiveNoticeListener(mReceiveNoticeListener);
        }
        // Registers on getChannel() rather than the channelId argument, so the channel given to
        // the constructor decides where messages are heard.
        IMClient.getInstance().registerReceiveMessageListener(getChannel(), listener);
        return true;
    }

    @Override
    public boolean onUnregister(short channelId, IMClient.ReceiveMessageListener listener) {
        // Removes the same cached instances that onRegister added; if onCreateCallback never ran,
        // only the message listener is removed.
        if (mReceiveDataMessageListener != null) {
            IMClient.getInstance().unregisterReceiveDataMsgListener(mReceiveDataMessageListener);
        }
        if (mReceiveNoticeListener != null) {
            IMClient.getInstance().unregisterReceiveNoticeListener(mReceiveNoticeListener);
        }
        IMClient.getInstance().unregisterReceiveMessageListener(getChannel(), listener);
        return true;
    }

    @Override
    public IMClient.ReceiveMessageListener onCreateCallback(IProtoEventResult event) {
        if (mReceiveDataMessageListener == null) {
            mReceiveDataMessageListener = EventLogicUtil.receiveDataMessage(event);
        }
        if (mReceiveNoticeListener == null) {
            mReceiveNoticeListener = EventLogicUtil.receiveNotice(event);
        }
        // Unlike the two cached listeners, a new message listener is returned on every call.
        return EventLogicUtil.receiveMessage(event);
    }
}
