/*
 * Pairs an int type with a FoodData that holds a dish's link, image, name, prices, monthly sales
 * and praise, all kept as strings rather than numbers.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.im.model;

import com.meituan.robust.ChangeQuickRedirect;

public class IMFoodItem {

    public static ChangeQuickRedirect changeQuickRedirect;


    public static class FoodData{
        public static ChangeQuickRedirect changeQuickRedirect;

        public String url;
        public String img_url;
        public String name;
        public String price;
        public String original_price;
        public String month_sale;
        public String praise;
    }

    public int type;
    public FoodData data;
}
