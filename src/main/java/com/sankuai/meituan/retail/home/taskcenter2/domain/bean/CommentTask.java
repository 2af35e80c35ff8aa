/*
 * Gson-mapped single customer review with the reviewer name, an overall score, separate food,
 * packaging and logistics scores, and the comment text. Fields are only read after parsing. An int
 * score defaults to 0 and a string to null when its key is missing from the JSON.
 */
package com.sankuai.meituan.retail.home.taskcenter2.domain.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class CommentTask {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * userName : 匿名用户
     * score : 5
     * logisticScore : 5
     * foodScore : 5
     * pkgScore : 5
     * cleanComment : 好评
     */

    @SerializedName("userName")
    private String userName;
    //综合评分
    @SerializedName("score")
    private int score;
    /**
     * Food and packaging sub-scores sit beside the overall score, and nothing here derives one
     * from another.
     */
    @SerializedName("foodScore")
    private int foodScore;
    @SerializedName("pkgScore")
    private int pkgScore;
    ///物流评分
    @SerializedName("logisticScore")
    private int logisticScore;
    @SerializedName("cleanComment")
    private String cleanComment;

    static {
        com.meituan.android.paladin.b.a("4a9b2966995e72dbec1d3a85879d9270");
    }

    public String getUserName() {
        return userName;
    }

    public int getScore() {
        return score;
    }

    public int getFoodScore() {
        return foodScore;
    }

    public int getPkgScore() {
        return pkgScore;
    }

    public int getLogisticScore() {
        return logisticScore;
    }

    public String getCleanComment() {
        return cleanComment;
    }

}
