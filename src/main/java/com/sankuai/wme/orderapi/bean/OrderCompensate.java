/*
 * Value object for an order's penalty record: a status code and its text, the penalty time both as
 * text and as a numeric timestamp, a reason, and an appeal end timestamp. toString, equals and
 * hashCode each cover all six instance fields.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class OrderCompensate implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8112456435517388175L);
    }

    public static final long serialVersionUID = -1L;

    public int statusCode;// 处罚状态

    public String statusDes;//处罚状态描述

    /**
     * Starts at -1L when an instance is constructed; as a boxed Long it can still become null,
     * which equals and hashCode handle through Objects.
     */
    public Long applyEndTime = -1L;//申诉的到期时间戳

    public String statusCtime;//处罚时间

    public String reason;//原因

    public long statusUnixCtime; //处罚时间戳

    @Override
    public String toString() {
        // Strings are wrapped in single quotes and nulls print as null, so a null statusDes shows
        // as statusDes='null'.
        return "OrderCompensate{" + "statusCode=" + statusCode + ", statusDes='" + statusDes + '\'' + ", applyEndTime=" + applyEndTime + ", statusCtime='" + statusCtime + '\'' + ", reason='" + reason + '\'' + ", statusUnixCtime=" + statusUnixCtime + '}';
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderCompensate orderCompensate = (OrderCompensate) o;
        return statusCode == orderCompensate.statusCode &&
                statusUnixCtime == orderCompensate.statusUnixCtime &&
                Objects.equals(statusDes, orderCompensate.statusDes) &&
                Objects.equals(applyEndTime, orderCompensate.applyEndTime) &&
                Objects.equals(statusCtime, orderCompensate.statusCtime) &&
                Objects.equals(reason, orderCompensate.reason);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statusCode,
                statusDes, applyEndTime, statusCtime, reason,
                statusUnixCtime);
    }
}
