/*
 * Carries one property value and its sort position across Android Parcels. writeToParcel writes
 * the string first and then the int, and the Parcel constructor reads them in that order. CREATOR
 * rebuilds instances from a parcel.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductPropertiesValue implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-388013127558911489L);
    }

    /**
     * 原数据
     */
    public String value;
    /**
     * 排列顺序
     */
    public int sequence;

    /**
     * Leaves value null and sequence 0.
     */
    public RetailWmProductPropertiesValue() {

    }

    /**
     * Must mirror writeToParcel: first the string, then the int. Swapping them would read the
     * string's length data as the sequence.
     */
    public RetailWmProductPropertiesValue(Parcel in) {
        value = in.readString();
        sequence = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeInt(sequence);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Creator used by Android to rebuild values, for example when lists of them are read from a
     * parcel.
     */
    public static final Creator<RetailWmProductPropertiesValue> CREATOR = new Creator<RetailWmProductPropertiesValue>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductPropertiesValue createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // Calls PatchProxy.accessDispatch when isSupport reports a redirect; otherwise it
            // builds from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "eef5a1e76a7cdac0be3deadd3115083b", 4611686018427387904L) ? (RetailWmProductPropertiesValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "eef5a1e76a7cdac0be3deadd3115083b") : new RetailWmProductPropertiesValue(source);
        }

        @Override // android.os.Parcelable.Creator
        public RetailWmProductPropertiesValue[] newArray(int size) {
            return new RetailWmProductPropertiesValue[size];
        }
    };
}
