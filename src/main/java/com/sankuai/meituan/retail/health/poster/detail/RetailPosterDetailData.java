/*
 * Holds a poster detail response made up of the poster itself, read from posterVo, and its linked
 * products, read from productInfoVoList. The constructor creates an empty Poster, so poster is
 * non-null on a fresh instance, but JSON with a null posterVo can still set it to null.
 * ProductInfo is the same row type that the product adapter and the related-goods list use.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.domain.bean.RetailListPosterResponse;

import java.util.ArrayList;

@Keep
public class RetailPosterDetailData {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("posterVo")
    public RetailListPosterResponse.ListPosterEntity.Poster poster;

    /**
     * No default is set, so product stays null when the key is absent.
     */
    @SerializedName("productInfoVoList")
    public ArrayList<ProductInfo> product;

    static {
        Paladin.record(-3208605485172323010L);
    }

    public RetailPosterDetailData(){
        poster =new RetailListPosterResponse.ListPosterEntity.Poster();
    }

    public static final class ProductInfo {
        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("spuId")
        public long spuId;

        @SerializedName("tagId")
        public String tagId;

        @SerializedName("picture")
        public String picture;

        /**
         * Kept as a double, and the product adapter shows it through String.valueOf.
         */
        @SerializedName("price")
        public double price;

        @SerializedName("stock")
        public int stock;

        @SerializedName("productName")
        public String productName;

        @SerializedName("tagName")
        public String tagName;
    }
}
