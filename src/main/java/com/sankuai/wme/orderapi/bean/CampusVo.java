/*
 * Serializable logistics entry holding a code, a name and three integer push and dispatcher
 * settings, filled by Gson from the SerializedName keys. Equality and hashing cover all five
 * fields, so instances can be compared or deduplicated in sets by value.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

/**
 * Keep tells the shrinker to retain this class during code shrinking.
 */
@Keep
public class CampusVo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("logisticsCode")
    public String logisticsCode;

    @SerializedName("logisticsName")
    public String logisticsName;

    @SerializedName("supportUnionDispatcher")
    public int supportUnionDispatcher;

    @SerializedName("defaultPushType")
    public int defaultPushType;

    @SerializedName("deliveryPushType")
    public int deliveryPushType;

    static {
        Paladin.record(2906231414706912634L);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        CampusVo that = (CampusVo) obj;
        // The primitive ints are compared first as a cheap check before the null-tolerant string
        // comparisons.
        return this.supportUnionDispatcher == that.supportUnionDispatcher
                && this.defaultPushType == that.defaultPushType
                && this.deliveryPushType == that.deliveryPushType
                && Objects.equals(this.logisticsCode, that.logisticsCode)
                && Objects.equals(this.logisticsName, that.logisticsName);
    }

    @Override
    public int hashCode() {
        // Uses exactly the five fields that equals compares.
        return Objects.hash(
                supportUnionDispatcher,
                defaultPushType,
                deliveryPushType,
                logisticsCode,
                logisticsName
        );
    }
}
