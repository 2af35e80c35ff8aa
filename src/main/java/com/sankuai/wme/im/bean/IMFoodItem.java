/*
 * Holds one food item for IM as plain public fields: an int type and a nested FoodData with image,
 * sales, name, price, praise and link strings.
 */
package com.sankuai.wme.im.bean;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMFoodItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public FoodData data;
    public int type;

    @Keep
    public static class FoodData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String img_url;
        public String month_sale;
        public String name;
        public String original_price;
        public String praise;
        public String price;
        public String url;
    }
}
