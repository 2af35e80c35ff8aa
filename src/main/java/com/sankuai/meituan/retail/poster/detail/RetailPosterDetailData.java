/*
 * Gson model of a poster detail response: one poster record plus its products, each with spu id,
 * name, price, picture, tag id, tag name and stock.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.domain.bean.RetailListPosterResponse;

import java.util.ArrayList;

@Keep
public class RetailPosterDetailData {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Because of this initializer, a response without posterVo leaves poster as an empty
     * PosterItem rather than null. product has no default and is null when productInfoVoList is
     * absent.
     */
    @SerializedName("posterVo")
    public RetailListPosterResponse.ListPosterEntity.PosterItem poster = new RetailListPosterResponse.ListPosterEntity.PosterItem();
    @SerializedName("productInfoVoList")
    public ArrayList<ProductItem> product;

    static {
        Paladin.record(-2125528007595311492L);
    }


    /**
     * The same row shape is reused by RetailRelateGoodListData.productList.
     */
    public static final class ProductItem {

        public static ChangeQuickRedirect changeQuickRedirect;

        @SerializedName("spuId")
        public long spuId;
        @SerializedName("productName")
        public String productName;
        @SerializedName("price")
        public double price;
        @SerializedName("picture")
        public String picture;
        @SerializedName("tagId")
        public String tagId;
        @SerializedName("tagName")
        public String tagName;
        @SerializedName("stock")
        public int stock;
    }
}
