/*
 * Result callback of the agree-return-goods request: it shows the agree success toast only when
 * the request succeeds.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class RetailReturnInfoVB$6$1$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfoVB$6$1 parent;

    public RetailReturnInfoVB$6$1$1(RetailReturnInfoVB$6$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success, BaseResponse<JSONObject> response) {
        // On failure it shows nothing, and unlike RetailReturnInfoVB$6$2$1 it does not call
        // parseRefundResponse, so the response is never read.
        if (success) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_refund_agree_dialog_success_toast));
        }
    }
}
