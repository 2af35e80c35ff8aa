/*
 * Holds the reportSummaryId returned by the register call and can be passed through a Parcel,
 * where it is written and read as one int.
 */
package com.sankuai.meituan.retail.common.smile.dqa.net.register;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class RegisterResponseData implements Parcelable {

    static {
        Paladin.record(2085645245989411634L);
    }

    public int reportSummaryId;

    /**
     * Reads exactly one int, which must match the single writeInt in writeToParcel or the fields
     * would shift.
     */
    public RegisterResponseData(Parcel in) {
        reportSummaryId = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(reportSummaryId);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    public static final Creator<RegisterResponseData> CREATOR = new Creator<RegisterResponseData>() {

        @Override
        public RegisterResponseData createFromParcel(Parcel in) {
            return new RegisterResponseData(in);
        }

        @Override
        public RegisterResponseData[] newArray(int size) {
            return new RegisterResponseData[size];
        }
    };
}
