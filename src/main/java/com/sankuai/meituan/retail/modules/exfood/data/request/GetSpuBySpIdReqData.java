/*
 * Carries the two long ids of a request, spId and spuId, which can be passed as Serializable or
 * through a Parcel. Both ids default to 0.
 */
package com.sankuai.meituan.retail.modules.exfood.data.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

public class GetSpuBySpIdReqData implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public long spId;
    public long spuId;

    static {
        Paladin.record(-2384335078020648622L);
    }

    /**
     * Private, so creation from a Parcel goes only through CREATOR.
     */
    private GetSpuBySpIdReqData(Parcel in) {
        spId = in.readLong();
        spuId = in.readLong();
    }

    public static final Creator<GetSpuBySpIdReqData> CREATOR = new Creator<GetSpuBySpIdReqData>() {
        @Override
        public GetSpuBySpIdReqData createFromParcel(Parcel in) {
            return new GetSpuBySpIdReqData(in);
        }

        @Override
        public GetSpuBySpIdReqData[] newArray(int size) {
            return new GetSpuBySpIdReqData[size];
        }
    };

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public long getSpuId() {
        return spuId;
    }

    public void setSpuId(long spuId) {
        this.spuId = spuId;
    }

    public GetSpuBySpIdReqData() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Both values are longs written by position. With spId 12 and spuId 34, the Parcel holds
        // 12 then 34, and the constructor reads them back in that order. Swapping either side
        // would silently exchange the ids.
        dest.writeLong(spId);
        dest.writeLong(spuId);
    }
}
