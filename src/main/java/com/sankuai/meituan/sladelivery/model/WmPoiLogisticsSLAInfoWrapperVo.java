/*
 * Carries one logistics provider's SLA package data across Android Parcel boundaries: the provider
 * name and code, the active package, the supported packages, top-banner text and flag, a package
 * info URL and a status code. The Parcel constructor must read fields in exactly the order
 * writeToParcel writes them, because a Parcel holds no field names. CREATOR wraps that constructor
 * for the framework. The int constants 0 to 6 name the stages of the package's status.
 */
package com.sankuai.meituan.sladelivery.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;

public class WmPoiLogisticsSLAInfoWrapperVo implements Parcelable {
    public String logisticsName;    // 物流商名称
    public int logisticsCode;
    public WmPoiLogisticsSLAInfoVo validSLAPackage; // 生效套餐
    public ArrayList<WmPoiLogisticsSLAInfoVo> supportSLAPackageList; // 可用套餐
    /**
     * An int rather than a boolean, so it travels through writeInt and readInt like the other int
     * fields.
     */
    public int isShowTopInfo;
    public String topInfo;
    public String packageInfoURL;
    public int poiLogisticsSLAInfoStatus;
    /**
     *等待写单
     */
    public static final int WAIT_WRITE = 0;
    /**
     *暂存
     */
    public static final int TEMP_STORE = 1;
    /**
     *审核中
     */
    public static final int AUDIT_REVIEW = 2;
    /**
     *审核被驳回
     */
    public static final int AUDIT_REJECT = 3;
    /**
     *用户确认中
     */
    public static final int CUSTOMER_CONFIRMING = 4;
    /**
     *用户确认失败
     */
    public static final int CUSTOMER_CONFIRM_FAIL = 5;
    /**
     *用户确认成功
     */
    public static final int CUSTOMER_CONFIRM_SUCCESS = 6;

    @Retention(RetentionPolicy.SOURCE)
    public @interface SlaPackageState {
    }

    /**
     * Each read must match the type and position of the write, or every later field is read out of
     * step. The nested package is rebuilt with its own class's loader. The list comes back null if
     * a null list was written.
     */
    public WmPoiLogisticsSLAInfoWrapperVo(Parcel src) {
        this.logisticsCode = src.readInt();
        this.logisticsName = src.readString();
        this.poiLogisticsSLAInfoStatus = src.readInt();
        this.isShowTopInfo = src.readInt();
        this.topInfo = src.readString();
        this.packageInfoURL = src.readString();
        validSLAPackage = src.readParcelable(WmPoiLogisticsSLAInfoVo.class.getClassLoader());
        supportSLAPackageList = src.createTypedArrayList(WmPoiLogisticsSLAInfoVo.CREATOR);
    }

    /**
     * The framework finds this static field by name when unparceling; newArray gives correctly
     * typed arrays for parcelled arrays.
     */
    public static final Creator<WmPoiLogisticsSLAInfoWrapperVo> CREATOR = new Creator<WmPoiLogisticsSLAInfoWrapperVo>() {
        @Override
        public WmPoiLogisticsSLAInfoWrapperVo createFromParcel(Parcel source) {
            return new WmPoiLogisticsSLAInfoWrapperVo(source);
        }

        @Override
        public WmPoiLogisticsSLAInfoWrapperVo[] newArray(int size) {
            return new WmPoiLogisticsSLAInfoWrapperVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here is the contract for the constructor above. writeTypedList writes a count,
     * then each element through its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.logisticsCode);
        dest.writeString(this.logisticsName);
        dest.writeInt(this.poiLogisticsSLAInfoStatus);
        dest.writeInt(this.isShowTopInfo);
        dest.writeString(this.topInfo);
        dest.writeString(this.packageInfoURL);
        dest.writeParcelable(validSLAPackage, flags);
        dest.writeTypedList(supportSLAPackageList);
    }
}
