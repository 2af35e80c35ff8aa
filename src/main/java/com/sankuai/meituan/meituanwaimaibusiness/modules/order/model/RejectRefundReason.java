/*
 * One reject-refund reason, with reason and isRecommend mapped to the JSON keys "remark" and
 * "recommend"; isNeedEdit has no SerializedName and is set by buildRejectRefundReasons.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RejectRefundReason {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("remark")
    public String reason;
    @SerializedName("recommend")
    public boolean isRecommend;

    //编辑类型的
    public boolean isNeedEdit;

    static {
        Paladin.record(-8919288053458644859L);
    }
}
