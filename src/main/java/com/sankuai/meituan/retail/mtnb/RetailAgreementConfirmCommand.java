package com.sankuai.meituan.retail.mtnb;

import android.app.Activity;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.interfaces.JsCommandResult;
import com.meituan.android.mtnb.JsAbstractWebviewCodeCommand;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.waimaib.account.PoiCategoryChecker;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wm.webview.mtnb.WmTitleSetter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ObjectIdentity;

import org.json.JSONObject;

/**
 * MTNB form of the agreement confirmation (see knb/WaimaiBizAgreementConfirmHandler): sets the
 * title, reports the confirmed status and closes the page once the report succeeds.
 */
public class RetailAgreementConfirmCommand extends JsAbstractWebviewCodeCommand {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String TAG = "RetailAgreementConfirmCommand";

    @Override
    public Object onExecute(JsCommandResult jsCommandResult) {
        if (getJsBridge() == null) {
            AppLogger.logError(TAG, "onExecute jsBridge null");
            return "jsBridge null";
        }
        final Activity activity = getJsBridge().getActivity();
        if (!(activity instanceof WmTitleSetter)) {
            AppLogger.logError(TAG, " jsBridge activity is not WebViewActivity: " + activity);
            return "activity null";
        }
        String title = "";
        try {
            title = new JSONObject(message.getData()).optString("title");
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        ((WmTitleSetter) activity).setWmTitle(title);

        ApiService apiService = WMNetwork.getService(ApiService.class);
        WMNetwork.request(apiService.updateStorageStatus(1), new ResponseSubscriber<BaseResponse>() {
            @Override
            public final void onSuccess(BaseResponse baseResponse) {
                if (baseResponse == null || baseResponse.code != 0) {
                    return;
                }
                if (PoiCategoryChecker.isPoiCategory(3)) {
                    StorageUtil.putSharedValue(activity, "kYiyaoProductProtocolActionConfirm", "1", 0);
                }
                activity.setResult(1);
                activity.finish();
            }
        }, ObjectIdentity.identityOf(activity));
        return "ok";
    }
}
