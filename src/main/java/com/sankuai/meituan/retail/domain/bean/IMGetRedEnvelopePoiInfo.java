/*
 * Parcelable record of a store's ID, name, URL, a count and a time string. writeToParcel and the
 * Parcel constructor walk the same five fields in the same order, and CREATOR, set in the static
 * block, joins them when the platform unparcels.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * 领取红包人数 和 实际获得金额的领取红包用户 的 门店和账务信息
 */
public class IMGetRedEnvelopePoiInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public long poiId;
    public String poiName;
    public String poiUrl;
    public int poiGetNum;
    public String poiGetTime;
    public static final Parcelable.Creator<IMGetRedEnvelopePoiInfo> CREATOR;

    static {
        Paladin.record(1254215077503347218L);
        // Assigning CREATOR inside the static block keeps it final while still running after
        // Paladin.record.
        CREATOR = new Parcelable.Creator<IMGetRedEnvelopePoiInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private IMGetRedEnvelopePoiInfo createIMGetRedEnvelopePoiInfoChecked(Parcel parcel) {
                if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "f63eb608f4ef99173bc9ab7460482d7f", 4611686018427387904L)) {
                    return (IMGetRedEnvelopePoiInfo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "f63eb608f4ef99173bc9ab7460482d7f");
                }
                return new IMGetRedEnvelopePoiInfo(parcel);
            }

            @Override
            public IMGetRedEnvelopePoiInfo createFromParcel(Parcel in) {
                // When a redirect is reported, the object from accessDispatch is returned;
                // otherwise the Parcel constructor reads the fields.
                if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "f63eb608f4ef99173bc9ab7460482d7f", 4611686018427387904L)) {
                    return (IMGetRedEnvelopePoiInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "f63eb608f4ef99173bc9ab7460482d7f");
                }
                return new IMGetRedEnvelopePoiInfo(in);
            }

            private IMGetRedEnvelopePoiInfo[] newIMGetRedEnvelopePoiInfoArray(int size) {
                return new IMGetRedEnvelopePoiInfo[size];
            }

            @Override
            public IMGetRedEnvelopePoiInfo[] newArray(int size) {
                // Returns an array of the given size with every slot null.
                return new IMGetRedEnvelopePoiInfo[size];
            }
        };
    }

    public IMGetRedEnvelopePoiInfo() {
    }

    /**
     * The order is long, string, string, int, string: poiId, poiName, poiUrl, poiGetNum,
     * poiGetTime. A new field must be added at the same position here and in writeToParcel, or
     * every later read lands on the wrong bytes.
     */
    public IMGetRedEnvelopePoiInfo(Parcel in) {
        this.poiId = in.readLong();
        this.poiName = in.readString();
        this.poiUrl = in.readString();
        this.poiGetNum = in.readInt();
        this.poiGetTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Mirror of the Parcel constructor. poiGetTime is written as a plain string, so no date
        // parsing happens on either side.
        dest.writeLong(this.poiId);
        dest.writeString(this.poiName);
        dest.writeString(this.poiUrl);
        dest.writeInt(this.poiGetNum);
        dest.writeString(this.poiGetTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
