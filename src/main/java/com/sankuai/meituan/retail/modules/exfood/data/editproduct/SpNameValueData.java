/*
 * A BaseCharacterValueData whose value is a String. In a Parcel, the base class's data comes first
 * and the string follows. getValue never returns null.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class SpNameValueData extends BaseCharacterValueData<String> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8350810096985617104L);
    }

    public SpNameValueData() {
    }

    /**
     * The base-class data must be read first, matching writeToParcel, before the string that
     * follows it.
     */
    public SpNameValueData(Parcel in) {
        super(in);
        value = in.readString();
    }

    public static final Parcelable.Creator<SpNameValueData> CREATOR = new Parcelable.Creator<SpNameValueData>() {
        @Override
        public SpNameValueData createFromParcel(Parcel in) {
            return new SpNameValueData(in);
        }

        @Override
        public SpNameValueData[] newArray(int size) {
            return new SpNameValueData[size];
        }
    };

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        parcel.writeString(value);
    }

    @Override
    public String getValue() {
        // A null field is reported as an empty string, so callers need no null check; the field
        // itself stays null and is parceled as null.
        return value == null ? "" : value;
    }

}
