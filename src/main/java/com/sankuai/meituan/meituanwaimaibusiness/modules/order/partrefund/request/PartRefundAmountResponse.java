/*
 * Describes the reply to the partial-refund amount request: the response data is a RefundMoney
 * whose refundMoneyVo field carries the computed amount and the box-fee flag.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.partrefund.request;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

public class PartRefundAmountResponse extends BaseResponse<PartRefundAmountResponse.RefundMoney> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static class RefundMoney implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public RefundMoneyVo refundMoneyVo;
    }

    public static class RefundMoneyVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 退款金额
         */
        public double refundMoney;
        /**
         * 是否含餐盒费
         */
        public int hasBoxFee;
    }
}
