/*
 * Holds one attribute id and name with one value id, value and sequence number, as plain fields
 * with getters and setters. It can be passed as Serializable or as Parcelable. writeToParcel and
 * the Parcel constructor handle all five fields in the same fixed order.
 */
package com.sankuai.meituan.retail.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class SkuAttrs implements Parcelable, Serializable{

    public long attrId;
    public String attrName;
    public long valueId;
    public String value;
    public int sequence;

    public SkuAttrs(){

    }

    public long getAttrId() {
        return attrId;
    }

    public void setAttrId(long attrId) {
        this.attrId = attrId;
    }

    public String getAttrName() {
        return attrName;
    }

    public void setAttrName(String attrName) {
        this.attrName = attrName;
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
    /**
     * Reads long, string, long, string, int, mirroring writeToParcel. A change to one order must
     * be made to the other, or the fields will be misread.
     */
    public SkuAttrs(Parcel in) {
        this();
        attrId = in.readLong();
        attrName = in.readString();
        valueId = in.readLong();
        value = in.readString();
        sequence = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * attrName and value may be null: writeString accepts null, and the reader gets null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(attrId);
        dest.writeString(attrName);
        dest.writeLong(valueId);
        dest.writeString(value);
        dest.writeInt(sequence);
    }

    /**
     * Parcel readers use it to rebuild instances and to size arrays.
     */
    public static final Creator<SkuAttrs> CREATOR = new Creator<SkuAttrs>() {
        @Override
        public SkuAttrs createFromParcel(Parcel parcel) {
            return new SkuAttrs(parcel);
        }

        @Override
        public SkuAttrs[] newArray(int size) {
            return new SkuAttrs[size];
        }
    };

}
