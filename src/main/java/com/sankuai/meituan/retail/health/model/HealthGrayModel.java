/*
 * Gson model holding one flag read from the JSON key "gray"; if the key is absent the field keeps
 * its default, false.
 */
package com.sankuai.meituan.retail.health.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthGrayModel {

    static {
        Paladin.record(-2450626359368311145L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("gray")
    public boolean gray;
}
