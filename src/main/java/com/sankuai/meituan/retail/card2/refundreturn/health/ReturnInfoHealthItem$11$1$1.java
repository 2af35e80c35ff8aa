/*
 * Result callback for the agree-refund request started from the only-refund confirmation: on
 * success it shows the operate-success toast, and in either outcome it passes the response to
 * handleOperateResponse.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class ReturnInfoHealthItem$11$1$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem$11$1 this$2;

    public ReturnInfoHealthItem$11$1$1(ReturnInfoHealthItem$11$1 returnInfoHealthItem$11$1) {
        this.this$2 = returnInfoHealthItem$11$1;
    }

    @Override // com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper.Callback2
    public final void onResult(boolean z, BaseResponse<JSONObject> baseResponse) {
        // The toast depends on the success flag only; a failed request shows nothing here.
        if (z) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_only_refund_operate_success));
        }
        // Runs for success and failure alike, reaching the item through this$2.this$1.this$0 and
        // reusing the activity held by ReturnInfoHealthItem$11$1.
        ReturnInfoHealthItem.handleOperateResponse(this.this$2.this$1.this$0, baseResponse, this.this$2.val$activity);
    }
}
