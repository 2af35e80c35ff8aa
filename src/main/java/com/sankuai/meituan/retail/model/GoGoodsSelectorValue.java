/*
 * Holds three ids that Gson fills from the "sp_id", "first_level_category_id" and "spu_id" JSON
 * keys; because it is Serializable, an instance can be passed whole between Android components.
 */
package com.sankuai.meituan.retail.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class GoGoodsSelectorValue implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("sp_id")
    public long spId;
    /**
     * 一级分类者
     */
    @SerializedName("first_level_category_id")
    public long firstLevelCategoryId;
    /**
     * 商品者
     */
    @SerializedName("spu_id")
    public long spuId;

    static {
        Paladin.record(-2136107868870962881L);
    }
}
