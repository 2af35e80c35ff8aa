/*
 * Response whose data holds the store decoration switches for the good-goods, must-buy and
 * hot-sell sections, whether the good-goods section is shown, and a display type, all filled by
 * Gson from matching keys.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailShopDecorationShopShowResponse extends RetailBaseResponse<RetailShopDecorationShopShowResponse.ShopShowData> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5724902396050680089L);
    }

    /**
     * Booleans absent from the JSON stay false and displayType stays 0, so a missing key reads as
     * switched off.
     */
    public static final class ShopShowData {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 是否展示好货
         */
        @SerializedName("showGoodSelect")
        public boolean showGoodSelect;

        /**
         * 好货开关
         */
        @SerializedName("goodSelect")
        public boolean goodSelect;

        /**
         * 必买开关
         */
        @SerializedName("needBuy")
        public boolean needBuy;

        /**
         * 热销开关
         */
        @SerializedName("hotSell")
        public boolean hotSell;

        // 展示类型
        @SerializedName("displayType")
        public int displayType;
    }
}
