/*
 * Result callback of the only-refund request: it shows a success toast when the request succeeds,
 * then always passes the response and activity to parseRefundResponse.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class RetailReturnInfoVB$11$1$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfoVB$11$1 parent;

    public RetailReturnInfoVB$11$1$1(RetailReturnInfoVB$11$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success, BaseResponse<JSONObject> response) {
        if (success) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_only_refund_operate_success));
        }
        // This call runs on success and failure alike, and the response goes through without a
        // null check, so any follow-up for either outcome is left to parseRefundResponse.
        RetailReturnInfoVB.parseRefundResponse(this.parent.parent.this$0, response, this.parent.activity);
    }
}
