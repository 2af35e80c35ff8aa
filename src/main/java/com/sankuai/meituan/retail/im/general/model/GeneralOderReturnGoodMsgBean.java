/*
 * Message bean for an order return or refund. Data carries the order id, a description, an int
 * wholeOrder flag, the order time, a title, a tip and a list of GoodsInfo items.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class GeneralOderReturnGoodMsgBean extends GeneralMsgTypeModel<GeneralOderReturnGoodMsgBean.Data> {
    static {
        Paladin.record(-2201676697221443480L);
    }
    /**
     * Unlike the exchange bean's GoodsInfo, these items carry refundNum and no replacement item.
     */
    @Keep
    public static class GoodsInfo {
        /**
         * 商品名称
         */
        public String name;

        /**商品图片*/
        public String picture;

        /**商品规格*/
        public String spec;

        /**购买商品数*/
        public int num;

        /**退货商品数*/
        public int refundNum;
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {

        /**订单ID*/
        public String orderViewId;

        /**提示语*/
        public String desc;

        /**
         * 是否整单退货退款
         */
        public int wholeOrder;

        /**
         * A String time, unlike the long order_time in GeneralOrderNewBean.
         */
        public String orderTime;
        public String title;
        public String tip;
        /**
         * Stays null when absent, so iteration needs a null check.
         */
        public List<GoodsInfo> goodsInfos;
    }
}
