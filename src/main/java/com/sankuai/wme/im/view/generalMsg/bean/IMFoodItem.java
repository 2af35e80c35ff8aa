/*
 * Holds a food entry for an IM message: an int type plus a FoodData with a long spu_id and text
 * fields for image, name, links, sales and praise.
 */
package com.sankuai.wme.im.view.generalMsg.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMFoodItem {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int type;

    public FoodData data;

    static {
        Paladin.record(1165973781450045916L);
    }


    @Keep
    public static class FoodData {

        public static ChangeQuickRedirect changeQuickRedirect;


        public long spu_id;

        public String img_url;

        public String name;

        /**
         * Price, original_price, month_sale and praise are Strings, so no arithmetic applies to
         * them without parsing first.
         */
        public String price;

        public String original_price;

        public String url;

        public String month_sale;

        public String praise;
    }

}
