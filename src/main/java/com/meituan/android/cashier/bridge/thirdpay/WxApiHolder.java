/*
 * Lazily creates and caches one WeChat SDK API object for the whole process. The object is keyed
 * by the app id that CashierBridge.getChannel returns and is registered with that id when it is
 * created. Later calls return the cached object, whatever context is passed or whatever the
 * channel has since become.
 */
package com.meituan.android.cashier.bridge.thirdpay;

import android.content.Context;

import com.meituan.android.cashier.bridge.CashierBridge;
import com.meituan.android.cashier.bridge.paybase.utils.MTPaySuppressFBWarnings;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 微信支付API持有类
 */
public final class WxApiHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static IWXAPI wxApi;

    static {
        Paladin.record(-5178966004570304031L);
        wxApi = null;
    }

    @MTPaySuppressFBWarnings("LI_LAZY_INIT_UPDATE_STATIC")
    public static IWXAPI getWxApi(Context context) {
        // hotfix patch dispatch
        Object[] args = {context};
        ChangeQuickRedirect redirect = WxApiHolder.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "c5aab983d3adb7191e9af56040aef651",
                4611686018427387904L)) {
            return (IWXAPI) PatchProxy.accessDispatch(args, null, redirect, true,
                    "c5aab983d3adb7191e9af56040aef651");
        }
        // The id is read on every call but is used only when the object is first created.
        String appId = CashierBridge.getChannel();
        if (wxApi == null) {
            // A null context fails only before the object exists; once the object is cached, a
            // call with a null context still returns it.
            if (context == null) {
                return null;
            }
            // The application context is used so that the static field does not hold on to an
            // Activity.
            wxApi = WXAPIFactory.createWXAPI(context.getApplicationContext(), appId);
            wxApi.registerApp(appId);
        }

        return wxApi;
    }
}
