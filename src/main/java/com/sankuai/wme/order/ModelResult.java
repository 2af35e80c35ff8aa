/*
 * Gson-mapped result entry for one model label: success and fail tip texts, a float threshold, a
 * pass value kept as a string, a view time as a long, and the label name.
 */
package com.sankuai.wme.order;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ModelResult {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5444195310612419485L);
    }

    @SerializedName("successTip")
    public String successTip;
    @SerializedName("failTip")
    public String failTip;
    /**
     * Fields missing from the JSON keep Java defaults: 0 for threshold and viewTime, null for the
     * strings.
     */
    @SerializedName("threshold")
    public float threshold;
    @SerializedName("pass")
    public String pass;

    @SerializedName("viewTime")
    public long viewTime;
    @SerializedName("label")
    public String label;
}
