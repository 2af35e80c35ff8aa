/*
 * Sends the device-verification on/off request. The single static method gets a service proxy for
 * DeviceVerifyRequest, turns the boolean into the isOpen field, and hands the observable to
 * WMNetwork along with the caller's subscriber and tag.
 */
package com.sankuai.meituan.waimaib.account.passport.login.request;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

/**
 * 描述：接口请求处理工具
 */

public final class DeviceVerifySender {
    public static final int STATUS_OPEN = 1;
    public static final int STATUS_CLOSED = 0;

    public static final String SIGNED = "signed";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4398230256042341121L);
    }

    public static void requestDeviceVerify(String tag, boolean open, ResponseSubscriber<StringResponse> callback) {
        // The boolean is boxed as a byte, 1 for true and 0 for false, so the patch check gets
        // every argument as an object.
        Object[] args = {tag, Byte.valueOf(open ? (byte) 1 : (byte) 0), callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // If a patch redirect is installed for this method, the call is routed to it and the
        // request below is never sent.
        if (PatchProxy.isSupport(args, null, redirect, true, "cf8a408557671061891d92cc82988dd2",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "cf8a408557671061891d92cc82988dd2");
            return;
        }
        // String.valueOf sends the text true or false as isOpen.
        WMNetwork.sendRequest(WMNetwork.getService(DeviceVerifyRequest.class).request(String.valueOf(open)), callback, tag);
    }
}
