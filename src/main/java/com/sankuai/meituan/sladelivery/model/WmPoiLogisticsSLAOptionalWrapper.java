/*
 * Bundles one SLA wrapper with a title, body content and a phone info string so that all four can
 * be passed as a single Parcelable. The constructor reads the fields in the same order that
 * writeToParcel writes them, with the nested wrapper first.
 */
package com.sankuai.meituan.sladelivery.model;

import android.os.Parcel;
import android.os.Parcelable;

public class WmPoiLogisticsSLAOptionalWrapper implements Parcelable{

    public WmPoiLogisticsSLAInfoWrapperVo slaInfo;

    public String contentTitle;
    public String content;

    public String poiPhoneInfo;

    /**
     * readParcelable uses the wrapper class's loader to find its CREATOR, and returns null when a
     * null wrapper was written, so slaInfo may be null.
     */
    public WmPoiLogisticsSLAOptionalWrapper(Parcel src) {
        this.slaInfo = src.readParcelable(WmPoiLogisticsSLAInfoWrapperVo.class.getClassLoader());
        this.contentTitle = src.readString();
        this.content = src.readString();
        this.poiPhoneInfo = src.readString();
    }

    public static final Creator<WmPoiLogisticsSLAOptionalWrapper> CREATOR = new Creator<WmPoiLogisticsSLAOptionalWrapper>() {
        @Override
        public WmPoiLogisticsSLAOptionalWrapper createFromParcel(Parcel source) {
            return new WmPoiLogisticsSLAOptionalWrapper(source);
        }

        @Override
        public WmPoiLogisticsSLAOptionalWrapper[] newArray(int size) {
            return new WmPoiLogisticsSLAOptionalWrapper[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The nested wrapper goes first, with flags passed through, and must stay in step with the
     * read order above.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.slaInfo, flags);
        dest.writeString(this.contentTitle);
        dest.writeString(this.content);
        dest.writeString(this.poiPhoneInfo);
    }
}
