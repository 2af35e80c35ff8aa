/*
 * Response telling whether a decoration banner can be shown, with a bannerUrl string, a canShow
 * flag and a recommendType number. Missing keys leave bannerUrl null, canShow false and
 * recommendType 0, and success handling comes unchanged from WmBaseResponse.
 */
package com.sankuai.wme.decoration.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

public class ShopDecorationShowResponse extends WmBaseResponse<ShopDecorationShowResponse.ShowEntity> {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final class ShowEntity {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("bannerUrl")
        public String bannerUrl;
        @SerializedName("canShow")
        public boolean canShow;
        @SerializedName("recommendType")
        public int recommendType;
    }

    static {
        com.meituan.android.paladin.b.a("6dd75bfb43076ff0ca786664c91c42b5");
    }
}
