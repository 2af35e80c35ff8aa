/*
 * Result callback of the plain agree-return request; it shows a success toast only when the
 * request succeeds.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class RetailReturnInfoVB$10$2$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfoVB$10$2 parent;

    public RetailReturnInfoVB$10$2$1(RetailReturnInfoVB$10$2 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success, BaseResponse<JSONObject> response) {
        // A failure is ignored here: there is no toast, no dialog and no call to
        // parseRefundResponse, unlike the only-refund callback.
        if (success) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_return_operate_success));
        }
    }
}
