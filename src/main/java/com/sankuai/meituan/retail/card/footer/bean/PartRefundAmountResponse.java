/*
 * Serializable wrapper around one RefundMoneyVo, which carries a refund amount as a double and a
 * packaging-fee value stored as an int. The nested class also implements Serializable, so the
 * whole object can be serialized.
 */
package com.sankuai.meituan.retail.card.footer.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class PartRefundAmountResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5329584257409492625L);
    }
    public RefundMoneyVo refundMoneyVo;

    public static class RefundMoneyVo implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * 退款金额
         */
        public double refundMoney;
        /**
         * 包装费
         */
        public int hasBoxFee;

    }
}
