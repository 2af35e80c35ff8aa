/*
 * A BaseCharacterValueData whose value is a list of strings. In a Parcel, the base class's data is
 * followed by the list. getValue creates an empty list on demand, so callers always get a usable
 * list.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

public class SpPicContentValueData extends BaseCharacterValueData<ArrayList<String>> {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1456751191298099343L);
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        super.writeToParcel(parcel, i);
        // A null list is written as null, and createStringArrayList in the Parcel constructor then
        // reads it back as null.
        parcel.writeStringList(value);
    }

    public SpPicContentValueData() {
    }

    public SpPicContentValueData(Parcel in) {
        super(in);
        value = in.createStringArrayList();
    }

    public static final Parcelable.Creator<SpPicContentValueData> CREATOR = new Parcelable.Creator<SpPicContentValueData>() {
        @Override
        public SpPicContentValueData createFromParcel(Parcel in) {
            return new SpPicContentValueData(in);
        }

        @Override
        public SpPicContentValueData[] newArray(int size) {
            return new SpPicContentValueData[size];
        }
    };

    @NonNull
    @Override
    public ArrayList<String> getValue() {
        // The new list is stored in the field, not just returned. The list given back is therefore
        // this object's own, and adding to it changes what is parceled later.
        if (value == null) {
            value = new ArrayList<>();
        }

        return value;
    }

    @Override
    public int describeContents() {
        // Only strings are written, so there are no file descriptors to report.
        return 0;
    }
}
