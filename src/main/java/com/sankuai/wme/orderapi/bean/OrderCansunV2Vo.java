/*
 * Value object for an order's cansun record: numeric status codes, display texts, two long times,
 * the responsible party and the appeal button type. Apart from the status constants it has no
 * logic but field-wise equality. equals and hashCode both cover all thirteen instance fields, so
 * any two instances with matching field values are interchangeable in sets, maps and comparisons.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class OrderCansunV2Vo implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3604898525336534094L);
    }

    /**
     * Changing this id makes previously serialized instances fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = -1L;

    /**
     * The two negative codes mark records where applying is not possible or the order is not a
     * cansun order; the positive codes 1 to 11 name apply, appeal and compensation states. This
     * class never reads these constants itself.
     */
    public static final int RetailOrderCansunStatusCannotApply = -1; //不可申诉
    public static final int RetailOrderCansunStatusNotCansunOrder = -2; //不是损单
    public static final int RetailOrderCansunStatusCanApply = 1; //可申诉
    public static final int RetailOrderCansunStatusApplyTimeOut = 2; //申诉过期
    public static final int RetailOrderCansunStatusApplyAuditing = 3; //已申诉，待审核
    public static final int RetailOrderCansunStatusApplyAudited = 4; //已申诉，已审核
    public static final int RetailOrderCansunStatusAppealReviewing = 5; //申诉整改反馈，审核中
    public static final int RetailOrderCansunStatusAppealTimeOut = 6; //申诉整改反馈过期
    public static final int RetailOrderCansunStatusAppealSuccess = 7; //申诉整改反馈成功
    public static final int RetailOrderCansunStatusAppealFail = 8; //申诉整改反馈失败
    public static final int RetailOrderCansunStatuCompensated = 9; //已赔付
    public static final int RetailOrderCansunStatusNonCompensated = 10; //未赔付
    public static final int RetailOrderCansunStatusAuditCannotAppeal = 11; //审核不可申诉

    public int status;//损单状态

    public int compenstateStatus;//损单赔付状态

    public String compensateValue;

    public int displayStatus;

    public String displayStatusDesc;

    public long endTime;

    public long statusCtime;

    public String reason; //理由

    public String content;//处罚信息

    public int dutySubjectType;//责任主体类型

    public String dutySubjectDesc;//责任主体展示描述

    public String countDownPeriod;//倒计时标签

    public int applyType;//申诉按钮类型


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OrderCansunV2Vo orderCansunV2Vo = (OrderCansunV2Vo) o;

        // The seven primitive fields are compared with == first, then the six strings with
        // Objects.equals, where two nulls count as equal.
        return status == orderCansunV2Vo.status &&
                compenstateStatus == orderCansunV2Vo.compenstateStatus &&
                displayStatus == orderCansunV2Vo.displayStatus &&
                endTime == orderCansunV2Vo.endTime &&
                statusCtime == orderCansunV2Vo.statusCtime &&
                dutySubjectType == orderCansunV2Vo.dutySubjectType &&
                applyType == orderCansunV2Vo.applyType &&
                Objects.equals(compensateValue, orderCansunV2Vo.compensateValue) &&
                Objects.equals(displayStatusDesc, orderCansunV2Vo.displayStatusDesc) &&
                Objects.equals(reason, orderCansunV2Vo.reason) &&
                Objects.equals(content, orderCansunV2Vo.content) &&
                Objects.equals(dutySubjectDesc, orderCansunV2Vo.dutySubjectDesc) &&
                Objects.equals(countDownPeriod, orderCansunV2Vo.countDownPeriod);
    }

    @Override
    public int hashCode() {
        // Hashes the same thirteen fields equals compares, so equal objects always hash alike.
        return Objects.hash(status, compenstateStatus, compensateValue, displayStatus, displayStatusDesc, endTime, statusCtime, reason, content, dutySubjectType, dutySubjectDesc, countDownPeriod, applyType);
    }
}
