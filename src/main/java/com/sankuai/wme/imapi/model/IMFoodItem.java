/*
 * Item model with an integer type and a nested dish payload that holds the name, current and
 * original prices, image and link URLs, praise and monthly sales, all as strings.
 */
package com.sankuai.wme.imapi.model;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMFoodItem {

    public static ChangeQuickRedirect changeQuickRedirect;
    public int type;
    public FoodData data;

    @Keep
    public static class FoodData {

        public static ChangeQuickRedirect changeQuickRedirect;
        public String name;
        public String price;
        public String original_price;
        public String img_url;
        public String url;
        public String praise;
        public String month_sale;
    }
}
