/*
 * Maps the snake_case JSON key is_gray_poi onto a boolean field; if the key is missing, Gson
 * leaves it false.
 */
package com.sankuai.meituan.retail.workbench2.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class GrayPoiFlag {

    @SerializedName("is_gray_poi")
    public boolean isGrayPoi;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(560784198642007251L);
    }
}
