/*
 * Receives the result of one cancel-logistics request and picks the next step from the integer
 * dialogType in its JSON. Type 0, which is also the value when the key is absent, updates the
 * order, shows a toast and finishes the host activity. Type 1 updates the order and then shows a
 * notice, and type 2 only shows the notice. Type 3 asks for confirmation and, if given, resends
 * the request through the $1$1 listener. The constructor captures the request arguments so that a
 * resend repeats them exactly, and the notice and decline buttons finish the host activity through
 * $1$3 and $1$2.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.app.Activity;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.card.logistics.usecase.CancelLogisticsUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.wme.baseui.dialog.DialogUtils;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

import org.json.JSONObject;

public final class RetailCancelLogisticsReasonsActivity$1 extends LifecycleCallback<CancelLogisticsUseCase.JsonResult> {

    public static ChangeQuickRedirect changeQuickRedirect;
    public final String val$netWorkTag;
    public final RetailCancelLogisticsReasonsActivity this$0;
    public final Activity val$hostActivity;
    public final Order val$order;
    public final String val$reasonCode;
    public final String val$reasonContent;
    public final String val$remark;

    /**
     * The string parameters map by position: str is the network tag, str2 the reason code, str3
     * the reason content and str4 the remark.
     */
    public RetailCancelLogisticsReasonsActivity$1(RetailCancelLogisticsReasonsActivity this$0, android.arch.lifecycle.LifecycleOwner owner, String str, Activity activity, String str2, String str3, Order order, String str4) {
        super(owner);
        this.this$0 = this$0;
        this.val$netWorkTag = str;
        this.val$hostActivity = activity;
        this.val$reasonCode = str2;
        this.val$reasonContent = str3;
        this.val$order = order;
        this.val$remark = str4;
    }

    @Override
    public final void handleResult(@NonNull CancelLogisticsUseCase.JsonResult jsonResult) {
        handleDialogResult(jsonResult);
    }

    private void handleDialogResult(@NonNull CancelLogisticsUseCase.JsonResult jsonResult) {
        // When PatchProxy.isSupport reports a redirect for this method, the call is handed to
        // PatchProxy.accessDispatch and the local body is skipped; the other methods here use the
        // same guard with their own keys.
        if (PatchProxy.isSupport(new Object[]{jsonResult}, this, changeQuickRedirect, false, "71141e4b599878abbbc57888f9492b4c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{jsonResult}, this, changeQuickRedirect, false, "71141e4b599878abbbc57888f9492b4c");
            return;
        }
        JSONObject json = jsonResult.json;
        // A result without JSON ends here, with no dialog and no finish from this method.
        if (json == null) {
            return;
        }
        // A missing or non-numeric dialogType reads as 0, so such a response takes the success
        // path; values outside 0 to 3 match no branch and do nothing.
        int dialogType = json.optInt("dialogType", 0);
        if (0 == dialogType) {
            updateOrderAndFinish(json);
        }
        if (1 == dialogType) {
            updateOrderAndShowNotice(json);
        }
        if (2 == dialogType) {
            showNoticeFromResult(json);
        }
        if (3 == dialogType) {
            showConfirmCancelDialog(this.val$netWorkTag, json);
        }
    }

    private void showConfirmCancelDialog(String netWorkTag, JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{netWorkTag, json}, this, changeQuickRedirect, false, "d2cf39beaab3576a39d81c20521ffab3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{netWorkTag, json}, this, changeQuickRedirect, false, "d2cf39beaab3576a39d81c20521ffab3");
            return;
        }
        String content = json.optString("content");
        // The confirm listener receives the netWorkTag passed in, which handleDialogResult
        // supplies from this callback's own tag, so the retry shares it.
        DialogUtils.showTextDialog(this.val$hostActivity, "", content, "确定", new RetailCancelLogisticsReasonsActivity$1$1(this, netWorkTag), "取消", new RetailCancelLogisticsReasonsActivity$1$2(this));
    }

    private void showNoticeFromResult(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "58bb3ffcc3f1948fd3d96d9cfa6c350c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "58bb3ffcc3f1948fd3d96d9cfa6c350c");
            return;
        }
        showNoticeDialog(json.optString("content"));
    }

    private void updateOrderAndShowNotice(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "64a7c8adc4c51a566846834683088cc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "64a7c8adc4c51a566846834683088cc4");
            return;
        }
        // The order is updated from wmOrderVo before the notice appears; the activity finishes
        // only when the notice is acknowledged.
        Order.updateOrderStatus(json.optJSONObject("wmOrderVo"), this.val$order, this.val$hostActivity);
        showNoticeDialog(json.optString("content"));
    }

    private void showNoticeDialog(String content) {
        if (PatchProxy.isSupport(new Object[]{content}, this, changeQuickRedirect, false, "314285e207196d2dbdb46557d728f9c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{content}, this, changeQuickRedirect, false, "314285e207196d2dbdb46557d728f9c5");
            return;
        }
        DialogUtils.showSimpleDialog(this.val$hostActivity, "", content, "知道了", new RetailCancelLogisticsReasonsActivity$1$3(this));
    }

    private void updateOrderAndFinish(JSONObject json) {
        if (PatchProxy.isSupport(new Object[]{json}, this, changeQuickRedirect, false, "dd2c8471f7b07cfbd8e4ce261db04ce0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{json}, this, changeQuickRedirect, false, "dd2c8471f7b07cfbd8e4ce261db04ce0");
            return;
        }
        JSONObject modifyOrderJsonObject = json.optJSONObject("wmOrderVo");
        // The server may supply its own toast text; otherwise the fallback string is shown.
        String cancelSuccessToast = json.optString("cancelSuccessToast", "取消配送成功");
        Order.updateOrderStatus(modifyOrderJsonObject, this.val$order, this.val$hostActivity);
        ToastUtils2.showToast(cancelSuccessToast);
        // Finishing comes last, so the order has been updated and the toast queued before the
        // screen closes.
        this.val$hostActivity.finish();
    }

    @Override
    public final void handleComplete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4300101c9bedeb7c84aee62f15d56919", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4300101c9bedeb7c84aee62f15d56919");
            return;
        }
        // This method finishes the host activity without checking which result branch ran.
        this.val$hostActivity.finish();
    }
}
