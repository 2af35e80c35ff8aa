/*
 * Describes the payload of the decoration home page's initial data, with Gson mapping each JSON
 * key named in SerializedName onto a public field. DecorateInitInfo holds the menu flags, IDs, SKU
 * limits, links and raw banner entries. buildBanners turns the raw BannerItem list into the Banner
 * objects used elsewhere. RecommendType groups three int constants.
 */
package com.sankuai.wme.decoration.poster.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.decoration.model.WmBaseResponse;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class DecorateInitResponse extends WmBaseResponse<DecorateInitResponse.DecorateInitInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3181508571231264196L);
    }

    public static class DecorateInitInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("businessID")
        public int businessID;
        @SerializedName("themeBusinessID")
        public int themeBusinessID;
        @SerializedName("signBusinessID")
        public int signBusinessID;
        //装修首页显示海报菜单
        @SerializedName("posterShow")
        public boolean posterShow;
        //装修首页显示店招菜单
        @SerializedName("signboardShow")
        public boolean signboardShow;
        //装修首页Banner
        @SerializedName("banner")
        public List<BannerItem> banner;

        @SerializedName("kangarooShopownerSwitch")
        public int kangarooShopownerSwitch;
        @SerializedName("kangarooShopownerStatus")
        public int kangarooShopownerStatus;
        @SerializedName("kangarooShopownerSpecialStatus")
        public int kangarooShopownerSpecialStatus;
        //海报最多添加sku数量
        @SerializedName("posterSpuMaxLimit")
        public int posterSpuMaxLimit;
        //海报最少添加sku数量
        @SerializedName("posterSpuMinLimit")
        public int posterSpuMinLimit;

        @SerializedName("fineCaseLink")
        public String fineCaseLink;

        @SerializedName("marketLink")
        public String marketLink;

        // 新手推荐展示
        @SerializedName("recommendShow")
        public boolean recommendShow;

        // 新手推荐类型
        @SerializedName("recommendType")
        public int recommendType;

        /**
         * Returns null, not an empty list, when banner is null or empty, so callers must
         * null-check the result. Otherwise each BannerItem becomes one Banner, with picUrl copied
         * and linkUrl placed in url, and list order is kept; the number field is not carried over.
         * For example, two items yield a two-element list in the same order.
         */
        @Nullable
        public List<Banner> buildBanners() {
            if (CollectionUtil.isEmpty(banner)) {
                return null;
            }
            final List<Banner> list = new ArrayList<>();
            for (BannerItem item : banner) {
                final Banner build = new Banner();
                build.picUrl = item.picUrl;
                build.url = item.linkUrl;
                list.add(build);
            }
            return list;
        }
    }

    public static final class BannerItem {
        public static ChangeQuickRedirect changeQuickRedirect;

        //顺序
        @SerializedName("no")
        public int number;
        //图片链接
        @SerializedName("bannerPicUrl")
        public String picUrl;
        //跳转链接
        @SerializedName("bannerLinkUrl")
        public String linkUrl;
    }

    /**
     * Three int codes, 0 to 2, grouped in an interface so they can be referenced as
     * RecommendType.TYPE_FIRST and so on.
     */
    public interface RecommendType {
        int TYPE_FIRST = 0;

        int TYPE_SECOND = 1;

        int TYPE_THIRD = 2;
    }
}
