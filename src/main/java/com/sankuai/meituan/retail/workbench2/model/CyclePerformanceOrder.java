/*
 * Holds one cycle of a cycle-performance order as Gson fills it from JSON keys, with four
 * predicates that classify the integer status.
 */
package com.sankuai.meituan.retail.workbench2.model;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CyclePerformanceOrder {
    @SerializedName("status")
    public int status;
    @SerializedName("index")
    public int index;
    /**
     * Kept as an int rather than a boolean, so its meaning rests on the number the server sends.
     */
    @SerializedName("isCurrentCycle")
    public int isCurrentCycle;
    @SerializedName("cycleFoodCount")
    public int cycleFoodCount;
    @SerializedName("estimateDate")
    public int estimateDate;
    @SerializedName("estimateTimeDesc")
    public String estimateTimeDesc;
    @SerializedName("preIncome")
    public double preIncome;

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(5054677435889939620L);
    }

    /**
     * Status codes are compared exactly, so a value other than 0, 20, 40 or 100 makes all four
     * predicates return false.
     */
    public final boolean isNotStarted() {
        return status == 0;
    }

    public final boolean isProcessing() {
        return status == 20;
    }

    public final boolean isCompleted() {
        return status == 40;
    }

    public final boolean isCancelled() {
        return status == 100;
    }
}
