/*
 * Response wrapper whose data is a DecorateInfo holding the switches, limits and links for store
 * decoration, plus a list of DecorateBanner entries. Gson fills the fields through their
 * SerializedName keys. toBannerList converts the decoration banners into the shared Banner type.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailDecorateInitResponse extends RetailBaseResponse<RetailDecorateInitResponse.DecorateInfo> {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3417193489478598324L);
    }

    // 配置类开关
    public static final class DecorateInfo {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 推荐类型
         */
        @SerializedName("recommendType")
        public int recommendType;

        /**
         * 海报商品最小数量
         */
        @SerializedName("posterSpuMinLimit")
        public int posterSpuMinLimit;

        /**
         * 海报商品最大数量
         */
        @SerializedName("posterSpuMaxLimit")
        public int posterSpuMaxLimit;

        /**
         * 海报是否展示
         */
        @SerializedName("posterShow")
        public boolean posterShow;

        /**
         * 门头是否展示
         */
        @SerializedName("signageShow")
        public boolean signageShow;

        /**
         * 门店设置是否展示
         */
        @SerializedName("poiSettingShow")
        public boolean poiSettingShow;

        /**
         * 营销说明跳转地址
         */
        @SerializedName("marketLink")
        public String marketLink;

        /**
         * 精美案例说明跳转地址
         */
        @SerializedName("fineCaseLink")
        public String fineCaseLink;

        /**
         * The JSON key is "businessID" with a capital D; Gson matches keys exactly, so the name
         * must not be changed.
         */
        @SerializedName("businessID")
        public int businessId;

        /**
         * 轮播图
         */
        @SerializedName("banner")
        public List<DecorateBanner> banners;

        /**
         * Returns null rather than an empty list when there are no banners, so callers must
         * null-check. Otherwise it returns one Banner per entry, in list order.
         */
        @Nullable
        private List<Banner> toBannerList() {
            if (CollectionUtil.isEmpty(banners)) {
                return null;
            }

            List<Banner> bannerList = new ArrayList<>();
            for (DecorateBanner decorateBanner : banners) {
                // Only the picture and the link are copied, and linkUrl becomes Banner.url;
                // sequenceNo is not carried over, so the result is in list order rather than
                // sorted by number.
                Banner banner = new Banner();
                banner.picUrl = decorateBanner.picUrl;
                banner.url = decorateBanner.linkUrl;
                bannerList.add(banner);
            }

            return bannerList;
        }

    }

    // banner图
    public static final class DecorateBanner {

        /**
         * Gson fills these fields from the keys "no", "bannerPicUrl" and "bannerLinkUrl", which
         * differ from the Java names.
         */
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * 序号
         */
        @SerializedName("no")
        public int sequenceNo;

        /**
         * 图片路径
         */
        @SerializedName("bannerPicUrl")
        public String picUrl;

        /**
         * 链接地址
         */
        @SerializedName("bannerLinkUrl")
        public String linkUrl;
    }

}
