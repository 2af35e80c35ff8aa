/*
 * Forwards IM client events to a JS host. register builds three listeners from EventLogicUtil,
 * each wrapping the publisher from getIPublish, and attaches them to the IMClient singleton.
 * unregister detaches those same stored instances, so it expects register to have run first.
 */
package com.sankuai.xm.integration.knb.publish;

import com.dianping.titans.js.JsHost;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class ReceiveMsgPublisher extends BasePublisher {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * These fields hold the listener objects created in register so unregister can remove exactly
     * those instances; they stay null until register runs.
     */
    public IMClient.ReceiveMessageListener mReceiveMessageListener = null;
    public IMClient.OnReceiveDataMsgListener mReceiveDataMessageListener = null;
    public IMClient.ReceiveNoticeListener mReceiveNoticeListener = null;

    static {
        b.a("0016d330c0809bdc81e1252363879fdc");
    }

    public ReceiveMsgPublisher(JsHost jsHost, short appId, String appToken) {
        super(jsHost, "dxsdk.messages", appId, appToken);
    }

    @Override
    public void register() {
        mReceiveMessageListener = EventLogicUtil.receiveMessage(getIPublish());
        // Only this listener is tied to the channel from getChannel; the data and notice listeners
        // are registered without a channel.
        IMClient.getInstance().registerReceiveMessageListener(getChannel(), mReceiveMessageListener);

        //收到透传消息后回调mReceiveDataMessageListener
        mReceiveDataMessageListener = EventLogicUtil.receiveDataMessage(getIPublish());
        IMClient.getInstance().registerReceiveDataMsgListener(mReceiveDataMessageListener);

        mReceiveNoticeListener = EventLogicUtil.receiveNotice(getIPublish());
        IMClient.getInstance().registerReceiveNoticeListener(mReceiveNoticeListener);
    }

    @Override
    public void unregister() {
        // Passes the same channel as register so the channel-scoped registration is the one
        // removed.
        IMClient.getInstance().unregisterReceiveMessageListener(getChannel(), mReceiveMessageListener);
        IMClient.getInstance().unregisterReceiveDataMsgListener(mReceiveDataMessageListener);
        IMClient.getInstance().unregisterReceiveNoticeListener(mReceiveNoticeListener);
    }
}
