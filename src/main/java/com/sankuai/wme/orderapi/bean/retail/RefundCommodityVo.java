/*
 * Describes one refunded SKU for the printer refund check: the quantity, SKU id, name and refund
 * amount. Per its doc the amount is the customer-payable price times the quantity, so 2 units at
 * 3.5 give 7.0.
 */
package com.sankuai.wme.orderapi.bean.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.user.base.BaseBean;

public class RefundCommodityVo extends BaseBean<RefundCommodityVo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = -1L;
    static {
        Paladin.record(7275516646063450435L);
    }
    /**
     * 退款数量
     */
    public int refundCount;

    /**
     * 	退款SKU金额(根据顾客应付价格*数量计算）
     */
    public double refundTotalPrice;

    /**
     * 退款SKUID
     */
    public long skuId;

    /**
     * 退款商品名称
     */
    public String name;
}
