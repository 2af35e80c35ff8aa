/*
 * Holds one extended attribute (its id, its name, two int flags and a list of ExtendAttrValue
 * entries) and carries them across Android Parcels. The Parcel constructor and writeToParcel must
 * stay in the same field order. The framework rebuilds instances through CREATOR, and clone gives
 * a shallow copy.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public class ExtendAttrValueData implements Parcelable, Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long attrId;
    public String attrName;
    public int inputType;
    public int require;
    public List<ExtendAttrValue> categoryAttr;

    static {
        Paladin.record(-4770366721022252524L);
    }

    public ExtendAttrValueData() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: attrId, attrName, require, then inputType,
     * which is not the declaration order. Swapping the two int reads would silently exchange their
     * values. A list written as null comes back as null.
     */
    public ExtendAttrValueData(Parcel in) {
        this();
        attrId = in.readLong();
        attrName = in.readString();
        require = in.readInt();
        inputType = in.readInt();
        categoryAttr = in.createTypedArrayList(ExtendAttrValue.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(attrId);
        dest.writeString(attrName);
        dest.writeInt(require);
        dest.writeInt(inputType);
        dest.writeTypedList(categoryAttr);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ExtendAttrValueData> CREATOR = new Creator<ExtendAttrValueData>() {
        @Override
        public ExtendAttrValueData createFromParcel(Parcel in) {
            return new ExtendAttrValueData(in);
        }

        @Override
        public ExtendAttrValueData[] newArray(int size) {
            return new ExtendAttrValueData[size];
        }
    };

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

    public int getRequire() {
        return require;
    }

    public void setRequire(int require) {
        this.require = require;
    }

    public int getInputType() {
        return inputType;
    }

    public void setInputType(int inputType) {
        this.inputType = inputType;
    }

    public List<ExtendAttrValue> getCategoryAttr() {
        return categoryAttr;
    }

    public void setCategoryAttr(List<ExtendAttrValue> categoryAttr) {
        this.categoryAttr = categoryAttr;
    }


    /**
     * Object.clone copies fields only, so the copy shares the same categoryAttr list and its
     * ExtendAttrValue elements with the original; changing the list through either object shows in
     * both.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
