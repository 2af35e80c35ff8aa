/*
 * Response shape for the part-refund amount call, nested two levels: the BaseResponse payload is a
 * RefundMoney, which wraps a RefundMoneyVo carrying the amount and a box-fee value.
 */
package com.sankuai.wme.order.today.partrefund.request;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;

/**
 * partrefund/getAmount 服务响应数据对象
 */
public class PartRefundAmountResponse extends BaseResponse<PartRefundAmountResponse.RefundMoney> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("2dfb670371df532c0dba2eae4630ca5e");
    }

    public static class RefundMoney implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Has no initializer, so it stays null unless the response parser fills it; check it
         * before reading the amount.
         */
        public RefundMoneyVo refundMoneyVo;
    }

    public static class RefundMoneyVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public double refundMoney;
        public int hasBoxFee;
    }
}
