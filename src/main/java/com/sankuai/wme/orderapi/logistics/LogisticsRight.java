/*
 * Serializable logistics rights entry that Gson fills from JSON keys: an icon, content text, a
 * validity flag and two colour strings. isEmpty reports whether any of these carries a value.
 */
package com.sankuai.wme.orderapi.logistics;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class LogisticsRight implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-5558108223068309563L);
    }



    public static final long serialVersionUID = -9102185461479951392L;

    @SerializedName("rightsIcon")
    public String rightsIcon;
    @SerializedName("rightsContent")
    public String rightsContent;
    @SerializedName("rightValid")
    public boolean rightValid;
    @SerializedName("rightsColor")
    public String rightsColor;
    @SerializedName("rightsBgColor")
    public String rightsBgColor;


    /**
     * True only when all four strings are null or empty and rightValid is false. For example, a
     * true flag with no text, or a single colour string on its own, still makes the entry
     * non-empty.
     */
    public boolean isEmpty() {
        return (TextUtils.isEmpty(rightsIcon))
                && (TextUtils.isEmpty(rightsContent))
                && (TextUtils.isEmpty(rightsColor))
                && (TextUtils.isEmpty(rightsBgColor))
                && (!rightValid);
    }
}
