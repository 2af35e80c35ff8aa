/*
 * Parcelable pair of a string value and an int sequence. writeToParcel writes value and then
 * sequence, and the Parcel constructor reads them back in that order. CREATOR rebuilds objects
 * through that constructor. The no-arg constructor leaves value null and sequence 0.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductPropertiesValue implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8098298299904286870L);
    }

    public String value;
    public int sequence;

    public RetailWmProductPropertiesValue() {
    }

    /**
     * The reads must stay in the same order as the writes in writeToParcel: string first, then
     * int.
     */
    public RetailWmProductPropertiesValue(Parcel in) {
        value = in.readString();
        sequence = in.readInt();
    }

    public static final Creator<RetailWmProductPropertiesValue> CREATOR = new Creator<RetailWmProductPropertiesValue>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductPropertiesValue createFromParcel(Parcel parcel) {
            Object[] objArr = {parcel};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When PatchProxy supports this call, its dispatched object is returned instead of a
            // new one built from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f9796ba9df52a9df89b1741bfd391f8f", 4611686018427387904L) ? (RetailWmProductPropertiesValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f9796ba9df52a9df89b1741bfd391f8f") : new RetailWmProductPropertiesValue(parcel);
        }

        @Override
        public RetailWmProductPropertiesValue[] newArray(int i) {
            return new RetailWmProductPropertiesValue[i];
        }
    };

    public int describeContents() {
        return 0;
    }

    /**
     * A null value is written as a null string, and readString gives null back, so null survives
     * the round trip.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.value);
        dest.writeInt(this.sequence);
    }

}
