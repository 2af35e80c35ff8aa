/*
 * Describes one round of a cycle purchase. It holds the finished, unprocessed, cancelled and total
 * order counts for the round, plus the round index, delivery and business status, cycle food
 * count, estimated income and the delivery rule. The estimated delivery time is stored as whole
 * seconds in estimateDate. getDateTimeInMillions turns it into milliseconds, and the three
 * formatting methods build their strings from that value using the device's default locale and
 * time zone. equals and hashCode both cover all twelve instance fields.
 */
package com.sankuai.wme.orderapi.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

public class RetailCycleBuy implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public static final long serialVersionUID = 4241616183839337375L;


    public static final int STATUS_T0_SEND = 0; // 待开始
    public static final int STATUS_SENDING = 20; // 配送中
    public static final int STATUS_FINISH = 40; // 已送达
    public static final int STATUS_CANCEL = 100; // 已驳回和已关闭（已取消）

    /**
     * 本轮已完成循环订单的数量
     */
    public int alreadyFinishCycleCount;

    /**
     * 本轮未处理循环订单的数量
     */
    public int unprocessCycleCount;

    /**
     * 本轮已取消循环订单的数量
     */
    public int cancelCycleCount;

    /**
     * 本轮总共循环订单的数量
     */
    public int totalCycleCount;

    /**
     * 第几轮循环
     */
    public int index;

    /**
     * 配送状态 0待配送 20配送中  40已完成 100已取消
     */
    public int status;

    /**
     * 本轮预计配送时间（秒）
     */
    public int estimateDate;

    /**
     * 本轮预计配送时间段描述
     */
    public String estimateTimeDesc;

    /**
     * 本轮预计交易额
     */
    public double preIncome;

    /**
     * 本轮周期循环量
     */
    public int cycleFoodCount;

    /**
     * 配送规则
     */
    public String deliveryRule;

    /**
     * 订单状态
     */
    public int bizStatus;

    static {
        Paladin.record(-9178037214495288328L);
    }


    /**
     * Formats the date as month-day followed by the weekday name. For example, estimateDate 86400
     * becomes 86,400,000 ms, which in a UTC zone with an English locale prints as 01-02 Fri. When
     * PatchProxy.isSupport returns true, the dispatched result is returned instead and the
     * formatter never runs.
     */
    public String getDateWithWeek(){
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "172a1a218e42ae44ac102d6ef83cafe6",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "172a1a218e42ae44ac102d6ef83cafe6");
        }
        SimpleDateFormat formatter = new SimpleDateFormat("MM-dd EEE", Locale.getDefault());
        return formatter.format(new Date(getDateTimeInMillions()));
    }

    /**
     * Uses the same instant as getDateWithWeek but prints month and day with the 月 and 日 markers,
     * and has no patch hook.
     */
    public String getDate() {
        SimpleDateFormat formatter = new SimpleDateFormat("MM月dd日", Locale.getDefault());
        return formatter.format(new Date(getDateTimeInMillions()));
    }

    /**
     * Multiplies by 1000L rather than 1000 so the product is computed as a long. An int product
     * would wrap for any estimateDate above 2,147,483 seconds, about 24.8 days after the epoch.
     */
    public long getDateTimeInMillions() {
        return estimateDate * 1000L;
    }

    /**
     * Produces year-month-day followed directly by estimateTimeDesc with no separator. If
     * estimateTimeDesc is null, the text null is appended.
     */
    public String getPrintTime() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "2c77529c9815771e61704c6cee6aa8ec",
                4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "2c77529c9815771e61704c6cee6aa8ec");
        }
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
        return formatter.format(new Date(getDateTimeInMillions())) + estimateTimeDesc;
    }

    /**
     * preIncome is compared with Double.compare, so NaN equals NaN while 0.0 and -0.0 differ. This
     * matches how Objects.hash treats the boxed double in hashCode.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        RetailCycleBuy that = (RetailCycleBuy) o;
        return alreadyFinishCycleCount == that.alreadyFinishCycleCount &&
                unprocessCycleCount == that.unprocessCycleCount &&
                cancelCycleCount == that.cancelCycleCount &&
                totalCycleCount == that.totalCycleCount &&
                index == that.index &&
                status == that.status &&
                Double.compare(that.preIncome, preIncome) == 0 &&
                cycleFoodCount == that.cycleFoodCount &&
                bizStatus == that.bizStatus &&
                estimateDate == that.estimateDate &&
                Objects.equals(estimateTimeDesc, that.estimateTimeDesc) &&
                Objects.equals(deliveryRule, that.deliveryRule);
    }

    @Override
    public int hashCode() {
        return Objects.hash(alreadyFinishCycleCount, unprocessCycleCount, cancelCycleCount, totalCycleCount, index, status, estimateDate, estimateTimeDesc
                , preIncome, cycleFoodCount, deliveryRule, bizStatus);
    }
}
