/*
 * Gson-mapped holder for a post entry with title, subtitle, icon URL, readPV and link URL. Each
 * field's JSON key equals its field name.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class CollegePostBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("title")
    public String title;

    @SerializedName("subTitle")
    public String subTitle;

    @SerializedName("iconUrl")
    public String iconUrl;

    /**
     * readPV is kept as text, so any number arrives as a string.
     */
    @SerializedName("readPV")
    public String readPV;

    @SerializedName("linkUrl")
    public String linkUrl;

    static {
        Paladin.record(-99516422827356169L);
    }
}
