/*
 * Result callback of the refund agreed from the plain agree dialog: it shows a success toast on
 * success, then calls parseRefundResponse with the response and activity in every case.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class RetailReturnInfoVB$6$2$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfoVB$6$2 parent;

    public RetailReturnInfoVB$6$2$1(RetailReturnInfoVB$6$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success, BaseResponse<JSONObject> response) {
        if (success) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_return_operate_success));
        }
        // This also runs on failure, and the response is handed over without a null check on both
        // outcomes.
        RetailReturnInfoVB.parseRefundResponse(this.parent.parent.this$0, response, this.parent.activity);
    }
}
