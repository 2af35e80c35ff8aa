/*
 * Gson model of audit counts in three buckets (auditing, rejected, passed); @Keep stops the
 * shrinker from removing or renaming the fields Gson fills by name.
 */
package com.sankuai.meituan.retail.health.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class HealthAuditNumModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2412660340165981469L);
    }

    @SerializedName("auditing")
    public int auditing;

    @SerializedName("reject")
    public int reject;

    @SerializedName("pass")
    public int pass;

    /**
     * Sums the three buckets; for example, 2 auditing, 1 reject and 5 pass gives 8.
     */
    public int totalCount() {
        return auditing + reject + pass;
    }
}
