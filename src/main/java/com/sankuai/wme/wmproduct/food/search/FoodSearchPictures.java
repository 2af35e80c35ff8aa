/*
 * Gson-mapped page of picture results from a food search: whether more results remain, the total
 * count, and this page's list of picture URL sets.
 */
package com.sankuai.wme.wmproduct.food.search;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.picture.PicUrls;

import java.util.ArrayList;

/**
 * 菜品搜索
 */

public final class FoodSearchPictures {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("hasMore")
    public boolean hasMore;

    @SerializedName("total")
    public int total;

    @SerializedName("pics")
    public ArrayList<PicUrls> pics;

    static {
        Paladin.record(-220242186798220584L);
    }
}
