/*
 * Data holder for one dish sent to the cancel-order page. OrderFooterCard builds one per non-null
 * Food and Gson turns the list into JSON, with SerializedName fixing the keys name, skuID and
 * picUrl.
 */
package com.sankuai.meituan.retail.card2.footer;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class FoodInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5830888357456442478L);
    }

    @SerializedName("name")
    public String name;

    @SerializedName("skuID")
    public long skuId;

    @SerializedName("picUrl")
    public String picUrl;

    public FoodInfo(String name, long skuId, String picUrl) {
        this.name = name;
        this.skuId = skuId;
        this.picUrl = picUrl;
    }
}
