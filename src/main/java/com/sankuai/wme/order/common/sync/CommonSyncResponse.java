/*
 * Holds one response of the new-order sync call, with each field bound to a JSON key through
 * Gson's @SerializedName, so renaming a field does not change the key it reads. When Gson reads
 * JSON that lacks a key, that field keeps its Java default: null for objects and strings, 0 for
 * numbers.
 */
package com.sankuai.wme.order.common.sync;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.orderapi.bean.ServerOrderInfo;
import com.sankuai.wme.orderapi.bean.common.CommonOrderData;

import java.util.ArrayList;

public final class CommonSyncResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5437802942683024857L);
    }
    @SerializedName("dataChannel")
    public ServerOrderInfo.DataChannelInfo dataChannelInfo;

    @SerializedName("dateAndSeq")
    public String dateAndSeq;

    @SerializedName("degradeData")
    public String degradeData;

    @SerializedName("degradeType")
    public int degradeType;

    @SerializedName("intervalSec")
    public int intervalSec;

    /**
     * Stays null, not an empty list, when the key is absent.
     */
    @SerializedName("newOrders")
    public ArrayList<CommonOrderData> newOrders;

    @SerializedName("serverTime")
    public long serverTime;

    @SerializedName("signal")
    public long signal;

    @SerializedName("signalGray")
    public long signalGray;
}
