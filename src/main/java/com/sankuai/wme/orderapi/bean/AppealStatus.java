/*
 * Serializable appeal state of an order, decoded by Gson, with two derived checks: whether the
 * order sits in the slow tab and whether its appeal is still open. Three groups of int constants
 * name values for the status and slow-meal type fields, plus a -1 marker for no type.
 */
package com.sankuai.wme.orderapi.bean;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class AppealStatus implements Serializable {
    /**
     * Of these status codes, isAppealing reads only APPEAL_DONE and APPEAL_TIMEOUT.
     */
    public static final int APPEAL_TIMEOUT = 3; //Order appeal timeout
    public static final int APPEAL_DEFAULT = 0;
    public static final int APPEAL_UNDO = 1;
    public static final int APPEAL_DONE = 2;

    public static final int APPEAL_NOT_SLOWMEAL = 0;
    public static final int APPEAL_NO_TONTIME = 1;
    public static final int APPEAL_RIDER_REPORT = 2;

    public static final int APPEAL_TYPE_NONE = -1;

    public static ChangeQuickRedirect changeQuickRedirect;

    @SerializedName("mealSlowType")
    public int mealSlowType;
    @SerializedName("orderAppealStatus")
    public int orderAppealStatus;
    @SerializedName("riderNoticeAndNoComplete")
    public boolean riderNoticeAndNoComplete;   //Whether rider has reported a meal delay and has not completed it
    @SerializedName("orderAppealTimeout")
    public long orderAppealTimeout;            //Order appeal timeout
    @SerializedName("orderAppealNoticeContent")
    public String orderAppealNoticeContent;
    @SerializedName("riderNoticeMealSlowTime")
    public long riderNoticeMealSlowTime;
    @SerializedName("sendoutExSign")
    public int sendoutExSign;

    static {
        Paladin.record(7365266502518727878L);
    }

    public boolean isInSlowTab() {
        // Only the exact value 1 counts; 0 or any other number returns false.
        return sendoutExSign == 1;
    }

    public boolean isAppealing() {
        // Open unless the status is DONE (2) or TIMEOUT (3), so DEFAULT 0, UNDO 1 and an unlisted
        // code such as 7 all count as appealing, as does a missing field that Gson leaves at 0.
        return orderAppealStatus != APPEAL_DONE && orderAppealStatus != APPEAL_TIMEOUT;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (obj == null || getClass() != obj.getClass()) return false;

        AppealStatus that = (AppealStatus) obj;
        return this.mealSlowType == that.mealSlowType
                && this.riderNoticeAndNoComplete == that.riderNoticeAndNoComplete
                && this.orderAppealStatus == that.orderAppealStatus
                && this.orderAppealTimeout == that.orderAppealTimeout
                && this.riderNoticeMealSlowTime == that.riderNoticeMealSlowTime
                && Objects.equals(this.orderAppealNoticeContent, that.orderAppealNoticeContent);
    }

    @Override
    public int hashCode() {
        // Hashes the same six fields that equals compares, so equal objects share a hash.
        return Objects.hash(
                mealSlowType,
                riderNoticeAndNoComplete,
                orderAppealStatus,
                orderAppealTimeout,
                orderAppealNoticeContent,
                riderNoticeMealSlowTime);
    }
}
