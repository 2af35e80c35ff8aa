/*
 * Broadcast receiver that, on each broadcast it receives, creates a WeChat OpenSDK API handle and
 * registers the app with WeChat using an app id from ShareConfig.
 */
package com.sankuai.wme.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.share.utils.ShareConfig;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXAppRegister extends BroadcastReceiver {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1709611894526748586L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // 将该app注册到微信
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        // AppEnv.isDebugMode selects the id, so debug mode registers the test id and any other
        // mode the online id; the handle is not kept after onReceive returns.
        if (AppEnv.isDebugMode()) {
            api.registerApp(ShareConfig.wxAppIdTest);
        } else {
            api.registerApp(ShareConfig.wxAppIdOnline);
        }
    }
}
