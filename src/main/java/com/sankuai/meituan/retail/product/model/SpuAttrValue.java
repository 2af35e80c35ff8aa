/*
 * Bean for one attribute value, with its id, text and sequence, passed as Serializable or
 * Parcelable with the three fields in a fixed order.
 */
package com.sankuai.meituan.retail.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SpuAttrValue implements Parcelable, Serializable {

    public long valueId;
    public String value;
    public int sequence;

    public SpuAttrValue() {

    }

    public long getValueId() {
        return valueId;
    }

    public void setValueId(long valueId) {
        this.valueId = valueId;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Reads valueId, value and sequence in the same order writeToParcel writes them.
     */
    public SpuAttrValue(Parcel in) {
        this();
        valueId = in.readLong();
        value = in.readString();
        sequence = in.readInt();
    }

    /**
     * The int parameter holds the write flags and is not used here. The order written must match
     * the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int i) {
        dest.writeLong(valueId);
        dest.writeString(value);
        dest.writeInt(sequence);
    }

    public static final Creator<SpuAttrValue> CREATOR = new Creator<SpuAttrValue>() {
        @Override
        public SpuAttrValue createFromParcel(Parcel parcel) {
            return new SpuAttrValue(parcel);
        }

        @Override
        public SpuAttrValue[] newArray(int size) {
            return new SpuAttrValue[size];
        }
    };

}
