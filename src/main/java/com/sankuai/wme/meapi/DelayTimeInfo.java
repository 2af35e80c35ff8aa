/*
 * Gson model for a delay-time payload, holding one delayTime and a delayTimeList of integers.
 * DelayTimeResponse wraps it in the network layer's BaseResponse so ILogistics.fetchDelayTime can
 * emit it.
 */
package com.sankuai.wme.meapi;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

@Keep
public class DelayTimeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;
    @SerializedName("delayTime")
    public int delayTime;
    @SerializedName("delayTimeList")
    public List<Integer> delayTimeList;

    public static class DelayTimeResponse extends BaseResponse<DelayTimeInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
