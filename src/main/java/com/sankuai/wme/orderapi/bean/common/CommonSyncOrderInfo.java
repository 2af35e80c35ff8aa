/*
 * Plain holder for one sync response: changes as raw JSON, new orders as CommonOrderData, the sync
 * times and the server time.
 */
package com.sankuai.wme.orderapi.bean.common;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

import org.json.JSONArray;

@Keep
public class CommonSyncOrderInfo {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-2958242468787106751L);
    }

    public int thresholdValue;

    /**
     * SyncOrderSummary counts the entries here and in news, and treats null as zero.
     */
    public JSONArray changes;
    public List<CommonOrderData> news;
    public long orderSynCtime;
    public long orderSynUtime;
    //当前服务器时间戳
    public long serverTime;
}
