/*
 * Gson-mapped holder whose callCenters field is filled from the JSON array under the key
 * callCenter, one string per entry.
 */
package com.sankuai.meituan.waimaib.account.poi.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public final class CallCenterInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("callCenter")
    public ArrayList<String> callCenters;

    static {
        Paladin.record(-5059470731377312582L);
    }
}
