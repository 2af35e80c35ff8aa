/*
 * Result callback for the agree-refund request started from the false branch of
 * ReturnInfoHealthItem$6: success shows the return-operate success toast, and the response goes to
 * handleOperateResponse in either outcome.
 */
package com.sankuai.meituan.retail.card2.refundreturn.health;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import org.json.JSONObject;

public final class ReturnInfoHealthItem$6$2$1 implements OrderRefundHelper.Callback2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReturnInfoHealthItem$6$2 this$2;

    public ReturnInfoHealthItem$6$2$1(ReturnInfoHealthItem$6$2 returnInfoHealthItem$6$2) {
        this.this$2 = returnInfoHealthItem$6$2;
    }

    @Override // com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper.Callback2
    public final void onResult(boolean z, BaseResponse<JSONObject> baseResponse) {
        if (z) {
            ToastUtils2.showToast(TextResources.getString(R.string.retail_order_return_operate_success));
        }
        // Reaches the item via this$2.this$1.this$0 and uses the activity captured by
        // ReturnInfoHealthItem$6$2, so failures are also handled.
        ReturnInfoHealthItem.handleOperateResponse(this.this$2.this$1.this$0, baseResponse, this.this$2.val$activity);
    }
}
