/*
 * A Gson-mapped response holding two groups of reject reasons, one under reject_goods_reasons and
 * one under reject_refund_reasons.
 */
package com.sankuai.meituan.retail.order.modules.order.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class RejectReasons2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("reject_goods_reasons")
    public RejectReasonDetail goodsReasons;

    @SerializedName("reject_refund_reasons")
    public RejectReasonDetail refundReasons;

    /**
     * Holds a description, a list of Reason entries and a tips text. Gson leaves a field null when
     * its JSON key is absent, so reasons may be null rather than empty.
     */
    public static final class RejectReasonDetail {
        public static ChangeQuickRedirect changeQuickRedirect;
        @SerializedName("reject_description")
        public String rejectDescription;
        @SerializedName("reasons")
        public List<Reason> reasons;
        @SerializedName("tips")
        public String tips;
    }

    static {
        Paladin.record(5506608080444848549L);
    }
}
