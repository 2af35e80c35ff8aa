/*
 * Parcelable red envelope activity for a store, holding a state code from State, the store's
 * received count, four activity texts and a typed list of IMGetRedEnvelopePoiInfo entries. Parcel
 * reads are positional, so writeToParcel and the Parcel constructor must move the fields in the
 * same order. CREATOR rebuilds instances through that constructor. The no-argument constructor
 * leaves every field at its Java default.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

@Keep
public class IMPoiRedEnvelopeInfo implements Parcelable {
    public static final Parcelable.Creator<IMPoiRedEnvelopeInfo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String RED_ENVELOPE_STATE = "red_envelope_state";
    public String activityDetail;
    public String activityName;
    public String activityUnit;
    public List<IMGetRedEnvelopePoiInfo> list;
    public int poiGetNum;
    public String poiActivityMsg;
    public int state;

    /**
     * The codes run from 2001 to 2005; SOURCE retention means nothing at runtime limits state to
     * these values.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface State {
        public static final int ALREADY_RECEIVED = 2002;
        public static final int CAN_GRAB = 2001;
        public static final int EXPIRED = 2004;
        public static final int FINISHED = 2003;
        public static final int SUCCESS = 2005;
    }

    static {
        Paladin.record(-7062062215102177876L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // A patch registered through PatchProxy takes over creation; otherwise the
                // instance is read by the Parcel constructor.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "597145ad459896ac557ca0b550b341d8", 4611686018427387904L) ? (IMPoiRedEnvelopeInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "597145ad459896ac557ca0b550b341d8") : new IMPoiRedEnvelopeInfo(parcel);
            }

            // Follows the same patch check and constructor path as createFromParcel.
            private IMPoiRedEnvelopeInfo readInstance(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "597145ad459896ac557ca0b550b341d8", 4611686018427387904L)) {
                    return (IMPoiRedEnvelopeInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "597145ad459896ac557ca0b550b341d8");
                }
                return new IMPoiRedEnvelopeInfo(parcel);
            }

            private IMPoiRedEnvelopeInfo[] createArray(int i) {
                return new IMPoiRedEnvelopeInfo[i];
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                // Returns an array of length i filled with nulls, for the caller to fill.
                return new IMPoiRedEnvelopeInfo[i];
            }
        };
    }

    public IMPoiRedEnvelopeInfo(Parcel parcel) {
        // The reads must stay in the order state, poiGetNum, the four strings, then the list,
        // exactly matching writeToParcel; swapping any two reads would shift every later value.
        this.state = parcel.readInt();
        this.poiGetNum = parcel.readInt();
        this.activityName = parcel.readString();
        this.activityDetail = parcel.readString();
        this.activityUnit = parcel.readString();
        this.poiActivityMsg = parcel.readString();
        // createTypedArrayList returns null when a null list was written, so list can come back
        // null after a round trip.
        this.list = parcel.createTypedArrayList(IMGetRedEnvelopePoiInfo.CREATOR);
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(this.state);
        parcel.writeInt(this.poiGetNum);
        parcel.writeString(this.activityName);
        parcel.writeString(this.activityDetail);
        parcel.writeString(this.activityUnit);
        parcel.writeString(this.poiActivityMsg);
        // writeTypedList writes a -1 length for a null list and the element count otherwise, which
        // is the layout createTypedArrayList expects when reading back.
        parcel.writeTypedList(this.list);
    }

    public IMPoiRedEnvelopeInfo() {
    }
}
