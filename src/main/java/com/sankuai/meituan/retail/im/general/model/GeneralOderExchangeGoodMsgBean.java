/*
 * Message bean for an order exchange. Data carries the order id, a description, a title, a tip,
 * the order time and a list of GoodsInfo. Each GoodsInfo can nest an ExchGoodsInfo describing its
 * replacement.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.util.List;

@Keep
public class GeneralOderExchangeGoodMsgBean extends GeneralMsgTypeModel<GeneralOderExchangeGoodMsgBean.Data> {
    static {
        Paladin.record(-1150120517701211922L);
    }
    /**
     * Describes the replacement item only: name, picture, spec and how many are exchanged.
     */
    @Keep
    public static class ExchGoodsInfo {
        /**
         * 商品名称
         */
        public String name;

        /**商品图片*/
        public String picture;

        /**商品规格*/
        public String spec;

        /**购买换用商品数*/
        public int exchangeNum;
    }

    /**
     * Pairs the bought item with an optional nested replacement. num and exchangeNum are 0 when
     * absent.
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

        /**购买换用商品数*/
        public int exchangeNum;

        /**待换用*/
        public ExchGoodsInfo exchGoodsInfo;
    }

    @Keep
    public static class Data extends GeneralMsgTypeModel.Data {

        /**订单ID*/
        public String orderViewId;

        /**提示语*/
        public String desc;
        public String title;
        public String tip;
        public String orderTime;
        /**
         * Stays null when the payload has no goods list.
         */
        public List<GoodsInfo> goodsInfos;
    }
}
