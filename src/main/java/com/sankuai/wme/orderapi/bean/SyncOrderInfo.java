/*
 * Holds one order sync result: a threshold, server and sync times, newly received orders, and
 * changes left as a raw JSON array.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

import org.json.JSONArray;

@Keep
public class SyncOrderInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public int thresholdValue;

    public long serverTime;
    public long orderSynCtime;
    public long orderSynUtime;

    public ArrayList<Order> news;

    /**
     * Kept as org.json data rather than mapped to objects.
     */
    public JSONArray changes;

    static {
        Paladin.record(-2271428073057942927L);
    }

}
