/*
 * Gson-mapped payload that fetchDNAProgress returns, with a flag, a rate, a tip text and a count.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class DNAProgressInfo implements Serializable {
    public static final int PROGRESS_FINISH = 100;
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("labelFlag")
    public String labelFlag;
    @SerializedName("labelRate")
    public int labelRate;
    @SerializedName("labelTip")
    public String labelTip;
    @SerializedName("poiCount")
    public int poiCount;
}
