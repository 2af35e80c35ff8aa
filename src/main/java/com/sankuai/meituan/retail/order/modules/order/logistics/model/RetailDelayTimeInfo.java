/*
 * Gson-mapped delay-time data, one delayTime value and a list of Integer values, delivered as the
 * payload of DelayTimeResponse.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;

import java.util.List;

/**
 * 延迟时间信息
 */
@Keep
public class RetailDelayTimeInfo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1629599155391515954L);
    }

    /**
     * 属性
     */
    @SerializedName("delayTime")
    public int delayTime; // 数字(int)
    /**
     * Elements are boxed Integer, so a JSON null inside the list arrives as a null element; the
     * list itself is null when the key is absent.
     */
    @SerializedName("delayTimeList")
    public List<Integer> delayTimeList;

    /**
     * 响应实体类
     */
    public static class DelayTimeResponse extends BaseResponse<RetailDelayTimeInfo> {
        public static ChangeQuickRedirect changeQuickRedirect;
    }
}
