/*
 * Gson model carrying a single integer read from the JSON key "spId"; if the key is absent the
 * field stays 0.
 */
package com.sankuai.meituan.retail.health.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthScanUpcModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5080595726279281625L);
    }

    @SerializedName("spId")
    public int spId;
}
