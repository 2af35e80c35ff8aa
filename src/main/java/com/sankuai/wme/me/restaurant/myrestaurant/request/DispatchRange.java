/*
 * Gson-mapped bounds returned by IDeliveryTimeApi.getDurationRange: three min/max pairs under the
 * keys common, special and perKilometre. @Keep stops code shrinking from removing these classes,
 * whose fields Gson reaches only by reflection.
 */
package com.sankuai.wme.me.restaurant.myrestaurant.request;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class DispatchRange {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("f523f8b0f09f4e1effefa6fefe14aa9a");
    }

    /**
     * One min/max pair of ints; Gson leaves either at 0 when its key is absent from the reply.
     */
    @Keep
    public static class Range {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("max")
        public int max;

        @SerializedName("min")
        public int min;
    }
    /**
     * Any of the three Range fields stays null when its key is missing, so readers must check
     * before using min or max.
     */
    @SerializedName("common")
    public Range common;
    @SerializedName("special")
    public Range special;
    @SerializedName("perKilometre")
    public Range perKilometre;
}
