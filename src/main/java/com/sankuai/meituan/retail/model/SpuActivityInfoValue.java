/*
 * Wraps a list of ActivityField entries, filled from JSON key "fields", Java serialization or an
 * Android Parcel. The Parcel constructor rebuilds the list with ActivityField.CREATOR to mirror
 * writeTypedList in writeToParcel, and equality and hash depend only on that list.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

public class SpuActivityInfoValue implements Serializable, Parcelable {

    public static final long serialVersionUID = -5070639976429189141L;

    @SerializedName("fields")
    public List<ActivityField> fields;

    static {
        Paladin.record(1184558150265678379L);
    }

    public SpuActivityInfoValue(Parcel in) {
        // Must stay paired with writeTypedList in writeToParcel; each element is rebuilt through
        // ActivityField.CREATOR.
        fields = in.createTypedArrayList(ActivityField.CREATOR);
    }

    public static final Creator<SpuActivityInfoValue> CREATOR = new Creator() {
        @Override
        public final Object createFromParcel(Parcel in) {
            return buildFromParcel(in);
        }

        private SpuActivityInfoValue buildFromParcel(Parcel in) {
            return new SpuActivityInfoValue(in);
        }

        private SpuActivityInfoValue[] createArray(int size) {
            return new SpuActivityInfoValue[size];
        }

        @Override
        public final Object[] newArray(int size) {
            return this.createArray(size);
        }
    };

    public List<ActivityField> getFields() {
        return fields;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(fields);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof SpuActivityInfoValue)) {
            return false;
        }
        SpuActivityInfoValue value = (SpuActivityInfoValue)obj;
        // Delegates to List.equals through Objects.equals: two null lists are equal, and non-null
        // lists must hold equal elements in the same order.
        return Objects.equals(this.fields, value.fields);
    }

    @Override
    public int hashCode() {
        // Objects.hash of one field wraps it in an array, so the value differs from
        // fields.hashCode() but stays consistent with equals.
        return Objects.hash(this.fields);
    }
}
