/*
 * Forwards PubOppositeController change events for one channel to the JS host under
 * "dxsdk.pubOpposite". The listener is created from the publish callback on register and kept, so
 * unregister can pass the identical object for the same channel.
 */
package com.sankuai.xm.integration.knb.publish;

import com.dianping.titans.js.JsHost;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.message.opposite.PubOppositeController;

public class PubOppositePublisher extends BasePublisher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("38632dc31fdc08f4d7e5b2c7a743bb3f");
    }

    public PubOppositeController.PubOppositeChangeListener mListener;

    public PubOppositePublisher(JsHost host, short channel, String instanceId) {
        super(host, "dxsdk.pubOpposite", channel, instanceId);
        mListener = null;
    }

    @Override
    public void register() {
        mListener = EventLogicUtil.pubOpposite(getIPublish());
        IMClient.getInstance().registerPubOppositeChangeListener(getChannel(), mListener);
    }

    @Override
    public void unregister() {
        // Before any register call the field is still null, and that null is what gets passed
        // here.
        IMClient.getInstance().unregisterPubOppositeChangeListener(getChannel(), mListener);
    }
}
