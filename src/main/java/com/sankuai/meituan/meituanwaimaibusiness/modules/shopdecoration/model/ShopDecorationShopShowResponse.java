/*
 * Reply for the shop-attribute query, returned by getShopDecorationShopShow. Its data carries the
 * current showType plus four booleans, each mapped by Gson from the JSON key of the same name.
 * Keys missing from the reply leave their Java defaults of 0 or false.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取店铺标签信息
 */
public class ShopDecorationShopShowResponse extends WmBaseResponse<ShopDecorationShopShowResponse.ShopDecorationShopShowData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ShopDecorationShopShowData {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("showType")
        public int showType;
        @SerializedName("goodSelect")
        public boolean goodSelect;
        @SerializedName("hotSell")
        public boolean hotSell;
        @SerializedName("needBuy")
        public boolean needBuy;
        @SerializedName("showGoodSelect")
        public boolean showGoodSelect;

    }


}
