/*
 * Holds the related-goods list: a total count and product rows that reuse the ProductInfo type.
 */
package com.sankuai.meituan.retail.health.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * 关联商品列表信息
 */
@Keep
public class RetailRelateGoodListData {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Stays 0 when the key is absent, because Gson leaves primitive fields at their default.
     */
    @SerializedName("totalCount")
    public int totalCount;

    /*商品列表*/
    @SerializedName("productList")
    public ArrayList<RetailPosterDetailData.ProductInfo> productList;

    static {
        Paladin.record(1306130773537881426L);
    }
}
