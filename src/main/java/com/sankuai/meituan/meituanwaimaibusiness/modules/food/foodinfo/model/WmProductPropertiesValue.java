/*
 * Holds one entry of a product's custom property list (a string value and its sequence number) and
 * moves it between Android components as a Parcel, rebuilt through CREATOR. The string goes first:
 * writeToParcel writes value then sequence, and the Parcel constructor reads them in that order.
 * Each constructor and method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description :自定义属性列表类
 */
public class WmProductPropertiesValue implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String value;
    /**
     * Travels as an int right after value. A value "red" with sequence 2 is written as the string,
     * then 2.
     */
    public int sequence;

    /**
     * Outside the redirect check the body is empty, so value starts null and sequence starts at 0.
     */
    public WmProductPropertiesValue() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "25ed8cd5b72517d3fa455b9325181aec", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "25ed8cd5b72517d3fa455b9325181aec", new Class[0], Void.TYPE);
        }
    }

    public WmProductPropertiesValue(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "383fd05674f607b0ea59b7e4db7ca3e0", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "383fd05674f607b0ea59b7e4db7ca3e0", new Class[]{Parcel.class}, Void.TYPE);
        } else {
            // These reads must stay string then int to match writeToParcel; swapping them would
            // read the string's bytes as the int.
            value = in.readString();
            sequence = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "1fd74f1d2dc30e6d5627c4eb8814527f", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "1fd74f1d2dc30e6d5627c4eb8814527f", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
        } else {
            dest.writeString(value);
            dest.writeInt(sequence);
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<WmProductPropertiesValue> CREATOR = new Parcelable.Creator<WmProductPropertiesValue>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WmProductPropertiesValue createFromParcel(Parcel in) {
            // Builds through the Parcel constructor unless the redirect returns an instance
            // itself.
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "156d1fa1cdbca57d7eed9ee22948b30b", 4611686018427387904L, new Class[]{Parcel.class}, WmProductPropertiesValue.class) ? (WmProductPropertiesValue) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "156d1fa1cdbca57d7eed9ee22948b30b", new Class[]{Parcel.class}, WmProductPropertiesValue.class) : new WmProductPropertiesValue(in);
        }

        @Override
        public WmProductPropertiesValue[] newArray(int size) {
            return new WmProductPropertiesValue[size];
        }
    };
}
