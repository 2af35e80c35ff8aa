/*
 * Popup text and target link, mapped by Gson from JSON keys named after the fields.
 * HealthPopupController shows title and content, and a non-empty positiveBtnStr adds the button
 * that opens link.
 */
package com.sankuai.meituan.retail.workbench2.health.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

@Keep
public class HealthPopupInfo {

    static {
        Paladin.record(2031744436095302031L);
    }

    @SerializedName("title")
    public String title;

    @SerializedName("content")
    public String content;

    @SerializedName("positiveBtnStr")
    public String positiveBtnStr;

    @SerializedName("negativeBtnStr")
    public String negativeBtnStr;

    @SerializedName("link")
    public String link;
}
