/*
 * One entry of the list returned by AppealService.getAppealCount: a status code, its display name
 * and an order count, each bound to its JSON key through SerializedName.
 */
package com.sankuai.wme.order.today.foodPrepareAppeal;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class AppealCountInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("appealStatus")
    public int appealStatus;

    @SerializedName("appealStatusName")
    public String appealStatusName;

    @SerializedName("orderCount")
    public long orderCount;
    static {
        b.a("c4019b4cd40f301dceb5800d27075aab");
    }
}
