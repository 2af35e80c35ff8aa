/*
 * Gson-mapped response for the task center: summary counts in statInfo plus three lists of
 * growth-plan, product and comment tasks. Each field is filled from the JSON key in its
 * SerializedName. The getters return the parsed objects as they are, so a list is null when its
 * key is absent from the response.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class CenterTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * statInfo's counts arrive as their own JSON object and are not computed from the three lists
     * below.
     */
    @SerializedName("statInfo")
    private StatInfo statInfo;
    @SerializedName("growthPlanTaskList")
    private List<GrowthTask> growthPlanTaskList;
    @SerializedName("productTaskList")
    private List<ProductTask> productTaskList;
    @SerializedName("commentTaskList")
    private List<CommentTask> commentTaskList;

    static {
        com.meituan.android.paladin.b.a("0bb81f79d7fed5bbed9a44b080dfbe2c");
    }

    public StatInfo getStatInfo() {
        return statInfo;
    }

    public List<GrowthTask> getGrowthPlanTaskList() {
        return growthPlanTaskList;
    }

    public List<ProductTask> getProductTaskList() {
        return productTaskList;
    }

    public List<CommentTask> getCommentTaskList() {
        return commentTaskList;
    }

}
