/*
 * Gson-mapped, Serializable record with two flags, controlled and actived, and four string fields:
 * a target rate, this week's and last week's rates, and times. Being Serializable lets it travel
 * in a Bundle or Intent extra as one object.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.model;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

/**
 * 商家被控信息
 */
@Keep
public class RetailControlledInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2985372353966696132L);
    }

    /**
     * 属性
     */
    @SerializedName("controlled")
    public boolean controlled; //  布尔(boolean)
    @SerializedName("actived")
    public boolean actived; //  布尔(boolean)
    /**
     * The rates arrive as strings, so any parsing or formatting as numbers is left to whoever
     * reads this object.
     */
    @SerializedName("targetRate")
    public String targetRate; //  字符串
    @SerializedName("thisWeekRate")
    public String thisWeekRate; //  字符串
    @SerializedName("lastWeekRate")
    public String lastWeekRate; //  字符串
    @SerializedName("times")
    public String times;
}
