/*
 * Response holding a shop's display settings read from JSON: the flags goodSelect, hotSell,
 * needBuy and showGoodSelect, plus an integer showType. It adds no checks of its own, so success
 * handling comes from WmBaseResponse, and a missing key leaves its field false or 0.
 */
package com.sankuai.wme.decoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ShopDecorationShopShowResponse extends WmBaseResponse<ShopDecorationShopShowResponse.ShopShowEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ShopShowEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("goodSelect")
        public boolean goodSelect;
        @SerializedName("hotSell")
        public boolean hotSell;
        @SerializedName("needBuy")
        public boolean needBuy;
        @SerializedName("showGoodSelect")
        public boolean showGoodSelect;
        @SerializedName("showType")
        public int showType;
    }

    static {
        com.meituan.android.paladin.b.a("0b7ad9d4eaa324d1aa20d7f13ed6ba2c");
    }
}
