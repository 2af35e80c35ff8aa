/*
 * Models the shop-decoration home response. It parameterizes WmBaseResponse with DecorateInitData
 * as its payload type, and Gson fills that payload from JSON through the @SerializedName keys,
 * including a list of BannerItem entries. DecorateInitData.toBanners then converts those entries
 * into the shared Banner model, keeping list order. Each class declares its own static
 * changeQuickRedirect, which PatchProxy consults before a method body runs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.model;

import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.model.WmBaseResponse;
import com.sankuai.wme.banner.Banner;
import com.sankuai.wme.utils.CollectionUtils2;

import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * 商家装修主页数据
 */

public class DecorateInitResponse extends WmBaseResponse<DecorateInitResponse.DecorateInitData> {

     /**
      * Static redirect hook handed to PatchProxy; it is separate from the ones declared by the
      * nested classes.
      */
     public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Ordinal positions counted from zero, so TYPE_THIRD is 2.
     */
    public interface DecorateConstants {
        //第一个
        int TYPE_FIRST = 0;
        //第二个
        int TYPE_SECOND = 1;
        //第三个
        int TYPE_THIRD = 2;
    }

    /**
     * Payload whose fields are set by key from the JSON. A key the server omits leaves the Java
     * default: false for the booleans, 0 for the ints, and null for the list and strings.
     */
    public static class DecorateInitData {
         public static ChangeQuickRedirect changeQuickRedirect;

        // 商家banner和交易型牌匾是否展示
        @SerializedName("signboardShow")
        public boolean signboardShow;
        /**
         * Raw banner entries in server order; toBanners maps each one to a Banner.
         */
        @SerializedName("banner")
        public List<BannerItem> banner;
        /**
         * The JSON keys end in an upper-case "ID", so the serialized names differ from the field
         * names in case.
         */
        @SerializedName("businessID")
        public int businessId;
        @SerializedName("signBusinessID")
        public int signBusinessId;
        // 广告拍档升级状态
        @SerializedName("kangarooShopownerSpecialStatus")
        public int kangarooShopownerSpecialStatus;
        @SerializedName("kangarooShopownerStatus")
        public int kangarooShopownerStatus;
        //升级广告开关
        @SerializedName("kangarooShopownerSwitch")
        public int kangarooShopownerSwitch;
        //海报是否展示
        @SerializedName("posterShow")
        public boolean posterShow;
        //私信推荐开关
        @SerializedName("recommendShow")
        public boolean recommendShow;
        // 私信推荐类型
        @SerializedName("recommendType")
        public int recommendType;
        //海报可放的最大商品数量
        @SerializedName("posterSpuMaxLimit")
        public int posterSpuMaxLimit;
        //海报可放的最小商品数量
        @SerializedName("posterSpuMinLimit")
        public int posterSpuMinLimit;
        /**
         * Link strings are kept exactly as received and are null when the key is absent.
         */
        @SerializedName("marketLink")
        public String marketLink;
        @SerializedName("fineCaseLink")
        public String fineCaseLink;

        public DecorateInitData() {
            // If a patch claims this constructor, it runs through accessDispatch. There is no
            // return after that call, so construction still completes.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77765002613a49040ede79c78e877c91", 6917529027641081856L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77765002613a49040ede79c78e877c91", new Class[0], Void.TYPE);
            }
        }

        /**
         * 处理下后台返回的banner 列表
         *
         * @return 需要展示的banner链接和图片，转为通用的Banner model
         */
        @Nullable
        private List<Banner> toBanners() {
            Exist.b(Exist.a() ? 1 : 0);
            // When a patch redirect is active for this method, the list it returns replaces the
            // result built below.
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4bad943ff5d15c69eff338e5a88716d9", 4611686018427387904L, new Class[0], List.class)) {
                return (List<Banner>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4bad943ff5d15c69eff338e5a88716d9", new Class[0], List.class);
            }
            // An empty banner list gives null rather than an empty list, as the @Nullable return
            // marks, so callers must check for null before iterating.
            if (CollectionUtils2.isEmpty(banner)) {
                return null;
            }

            // Builds one Banner per BannerItem in the same order. For example, two items yield a
            // two-element list whose picUrl comes from bannerPicUrl and whose url comes from
            // bannerLinkUrl. sequenceNo is not copied, so the order comes from the list itself and
            // not from the "no" field.
            List<Banner> banners = new ArrayList<>();
            for (BannerItem bannerItem : banner) {
                Banner b = new Banner();
                b.picUrl = bannerItem.bannerPicUrl;
                b.url = bannerItem.bannerLinkUrl;
                banners.add(b);
            }
            return banners;
        }
    }

    /**
     * Single banner entry filled by Gson; toBanners reads only its two URL fields.
     */
    public static final class BannerItem {
         public static ChangeQuickRedirect changeQuickRedirect;
        //序号
        @SerializedName("no")
        public int sequenceNo;

        // 背景图链接
        @SerializedName("bannerPicUrl")
        public String bannerPicUrl;
        // banner指向的链接
        @SerializedName("bannerLinkUrl")
        public String bannerLinkUrl;

    }
}
