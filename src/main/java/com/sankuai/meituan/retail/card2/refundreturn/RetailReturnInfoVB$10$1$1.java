/*
 * Receives the result of the agree refund-and-return request started from the in-delivery confirm
 * dialog. It turns that result into a success toast, the failure dialog, or the server's message.
 */
package com.sankuai.meituan.retail.card2.refundreturn;

import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class RetailReturnInfoVB$10$1$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailReturnInfoVB$10$1 parent;

    public RetailReturnInfoVB$10$1$1(RetailReturnInfoVB$10$1 parent) {
        this.parent = parent;
    }

    @Override
    public void onResult(boolean success, BaseResponse<JSONObject> response) {
        // These defaults cover a null response as code 0 with an empty message, so a null response
        // with success true still shows the success toast.
        String message = "";
        int code = 0;
        if (response != null) {
            code = response.code;
            message = response.msg;
        }
        // Both checks must pass; for example, success true with code 5 falls through to the
        // handling below.
        if (code == 0 && success) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_refund_and_return_operate_success));
            return;
        }
        // Code 7002 shows no toast; it shows the return failure dialog on the same activity.
        if (code == 7002) {
            RetailReturnInfoVB.showFailureDialog(this.parent.parent.this$0, this.parent.activity);
        } else if (!TextUtils.isEmpty(message)) {
            ToastUtils2.showToast(message);
        }
    }
}
