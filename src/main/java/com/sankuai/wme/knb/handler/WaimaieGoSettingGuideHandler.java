/*
 * Handles a JS bridge call that opens a keep-alive setting guide chosen by a code argument. exec
 * reads "code" from the call's JSON arguments and scans the guides from OrderApi's polling
 * component for the first one whose settingCode equals it. It opens that guide through
 * SettingGuideNavigator and then finishes the host activity; with an empty code nothing happens
 * and the activity stays open.
 */
package com.sankuai.wme.knb.handler;

import android.app.Activity;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.meituan.keepalive.product.SettingGuideNavigator;
import com.sankuai.wme.orderapi.OrderApi;

import org.json.JSONException;

public class WaimaieGoSettingGuideHandler extends TakeoutBaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "daea8664fc1c0ac734888e00dfc09695", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "daea8664fc1c0ac734888e00dfc09695", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void exec() {
        // When PatchProxy reports a replacement for exec, the call is dispatched there and the
        // body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78768d72c95f847364420fa806fcff64", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78768d72c95f847364420fa806fcff64", new Class[0], Void.TYPE);
            return;
        }
        Activity activity = jsHost().getActivity();
        if (activity == null || !validateArgs()) {
            return;
        }
        try {
            // getString throws JSONException when "code" is absent, which lands in the catch below
            // without finishing the activity.
            String code = jsBean().argsJson.getString("code");
            if (!TextUtils.isEmpty(code)) {
                for (SettingGuide settingGuide : OrderApi.getPolling().getSettingGuides(activity)) {
                    if (code.equals(settingGuide.settingCode)) {
                        SettingGuideNavigator.open(activity, settingGuide);
                        break;
                    }
                }
                // The page is closed whether or not a matching guide was found
                activity.finish();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
