/*
 * Gson-mapped pair of a toSet flag and a text string. The SerializedName keys keep the JSON names
 * fixed even if the fields are renamed.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class IMDeviceAccount {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("toSet")
    public boolean toSet;
    @SerializedName("text")
    public String text;

    static {
        Paladin.record(5306938751319521165L);
    }
}
