/*
 * Holds one special-area plan parsed from JSON by Gson, each public field filled from the key
 * named in its SerializedName annotation; it has no behaviour of its own.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class RetailSpAreaPlan {
    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("name")
    public String name;

    /**
     * startTime and endTime are primitive longs, so a key absent from the JSON leaves them at 0
     * rather than null.
     */
    @SerializedName("startTime")
    public long startTime;

    @SerializedName("endTime")
    public long endTime;

    @SerializedName("type")
    public int type;

    @SerializedName("area")
    public String area;

    @SerializedName("periodType")
    public int periodType;

    @SerializedName("spAreaId")
    public int spAreaId;

    @SerializedName("auditId")
    public long auditId;

    @SerializedName("auditStatus")
    public int auditStatus;

    @SerializedName("shippingFee")
    public String shippingFee;

    @SerializedName("minPrice")
    public String minPrice;

    static {
        Paladin.record(-79824445557697052L);
    }
}
