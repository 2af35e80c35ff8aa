/*
 * Parcelable reward title data holding a store's received count and four activity strings: the
 * same fields as IMPoiRedEnvelopeInfo, without state and list. Fields go through the Parcel in the
 * fixed order poiGetNum, activityName, activityDetail, activityUnit, poiActivityMsg. CREATOR
 * rebuilds instances with the Parcel constructor, and the no-argument constructor leaves all
 * fields at their Java defaults.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class IMRewardTitleBean implements Parcelable {
    public static final Parcelable.Creator<IMRewardTitleBean> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public String activityDetail;
    public String activityName;
    public String activityUnit;
    public String poiActivityMsg;
    public int poiGetNum;

    static {
        Paladin.record(-4627020559847108923L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.os.Parcelable.Creator
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                // When PatchProxy reports a registered patch, the patched dispatch builds the
                // object; otherwise the Parcel constructor reads it.
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a669930f2fdd6e47231ff073f70bae8e", 4611686018427387904L) ? (IMRewardTitleBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a669930f2fdd6e47231ff073f70bae8e") : new IMRewardTitleBean(parcel);
            }

            // Repeats the patch check and constructor call of createFromParcel.
            private IMRewardTitleBean readInstance(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a669930f2fdd6e47231ff073f70bae8e", 4611686018427387904L)) {
                    return (IMRewardTitleBean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a669930f2fdd6e47231ff073f70bae8e");
                }
                return new IMRewardTitleBean(parcel);
            }

            private IMRewardTitleBean[] createArray(int i) {
                return new IMRewardTitleBean[i];
            }

            @Override // android.os.Parcelable.Creator
            public final Object[] newArray(int i) {
                // Returns an array of nulls with length i; for example, 3 gives three null slots.
                return new IMRewardTitleBean[i];
            }
        };
    }

    public IMRewardTitleBean(Parcel parcel) {
        // The int comes first, then the four strings in declaration order of writeToParcel; adding
        // a field means inserting it at the same position in both methods, or every later read
        // picks up the wrong value.
        this.poiGetNum = parcel.readInt();
        this.activityName = parcel.readString();
        this.activityDetail = parcel.readString();
        this.activityUnit = parcel.readString();
        this.poiActivityMsg = parcel.readString();
    }

    /**
     * Returns 0 because only an int and strings are written, with no file descriptors.
     */
    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel parcel, int i) {
        // Null strings are written with a null marker and read back as null, so an unset activity
        // text survives the round trip as null rather than as an empty string.
        parcel.writeInt(this.poiGetNum);
        parcel.writeString(this.activityName);
        parcel.writeString(this.activityDetail);
        parcel.writeString(this.activityUnit);
        parcel.writeString(this.poiActivityMsg);
    }

    public IMRewardTitleBean() {
    }
}
