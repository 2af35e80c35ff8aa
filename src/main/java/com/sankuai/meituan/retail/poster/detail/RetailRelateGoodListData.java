/*
 * Gson model of a related goods list: a total count and products in the same ProductItem shape as
 * the poster detail. totalCount is its own JSON value, independent of how many entries productList
 * holds.
 */
package com.sankuai.meituan.retail.poster.detail;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

@Keep
public class RetailRelateGoodListData {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("totalCount")
    public int totalCount;


    @SerializedName("productList")
    public ArrayList<RetailPosterDetailData.ProductItem> productList;

    static {
        Paladin.record(7376168178205309878L);
    }


}
