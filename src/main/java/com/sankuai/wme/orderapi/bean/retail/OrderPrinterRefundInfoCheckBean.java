/*
 * Types the response for checking a printer's mark-as-refunded request by parameterizing
 * BaseResponse with the nested bean. That bean holds the order's view id, the refund type (-1
 * unknown, 0 whole order, 1 partial), the refund total, the refunded item count and one
 * RefundCommodityVo per refunded item.
 */
package com.sankuai.wme.orderapi.bean.retail;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.io.Serializable;
import java.util.List;

/**
 * 打印机标记已退校验实体
 *
 */
public class OrderPrinterRefundInfoCheckBean extends BaseResponse<OrderPrinterRefundInfoCheckBean.OrderPrinterRefundInfoBean> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3741052070627266103L);
    }

    /**
     * Declared without static, so in Java each instance built with new is tied to an enclosing
     * response object.
     */
    @Keep
    public class OrderPrinterRefundInfoBean implements Serializable{

        public static final long serialVersionUID = -1L;

        /**
         * 业务订单号
         */
        public long orderIdView;

        /**
         * 售后类型
         * -1：未知退款   0：全单退）  1：部分退
         */
        public int refundType;

        /**
         * 退款总额（根据顾客应付价格计算）
         */
        public float refundPrice;

        /**
         * 退款总数
         */
        public int refundCommodityCount;

        /**
         * 退款商品列表信息
         */
        public List<RefundCommodityVo> refundCommodityDetails;
    }
}
