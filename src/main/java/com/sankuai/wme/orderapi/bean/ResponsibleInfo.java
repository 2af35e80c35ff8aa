/*
 * Describes one stage of a responsibility record on an order: status code, texts, times, whether
 * an appeal may start, evidence pictures and the responsible party. needShowBill is the only
 * logic, and it decides from status and responsibleParty whether the bill is shown. equals and
 * hashCode cover all 11 instance fields.
 */
package com.sankuai.wme.orderapi.bean;

import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

@Keep
public class ResponsibleInfo implements Serializable {

    static {
        Paladin.record(-8363178566885580587L);
    }

    //全部责任方确认完成
    public static final int CONFIRMED_STATUS = 2;
    /**
     * 仅一方或部分责任方确认
     * 只展示未确认方的时间段
     */
    public static final int CONFIRMING_STATUS = 1;
    // 超时时【拒绝申诉】无责任终点
    public static final int CONFIRMED_NOT_APPEAL_STATUS = 52;
    // 超时时【拒绝申诉】有责任中间状态0
    public static final int APPEAL_ANDIT_TIMEOUT_STATUS = 53;
    // 【进线模式】有责任中间状态0
    public static final int CONFIRMED_APPEAL_ING_STATUS = 55;
    // 【进线模式】有责任中间状态1
    public static final int APPEAL_ANDIT_YES_STATUS = 56;
    // 【进线模式】无责任中间状态2
    public static final int APPEAL_ANDIT_NO_STATUS = 57;
    //扩展状态-【查看更多】，客户端独有
    public static final int EXPAND_MORE_ITEM_STATUS = -100;
    /**
     * These are the values of canAppeal, where 1 means an appeal can be started and 0 means it
     * cannot.
     */
    public static final int CAN_APPEAL = 1;
    public static final int CAN_NOT_APPEAL = 0;
    //骑手责任
    public static final int RESPONSIBILITY_RIDER = 8;
    //美团配送责任
    public static final int RESPONSIBILITY_MEITUAN = 9;

    public static ChangeQuickRedirect changeQuickRedirect;

    // status 2：全部责任方确认完成 1：部分责任方确认 -100 扩展状态-【查看更多】
    public String title;
    public String desc;
    public int status;
    public long time;
    public long deadlineTime;
    public int canAppeal;       // 0：不可发起申诉   1：可发起申诉
    public List<ResponsiblePictureInfo> pictures;

    public int appealExpireTime;          // 发起进线申诉截至时间
    /**
     * These two fields read snake_case keys, while the fields without annotations read keys equal
     * to their Java names.
     */
    @SerializedName("responsible_party")
    public int responsibleParty;
    @SerializedName("period_id")
    public String periodId;
    public int periodType;

    /**
     * 是否需要展示查看账单
     */
    public boolean needShowBill() {
        // When a patch is registered for this method, its Boolean result is returned and the
        // checks below are skipped. The argument array is empty because the method takes no
        // parameters.
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ResponsibleInfo.changeQuickRedirect;
        // hot-patch dispatch
        if (PatchProxy.isSupport(args, this, redirect, false, "896ddd9c83cf66970558c61f3e34696f",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "896ddd9c83cf66970558c61f3e34696f");
        }
        /**
         * 进线申诉有责任，或美团配送、骑手责任时展示账单
         */
        if (status == APPEAL_ANDIT_YES_STATUS || responsibleParty == RESPONSIBILITY_MEITUAN ||
                responsibleParty == RESPONSIBILITY_RIDER) {
            return true;
        }
        return false;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ResponsibleInfo that = (ResponsibleInfo) o;
        return status == that.status &&
                time == that.time &&
                deadlineTime == that.deadlineTime &&
                canAppeal == that.canAppeal &&
                appealExpireTime == that.appealExpireTime &&
                responsibleParty == that.responsibleParty &&
                periodType == that.periodType &&
                Objects.equals(title, that.title) &&
                Objects.equals(desc, that.desc) &&
                Objects.equals(pictures, that.pictures) &&
                Objects.equals(periodId, that.periodId);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, desc, status, time, deadlineTime, canAppeal,
                pictures, appealExpireTime, responsibleParty, periodId,periodType);
    }
}
