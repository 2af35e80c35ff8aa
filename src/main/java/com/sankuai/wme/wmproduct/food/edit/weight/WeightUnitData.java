/*
 * Weight unit record read from JSON with Gson: the keys parent_id and parent_name map to parentId
 * and parentName, while id, value and sequence use their own names. WeightUnitAdapter shows value
 * as each row's text.
 */
package com.sankuai.wme.wmproduct.food.edit.weight;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 称重单位
 */
@Keep
public class WeightUnitData {
    public static ChangeQuickRedirect changeQuickRedirect;

    public int id;
    public String value;
    public int sequence;

    @SerializedName("parent_id")
    public long parentId;

    @SerializedName("parent_name")
    public String parentName;

    static {
        PaladinResolver.register("ced5b9462685f9d3589e8a3d2ad2caab");
    }
}
