/*
 * Holds an attribute id, name and sequence together with its list of SpuAttrValue entries.
 * Parcelling writes the three scalars and then the list through SpuAttrValue's own parcel code, so
 * the two classes must stay in step.
 */
package com.sankuai.meituan.retail.product.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

public class SpuAttrs implements Parcelable, Serializable{

    public long attrId;
    public String attrName;
    public int sequence;

    /**
     * Each element is parcelled by SpuAttrValue.writeToParcel and rebuilt with
     * SpuAttrValue.CREATOR.
     */
    public List<SpuAttrValue> valueList;

    public SpuAttrs(){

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


    public int getSequence() {
        return sequence;
    }

    public void setSequence(int sequence) {
        this.sequence = sequence;
    }

    public List<SpuAttrValue> getValueList() {
        return valueList;
    }

    public void setValueList(List<SpuAttrValue> valueList) {
        this.valueList = valueList;
    }

    public SpuAttrs(Parcel in) {
        this();
        attrId = in.readLong();
        attrName = in.readString();
        sequence = in.readInt();
        // createTypedArrayList returns a new ArrayList, or null when writeTypedList was given a
        // null list.
        valueList = in.createTypedArrayList(SpuAttrValue.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(attrId);
        dest.writeString(attrName);
        dest.writeInt(sequence);
        // Written last, after the three scalars, matching the read order in the Parcel
        // constructor.
        dest.writeTypedList(valueList);
    }

    public static final Creator<SpuAttrs> CREATOR = new Creator<SpuAttrs>() {
        @Override
        public SpuAttrs createFromParcel(Parcel parcel) {
            return new SpuAttrs(parcel);
        }

        @Override
        public SpuAttrs[] newArray(int size) {
            return new SpuAttrs[size];
        }
    };

}
