/*
 * Response whose payload holds decorate settings that Gson fills from fixed JSON keys: flags,
 * poster goods limits, links, a business id and a list of banner items. DecorateConfig holds the
 * settings, and BannerItem is one entry of its banner list. convertBanners turns those entries
 * into Banner objects by copying their picture and link URLs.
 */
package com.sankuai.meituan.retail.health.domain.bean;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailDecorateInitResponse extends RetailBaseResponse<RetailDecorateInitResponse.DecorateConfig> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7867333085635956410L);
    }

    public static final class DecorateConfig {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("recommendType")
        public int recommendType;
        /**
         * The singular JSON key "banner" fills this plural field, and Gson leaves it null when the
         * key is absent.
         */
        @SerializedName("banner")
        public List<BannerItem> banners;
        @SerializedName("posterSpuMaxLimit")
        public int posterSpuMaxLimit;
        @SerializedName("posterSpuMinLimit")
        public int posterSpuMinLimit;

        @SerializedName("signageShow")
        public boolean signageShow;

        @SerializedName("poiSettingShow")
        public boolean poiSettingShow;

        @SerializedName("posterShow")
        public boolean posterShow;

        @SerializedName("fineCaseLink")
        public String fineCaseLink;

        @SerializedName("marketLink")
        public String marketLink;
        /**
         * 业务id
         */
        @SerializedName("businessID")
        public int businessId;

        /**
         * Builds one Banner per BannerItem in list order, copying the picture URL and link URL;
         * the item's "no" value is not carried over.
         */
        @Nullable
        private List<Banner> convertBanners() {
            if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "aced2a0853d55f0e55955f8b123a3fc8", 4611686018427387904L)) {
                return (List<Banner>) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "aced2a0853d55f0e55955f8b123a3fc8");
            }
            // When CollectionUtil reports the list empty, the method returns null rather than an
            // empty list, so callers must null-check. For example, two items give a two-element
            // list, while an empty list gives null.
            if (!CollectionUtil.isEmpty(banners)) {
                List<Banner> bannerValues = new ArrayList<>();
                for (BannerItem item : banners) {
                    Banner banner = new Banner();
                    banner.picUrl = item.bannerPicUrl;
                    banner.url = item.bannerLinkUrl;
                    bannerValues.add(banner);
                }
                return bannerValues;
            }
            return null;
        }
    }


    public static final class BannerItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("no")
        public int no;
        @SerializedName("bannerLinkUrl")
        public String bannerLinkUrl;

        @SerializedName("bannerPicUrl")
        public String bannerPicUrl;
    }
}
