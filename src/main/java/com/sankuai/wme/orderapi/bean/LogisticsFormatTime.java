/*
 * Turns the raw logistics timestamps of an OrderLogistics into display strings. The constructor
 * runs ten timestamps through getTime without the date and keeps each result in its own public
 * field, so readers get ready-made text. getTime is static and can also be called directly with
 * showDate set to add month and day. Equality and hashing look only at the ten formatted strings.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.orderapi.logistics.OrderLogistics;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Objects;

import javax.annotation.Nonnegative;

/**
 * 格式化物流时间
 */
public class LogisticsFormatTime implements Serializable {
    /**
     * Read by the PatchProxy check in the constructor; when a redirect is reported, the
     * constructor returns early and every description field stays null.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6233732806477540647L);
    }

    //到达餐商时间
    public String arrivePoiTimeDesc;
    //取货时间（配送中时间）
    public String fetchTimeDesc;
    //完成时间
    public String completedTimeDesc;
    //取消时间
    public String cancelTimeDesc;
    //接单时间
    public String confirmTimeDesc;
    //自配送时间
    public String selfDeliveryTimeDesc;
    //领单时间
    public String collectTimeDesc;
    //配送中时间
    public String departureTimeDesc;
    //到达顾客手中时间
    public String reachTimeDesc;
    //安心取餐：完成取餐时间
    public String takeTimeDesc;

    /**
     * orderLogistics must not be null, since its fields are read directly. Each timestamp is
     * formatted on its own, so one that getTime cannot format yields "--:--" for that field alone.
     */
    public LogisticsFormatTime(@Nonnegative OrderLogistics orderLogistics) {
        if (PatchProxy.isSupport(new Object[]{orderLogistics}, this, changeQuickRedirect, false, "a6edbf7af01e9e5d804fe0fda25880c4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{orderLogistics}, this, changeQuickRedirect, false, "a6edbf7af01e9e5d804fe0fda25880c4");
            return;
        }
        //04-22 12:58 or 12:58
        arrivePoiTimeDesc = getTime(orderLogistics.arrivePoiTime, false);
        fetchTimeDesc = getTime(orderLogistics.fetchTime, false);
        completedTimeDesc = getTime(orderLogistics.completedTime, false);
        cancelTimeDesc = getTime(orderLogistics.cancelTime, false);
        confirmTimeDesc = getTime(orderLogistics.confirmTime, false);
        selfDeliveryTimeDesc = getTime(orderLogistics.selfDeliveryTime, false);
        collectTimeDesc = getTime(orderLogistics.collectTime, false);
        departureTimeDesc = getTime(orderLogistics.departureTime, false);
        reachTimeDesc = getTime(orderLogistics.reachTime, false);
        takeTimeDesc = getTime(orderLogistics.takeTime, false);
    }

    /**
     * The timestamp is in seconds and is multiplied by 1000 for Date, so 3600 becomes 3,600,000
     * ms, one hour after the epoch, printed as HH:mm (or MM-dd HH:mm with showDate) in the default
     * time zone. A new formatter is made per call. Any failure, including a null timeStamp failing
     * to unbox inside the try, is logged and "--:--" is returned.
     */
    public static String getTime(Long timeStamp, boolean showDate) {
        SimpleDateFormat simpleDateFormat;
        if (showDate) {
            simpleDateFormat = new SimpleDateFormat("MM-dd HH:mm");
        } else {
            simpleDateFormat = new SimpleDateFormat("HH:mm");
        }
        String retStr = "--:--";
        try {
            retStr = simpleDateFormat.format(new Date(timeStamp * 1000L));

        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return retStr;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        LogisticsFormatTime that = (LogisticsFormatTime) o;
        // Since the constructor drops the date, times on different days with the same hour and
        // minute compare equal.
        return Objects.equals(arrivePoiTimeDesc, that.arrivePoiTimeDesc) &&
                Objects.equals(fetchTimeDesc, that.fetchTimeDesc) &&
                Objects.equals(completedTimeDesc, that.completedTimeDesc) &&
                Objects.equals(cancelTimeDesc, that.cancelTimeDesc) &&
                Objects.equals(confirmTimeDesc, that.confirmTimeDesc) &&
                Objects.equals(selfDeliveryTimeDesc, that.selfDeliveryTimeDesc) &&
                Objects.equals(collectTimeDesc, that.collectTimeDesc) &&
                Objects.equals(departureTimeDesc, that.departureTimeDesc) &&
                Objects.equals(reachTimeDesc, that.reachTimeDesc) &&
                Objects.equals(takeTimeDesc, that.takeTimeDesc);
    }

    @Override
    public int hashCode() {
        return Objects.hash(arrivePoiTimeDesc, fetchTimeDesc, completedTimeDesc, cancelTimeDesc, confirmTimeDesc, selfDeliveryTimeDesc, collectTimeDesc, departureTimeDesc, reachTimeDesc, takeTimeDesc);
    }
}
