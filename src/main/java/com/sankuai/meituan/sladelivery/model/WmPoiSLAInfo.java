/*
 * Pairs two SLA wrappers, the logistics one and the whole-city one, into one Parcelable. Each is
 * written with writeParcelable and read back with readParcelable in the same order, and either may
 * be null.
 */
package com.sankuai.meituan.sladelivery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WmPoiSLAInfo implements Parcelable {

    public WmPoiLogisticsSLAInfoWrapperVo logisticsSLAInfo;
    public WmPoiLogisticsSLAInfoWrapperVo wholeCitySLA;

    /**
     * The two reads must keep this order, since both fields have the same type and a swap would go
     * unnoticed.
     */
    public WmPoiSLAInfo(Parcel src) {
        this.logisticsSLAInfo = src.readParcelable(WmPoiLogisticsSLAInfoWrapperVo.class.getClassLoader());
        this.wholeCitySLA = src.readParcelable(WmPoiLogisticsSLAInfoWrapperVo.class.getClassLoader());
    }

    public static final Creator<WmPoiSLAInfo> CREATOR = new Creator<WmPoiSLAInfo>() {
        @Override
        public WmPoiSLAInfo createFromParcel(Parcel source) {
            return new WmPoiSLAInfo(source);
        }

        @Override
        public WmPoiSLAInfo[] newArray(int size) {
            return new WmPoiSLAInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.logisticsSLAInfo, flags);
        dest.writeParcelable(this.wholeCitySLA, flags);
    }
}
