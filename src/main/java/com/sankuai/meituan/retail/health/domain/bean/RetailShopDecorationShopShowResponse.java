/*
 * Response holding shop show settings: four booleans and an int displayType, each bound by Gson to
 * the JSON key of the same name. An absent key leaves false or 0, and success follows the
 * inherited zero-code rule.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class RetailShopDecorationShopShowResponse extends RetailBaseResponse<RetailShopDecorationShopShowResponse.ShopShowData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2143343068300879515L);
    }

    public static final class ShopShowData {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("showGoodSelect")
        public boolean showGoodSelect;
        @SerializedName("goodSelect")
        public boolean goodSelect;
        @SerializedName("hotSell")
        public boolean hotSell;
        @SerializedName("displayType")
        public int displayType;
        @SerializedName("needBuy")
        public boolean needBuy;
    }
}
