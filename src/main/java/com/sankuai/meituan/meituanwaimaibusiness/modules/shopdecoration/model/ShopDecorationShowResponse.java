/*
 * Reply for the can-show query, returned by getShopDecorationShow. Its data says whether the shop
 * zone may be displayed and gives a banner URL string and a recommendType int; a missing banner
 * URL stays null.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 获取店铺专区展示状态回包
 */
public class ShopDecorationShowResponse extends WmBaseResponse<ShopDecorationShowResponse.ShopDecorationShowData> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ShopDecorationShowData {
        public static ChangeQuickRedirect quickRedirect;
        @SerializedName("canShow")
        public boolean canShow;
        @SerializedName("bannerUrl")
        public String bannerUrl;
        @SerializedName("recommendType")
        public int recommendType;
    }


}
