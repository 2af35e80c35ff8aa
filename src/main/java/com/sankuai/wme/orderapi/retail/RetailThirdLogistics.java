/*
 * Holds the third-party delivery details of a retail order: the platform, the courier and the
 * delivery time, plus two boolean flags. It can be serialized, and it has public fields with
 * matching accessors. equals and hashCode both use all eight fields, so two instances with the
 * same values act as the same key in hash-based collections.
 */
package com.sankuai.wme.orderapi.retail;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.Objects;

public class RetailThirdLogistics implements Serializable {

    /**
     * Static hook read by PatchProxy in other classes of this package; this class never reads it
     * itself.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Fixed so that serialized instances can still be read after compatible field changes;
     * changing it makes older serialized data unreadable.
     */
    public static final long serialVersionUID = -1328686575555443693L;

    static {
        // Runs once when the class is loaded, passing a fixed id to Paladin.record.
        Paladin.record(8924446873229943235L);
    }

    /**
     * 第三方配送平台
     */
    public String logisticsPlatformName;

    /**
     * 配送员姓名
     */
    public String courierName;

    /**
     * 配送员电话
     */
    public String courierPhone;

    public String courierPrivacyPhone;

    public boolean allowAlterType;
    /**
     * 物流编码
     */
    public String logisticsPlatformCode;

    /**
     * 送达时间
     */
    public String deliverTime;

    /**
     * Read through isRiderPrivacyPhone but written through setIsRiderPrivacyPhone, so the two
     * accessor names do not share a stem.
     */
    public boolean riderPrivacyPhone;

    public String getLogisticsPlatformName() {
        return logisticsPlatformName;
    }

    public void setLogisticsPlatformName(String logisticsPlatformName) {
        this.logisticsPlatformName = logisticsPlatformName;
    }

    public String getCourierName() {
        return courierName;
    }

    public void setCourierName(String courierName) {
        this.courierName = courierName;
    }

    public String getCourierPhone() {
        return courierPhone;
    }

    public void setCourierPhone(String courierPhone) {
        this.courierPhone = courierPhone;
    }

    public String getCourierPrivacyPhone() {
        return courierPrivacyPhone;
    }

    public void setCourierPrivacyPhone(String courierPrivacyPhone) {
        this.courierPrivacyPhone = courierPrivacyPhone;
    }

    public boolean isAllowAlterType() {
        return allowAlterType;
    }

    public void setAllowAlterType(boolean allowAlterType) {
        this.allowAlterType = allowAlterType;
    }

    public String getLogisticsPlatformCode() {
        return logisticsPlatformCode;
    }

    public void setLogisticsPlatformCode(String logisticsPlatformCode) {
        this.logisticsPlatformCode = logisticsPlatformCode;
    }

    public String getDeliverTime() {
        return deliverTime;
    }

    public void setDeliverTime(String deliverTime) {
        this.deliverTime = deliverTime;
    }

    public boolean isRiderPrivacyPhone() {
        return riderPrivacyPhone;
    }

    public void setIsRiderPrivacyPhone(boolean isRiderPrivacyPhone) {
        this.riderPrivacyPhone = isRiderPrivacyPhone;
    }

    /**
     * The getClass check, rather than instanceof, means a subclass instance never equals a base
     * instance. Objects.equals makes null strings equal only to null, so two fresh instances with
     * all strings null and both flags false compare equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RetailThirdLogistics logistics = (RetailThirdLogistics) o;
        return allowAlterType == logistics.allowAlterType && riderPrivacyPhone == logistics.riderPrivacyPhone
                && Objects.equals(logisticsPlatformName, logistics.logisticsPlatformName)
                && Objects.equals(logisticsPlatformCode, logistics.logisticsPlatformCode)
                && Objects.equals(courierName, logistics.courierName)
                && Objects.equals(courierPhone, logistics.courierPhone)
                && Objects.equals(courierPrivacyPhone, logistics.courierPrivacyPhone)
                && Objects.equals(deliverTime, logistics.deliverTime);
    }

    /**
     * Hashes the same eight fields that equals compares, with the booleans boxed, so equal objects
     * always hash equally. A field added to one method must be added to the other.
     */
    @Override
    public int hashCode() {
        return Objects.hash(logisticsPlatformName, logisticsPlatformCode, courierName, courierPhone, allowAlterType, deliverTime, riderPrivacyPhone, courierPrivacyPhone);
    }
}
