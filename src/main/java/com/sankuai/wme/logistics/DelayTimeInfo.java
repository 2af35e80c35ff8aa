/*
 * Gson-mapped payload that holds a delay time and a list of delay options, read from the JSON keys
 * named in @SerializedName. @Keep keeps shrinking from renaming or removing it, and
 * DelayTimeResponse carries it as BaseResponse data.
 */
package com.sankuai.wme.logistics;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

@Keep
public class DelayTimeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    //告诉配送最小延迟后接单/发单
    @SerializedName("delayTime")
    public int delayTime;
    @SerializedName("delayTimeList")
    public List<Integer> delayTimeList;

    static {
        Paladin.record(-402375000420612604L);
    }

    public static class DelayTimeResponse extends BaseResponse<DelayTimeInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
