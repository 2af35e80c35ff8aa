/*
 * Carries one page of cycle-performance orders, cursor paging state and per-status cycle counts,
 * all filled by Gson from the matching JSON keys.
 */
package com.sankuai.meituan.retail.workbench2.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public final class CyclePerformanceResponse {

    @SerializedName("cyclePerformanceOrderList")
    public List<CyclePerformanceOrder> cyclePerformanceOrderList;
    /**
     * Opaque cursor returned with this page; hasNext below says whether another page exists.
     */
    @SerializedName("nextCursor")
    public String nextCursor;
    @SerializedName("pageSize")
    public int pageSize;
    @SerializedName("hasNext")
    public boolean hasNext;
    /**
     * The three counts below are separate fields, and nothing here checks that they add up to
     * totalCycleCount.
     */
    @SerializedName("totalCycleCount")
    public int totalCycleCount;
    @SerializedName("alreadyFinishCycleCount")
    public int alreadyFinishCycleCount;
    @SerializedName("unprocessCycleCount")
    public int unprocessCycleCount;
    @SerializedName("cancelCycleCount")
    public int cancelCycleCount;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(8299976786140634131L);
    }
}
