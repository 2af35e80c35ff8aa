/*
 * Carries the logistics-exception state of an order: int flags read through boolean accessors that
 * return true only for 1, texts to display, an exception type and two accepted-time values. Each
 * flag field shares its name with its accessor method, which Java allows because fields and
 * methods are looked up separately. showAbnormalContinueTime keys off logisticsAbnormalType rather
 * than the flag.
 */
package com.sankuai.wme.orderapi.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.Objects;

public class LogisticsAbnormalInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 是否出现物流异常
     */
    public int isLogisticsAbnormal = 0;

    static {
        Paladin.record(-8210380989018778770L);
    }

    /**
     * A value of 0 or any code other than 1 reads as no exception.
     */
    public boolean isLogisticsAbnormal() {
        return isLogisticsAbnormal == 1;
    }

    /**
     * 物流异常文案
     */
    public String logisticsAbnormalDesc;

    /**
     * 物流异常类型
     * 1 续费雷达
     */
    public int logisticsAbnormalType;

    /**
     * 是否展示物流上报
     */
    public int isShowLogisticsReport = 0;

    /**
     * Only 1 shows the report entry; the field defaults to 0, so it is hidden unless the payload
     * sets it.
     */
    public boolean isShowLogisticsReport() {
        return isShowLogisticsReport == 1;
    }

    /**
     * 物流上报文案
     */
    public String logisticsReportDesc;

    /**
     * 配送异常原因上报
     * 原因：1、商家拒单、2、超时未接单、3、系统异常未推送、4、用户取消
     */
    public int dispatchExceptionType = 0;

    /**
     * 发起人工调度，配送已接单时间
     */
    public int deliveryTimeAfterFirstIntervention;
    /**
     * 四轮续费自动推单－配送已接单时间
     */
    public int autoPushDeliveryTimeForFourWheel;

    /**
     * Depends only on logisticsAbnormalType, not on the isLogisticsAbnormal flag, so it can be
     * true while that flag reads false.
     */
    public boolean showAbnormalContinueTime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1639fe686a125c128dbeffcf3ccd3011", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1639fe686a125c128dbeffcf3ccd3011");
        }
        return logisticsAbnormalType == 1;
    }

    /**
     * Compares all eight instance fields by value, including both accepted-time values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        LogisticsAbnormalInfo that = (LogisticsAbnormalInfo) o;
        return isLogisticsAbnormal == that.isLogisticsAbnormal &&
                logisticsAbnormalType == that.logisticsAbnormalType &&
                isShowLogisticsReport == that.isShowLogisticsReport &&
                dispatchExceptionType == that.dispatchExceptionType &&
                Objects.equals(logisticsAbnormalDesc, that.logisticsAbnormalDesc) &&
                Objects.equals(logisticsReportDesc, that.logisticsReportDesc) &&
                deliveryTimeAfterFirstIntervention == that.deliveryTimeAfterFirstIntervention &&
                autoPushDeliveryTimeForFourWheel == that.autoPushDeliveryTimeForFourWheel;
    }

    /**
     * Hashes every field equals compares except autoPushDeliveryTimeForFourWheel. Equal objects
     * still hash alike, and objects that differ only in that field share a hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(isLogisticsAbnormal, logisticsAbnormalDesc, logisticsAbnormalType, isShowLogisticsReport, logisticsReportDesc, dispatchExceptionType, deliveryTimeAfterFirstIntervention);
    }
}
