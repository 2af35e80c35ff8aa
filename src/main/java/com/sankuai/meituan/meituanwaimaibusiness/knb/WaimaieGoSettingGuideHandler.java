/*
 * Handles the JS bridge call that opens a setting-guide page. exec reads a "code" argument and
 * passes it through gotoSettingGuide to handleSettingCode, then finishes the host activity.
 * handleSettingCode walks the polling service's setting-guide list and routes to the entry whose
 * settingCode matches. Both helper methods first ask PatchProxy whether a patch replaces them; if
 * so, they dispatch to the patch instead of running their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.knb;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.keepalive.product.SettingGuide;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wme.knb.handler.TakeoutBaseJsHandler;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.raptor.PerfReportBridgeUtil;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONException;

public class WaimaieGoSettingGuideHandler extends TakeoutBaseJsHandler {

    public static final String TAG = "WaimaieGoSettingGuideHa";
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4739741403155627224L);
    }

    @Override
    public void exec() {
        PerfReportBridgeUtil.reportBridgeCall(PerfReportBridgeUtil.ContainerType.KNB_TYPE, "waimai.waimaieGoSettingGuide");
        Activity activity = this.jsHost().getActivity();
        // With no host activity, or with arguments that fail validation, nothing happens, and no
        // callback is sent either.
        if (activity != null && this.validateArgs()) {
            try {
                String code = this.jsBean().argsJson.getString("code");
                // An empty code returns before finish(), so the calling page stays open.
                if (TextUtils.isEmpty(code)) return;
                this.gotoSettingGuide(activity, code);
                // The activity is finished right after routing, even when no guide matched the
                // code, because handleSettingCode reports nothing back.
                activity.finish();
            } catch (JSONException e) {
                AppLogger.logExceptionWithTag(TAG, e);
            }

        }
    }

    public void gotoSettingGuide(Context context, String code) {
        Object[] args = new Object[]{context, code};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "406d745df3abe887ff71700bc4c7c636", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "406d745df3abe887ff71700bc4c7c636");
        } else {
            handleSettingCode(context, code);
        }
    }

    @MethodName("handleSettingCode")
    public static void handleSettingCode(Context context, String settingCode) {
        Object[] args = new Object[]{context, settingCode};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, redirect, true, "4851e826dbceb3620326def5ca5b979a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, redirect, true, "4851e826dbceb3620326def5ca5b979a");
        } else if (!TextUtils.isEmpty(settingCode)) {
            // Only the first guide whose settingCode equals the argument is opened, and the loop
            // stops there; with no match, nothing is routed.
            for (SettingGuide sg : OrderApi.getPolling().getSettingGuides(context)) {
                if (settingCode.equals(sg.settingCode)) {
                    RouterHelper.openSettingGuide(context, sg);
                    break;
                }
            }
        }

    }
}
