/*
 * Message bean for a product card. FoodData uses snake_case field names and keeps every value,
 * prices included, as a String.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

public class GeneralFoodMsgBean extends GeneralMsgTypeModel<GeneralFoodMsgBean.FoodData> {

    static {
        Paladin.record(208452966737495153L);
    }

    @Keep
    public static class FoodData extends GeneralMsgTypeModel.Data {
        /* 图片url */
        public String img_url;
        /* 商品名称 */
        public String name;
        /* 商品价格 */
        public String price;
        /* 原价 */
        public String original_price;

        /**
         * Sales, link and praise are Strings too, so any counting or arithmetic on them needs
         * parsing first.
         */
        public String month_sale;
        public String url;
        public String praise;

    }
}
