/*
 * Gson-mapped counts of growth-plan, product and comment tasks, carried in CenterTask's
 * "statInfo". The counts come from the server as given and are not derived from or checked against
 * CenterTask's lists. Each defaults to 0 when its key is missing.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class StatInfo {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * growthPlanTaskCount : 2
     * productTaskCount : 8
     * commentTaskCount : 5
     */

    @SerializedName("growthPlanTaskCount")
    private int growthPlanTaskCount;
    @SerializedName("productTaskCount")
    private int productTaskCount;
    @SerializedName("commentTaskCount")
    private int commentTaskCount;

    static {
        com.meituan.android.paladin.b.a("4b1a04edace42c475197ea05c7b0a6c6");
    }

    public int getGrowthPlanTaskCount() {
        return growthPlanTaskCount;
    }

    public int getProductTaskCount() {
        return productTaskCount;
    }

    public int getCommentTaskCount() {
        return commentTaskCount;
    }

}
