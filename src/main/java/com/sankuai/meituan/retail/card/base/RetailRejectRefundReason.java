/*
 * Holds one reason entry that Gson fills from JSON: "remark" maps to reason and "recommend" maps
 * to isRecommend.
 */
package com.sankuai.meituan.retail.card.base;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailRejectRefundReason {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("c5bd1dbe2a2a1328192e18b21a3c4dd7");
    }

    @SerializedName("remark")
    public String reason;

    @SerializedName("recommend")
    public boolean isRecommend;

    /**
     * Has no SerializedName, so Gson matches it by its field name; when the JSON leaves it out, it
     * stays false.
     */
    public boolean isNeedEdit;

}
