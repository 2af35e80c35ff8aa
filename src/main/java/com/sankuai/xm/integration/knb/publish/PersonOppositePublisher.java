/*
 * Forwards OppositeController change events for one channel to the JS host under
 * "dxsdk.personOpposite". register builds a listener around the publish callback and registers it
 * for getChannel(). unregister must pass the same instance, so it reads it from the stored field.
 */
package com.sankuai.xm.integration.knb.publish;

import com.dianping.titans.js.JsHost;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.bridge.business.proto.im.EventLogicUtil;
import com.sankuai.xm.im.message.opposite.OppositeController;

public class PersonOppositePublisher extends BasePublisher {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f624c09f9f6e2b95bb0ec1ee288e26be");
    }

    public OppositeController.OnOppositeChangeListener mListener;

    public PersonOppositePublisher(JsHost host, short channel, String instanceId) {
        super(host, "dxsdk.personOpposite", channel, instanceId);
        mListener = null;
    }

    @Override
    public void register() {
        // Each call replaces the stored listener, so unregister removes only the most recent one.
        mListener = EventLogicUtil.personOpposite(getIPublish());
        IMClient.getInstance().registerOppositeChangeListener(getChannel(), mListener);
    }

    @Override
    public void unregister() {
        IMClient.getInstance().unregisterOppositeChangeListener(getChannel(), mListener);
    }
}
