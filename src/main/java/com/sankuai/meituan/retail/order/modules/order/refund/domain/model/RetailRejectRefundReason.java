/*
 * Holds one reject-refund reason: the text read from the JSON key "remark", a recommend flag read
 * from "recommend", and an isNeedEdit flag that has no JSON name of its own.
 */
package com.sankuai.meituan.retail.order.modules.order.refund.domain.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailRejectRefundReason {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8674203094171395892L);
    }

    @SerializedName("remark")
    public String reason;

    @SerializedName("recommend")
    public boolean isRecommend;

    public boolean isNeedEdit;

}
