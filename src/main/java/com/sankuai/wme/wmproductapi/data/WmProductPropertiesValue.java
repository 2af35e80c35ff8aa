/*
 * Parcelable property value made of a text value and a sequence number. create builds one in code,
 * while the Parcel constructor and CREATOR rebuild one from a parcel written by writeToParcel.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WmProductPropertiesValue implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1364282489275370971L);
    }

    public String value;
    public int sequence;

    /**
     * Uses the no-arg constructor and then assigns both fields. For example, create("Large", 2)
     * yields value "Large" and sequence 2. A null value is stored as it is.
     */
    public static WmProductPropertiesValue create(String value, int sequence) {
        Object[] objArr = {value, new Integer(sequence)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch is installed on changeQuickRedirect, its result is returned and the object
        // below is not built.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6c5ec0cf096698bb36f225bda0e54678", 4611686018427387904L)) {
            return (WmProductPropertiesValue) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6c5ec0cf096698bb36f225bda0e54678");
        }
        WmProductPropertiesValue value1 = new WmProductPropertiesValue();
        value1.value = value;
        value1.sequence = sequence;
        return value1;
    }

    /**
     * Reads the string and then the int, matching writeToParcel. Swapping the order on either side
     * would misread the data.
     */
    public WmProductPropertiesValue(Parcel in) {
        value = in.readString();
        sequence = in.readInt();
    }


    /**
     * create needs this constructor, because declaring the Parcel constructor removes Java's
     * implicit default one.
     */
    public WmProductPropertiesValue() {
    }

    public static final Creator<WmProductPropertiesValue> CREATOR = new Creator<WmProductPropertiesValue>() {
        @Override
        public WmProductPropertiesValue createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patch installed on changeQuickRedirect takes over creation; otherwise the Parcel
            // constructor runs.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a0e2c4a7de660c8286e9f64a294e826", 4611686018427387904L)) {
                return (WmProductPropertiesValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a0e2c4a7de660c8286e9f64a294e826");
            }
            return new WmProductPropertiesValue(in);
        }

        @Override
        public WmProductPropertiesValue[] newArray(int size) {
            return new WmProductPropertiesValue[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(value);
        dest.writeInt(sequence);
    }
}
