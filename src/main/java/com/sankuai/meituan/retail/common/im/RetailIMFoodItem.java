/*
 * Holds a product card carried in an IM message: an integer type plus a nested record of display
 * fields. Both classes carry @Keep so code shrinking leaves their field names in place.
 */
package com.sankuai.meituan.retail.common.im;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailIMFoodItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public RetailData data;

    static {
        Paladin.record(2539927322487856301L);
    }

    @Keep
    public static class RetailData {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String praise;
        public String month_sale;
        public String price;
        public String original_price;
        /**
         * spu_id is the only numeric field of the record; praise, monthly sales and both prices
         * are held as strings, so no number formatting happens here.
         */
        public long spu_id;
        public String name;
        public String img_url;
        public String url;
    }
}
