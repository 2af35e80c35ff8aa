/*
 * Handles the agreement-confirm JS call. It sets the hosting page's title from the call's title
 * argument, then reports storage status 1 to the server through ApiService. On a successful
 * response it closes the page with result code 1. For POI category 3, it also writes a shared
 * storage flag before closing. The request is tagged with the activity's identity, and the
 * activity captured in exec is the one that is later finished in the callback.
 */
package com.sankuai.meituan.retail.knb;

import android.app.Activity;

import com.dianping.titans.js.jshandler.BaseJsHandler;
import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wm.webview.mtnb.WmTitleSetter;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.AppLogger;

import org.json.JSONObject;

/**
 * 协议确认：设置标题，上报确认状态成功后关闭页面
 */

public class WaimaiBizAgreementConfirmHandler extends BaseJsHandler {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final String TAG = WaimaiBizAgreementConfirmHandler.class.getSimpleName();

    static {
        Paladin.record(-3868226044207070036L);
    }

    @Override
    public void exec() {
        // Without a host there is no activity to title or close, so the call ends here with only a
        // log entry.
        if (this.jsHost() == null) {
            AppLogger.logError(TAG, "exec jsHost null");
            return;
        }
        final Activity activity = this.jsHost().getActivity();
        // This check also rejects a null activity, because instanceof is false for null.
        if (!(activity instanceof WmTitleSetter)) {
            AppLogger.logError(TAG, " jsBridge activity is not WebViewActivity: " + activity);
            return;
        }
        JSONObject jsonObject = this.jsBean().argsJson;
        // optString yields an empty string when title is absent, so the page title is then set to
        // empty.
        final String title = jsonObject.optString("title");
        ((WmTitleSetter) activity).setWmTitle(title);

        ApiService apiService = WMNetwork.getService(ApiService.class);
        WMNetwork.request(apiService.updateStorageStatus(1), new ResponseSubscriber<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                // A null response or any non-zero code leaves the page open; only code 0 counts as
                // confirmed.
                if (baseResponse == null || baseResponse.code != 0) {
                    return;
                }
                if (PoiCategoryChecker.isPoiCategory(3)) {
                    StorageUtil.putSharedValue(activity, "kYiyaoProductProtocolActionConfirm", "1", 0);
                }
                // setResult comes before finish so that result code 1 is delivered to the activity
                // that started this page.
                activity.setResult(1);
                activity.finish();
            }
        }, ObjectIdentity.identityOf(activity));
    }
}
