/*
 * Forwards the IM client's connection events to the JS host under the "dxsdk.loginStatus" name:
 * register builds a listener around the publish callback and adds it to the IMClient singleton,
 * and unregister removes that same stored listener.
 */
package com.sankuai.xm.integration.knb.publish;

import com.dianping.titans.js.JsHost;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;

public class ConnectionPublisher extends BasePublisher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("772e58e763b3baf885003f53cf41ebcd");
    }

    /**
     * Holds the listener from the latest register call, and stays null until then.
     */
    public IMClient.IConnectListener mIConnectListener;

    public ConnectionPublisher(JsHost host, short channel, String instanceId) {
        super(host, "dxsdk.loginStatus", channel, instanceId);
        mIConnectListener = null;
    }

    @Override
    public void register() {
        mIConnectListener = EventLogicUtil.loginStatus(getIPublish());
        IMClient.getInstance().registerIConnectListener(mIConnectListener);
    }

    @Override
    public void unregister() {
        IMClient.getInstance().unregisterIConnectListener(mIConnectListener);
    }
}
