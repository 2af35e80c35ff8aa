/*
 * Result callback for the agree-return-goods request that shows the agree success toast only when
 * the request succeeds.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class ReturnInfoHealthItem$6$1$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem$6$1 this$2;

    public ReturnInfoHealthItem$6$1$1(ReturnInfoHealthItem$6$1 returnInfoHealthItem$6$1) {
        this.this$2 = returnInfoHealthItem$6$1;
    }

    @Override // com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper.Callback2
    public final void onResult(boolean z, BaseResponse<JSONObject> baseResponse) {
        // Unlike ReturnInfoHealthItem$6$2$1 and ReturnInfoHealthItem$11$1$1, this callback never
        // passes the response to handleOperateResponse, in either outcome.
        if (z) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_refund_agree_dialog_success_toast));
        }
    }
}
