/*
 * A label value record that Gson can fill from the snake_case keys given in @SerializedName, and
 * that can travel between Android components as a Parcelable. The Parcel constructor reads fields
 * in exactly the order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor. isLeaf is stored as an int flag, which the boolean accessors translate.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keeps the class and its members through code shrinking, so Gson's reflection and the CREATOR
 * lookup still find them.
 */
@Keep
public class RetailFoodLabelValueInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final Parcelable.Creator<RetailFoodLabelValueInfo> CREATOR;
    public long id;
    @SerializedName("wm_product_property_category_id")
    public long categoryId;
    @SerializedName("parent_tag_id")
    public long parentId;
    @SerializedName("wm_product_lib_tag_id")
    public long labelId;
    @SerializedName("wm_product_lib_tag_name")
    public String labelName;
    public String value;
    @SerializedName("value_id")
    public long valueId;
    public int level;
    @SerializedName("is_leaf")
    public int isLeaf;
    public int sequence;

    static {
        Paladin.record(-5640458435294454078L);
        CREATOR = new Parcelable.Creator<RetailFoodLabelValueInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final RetailFoodLabelValueInfo createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "682a5512d78ee7fe2d0f9f74bc82911e", 4611686018427387904L) ? (RetailFoodLabelValueInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "682a5512d78ee7fe2d0f9f74bc82911e") : new RetailFoodLabelValueInfo(parcel);
            }

            @Override
            public final RetailFoodLabelValueInfo[] newArray(int i) {
                return new RetailFoodLabelValueInfo[i];
            }
        };
    }

    public RetailFoodLabelValueInfo() {
    }

    /**
     * Must mirror writeToParcel: four longs, two strings, one long, then three ints. Reordering
     * either side shifts every later value into the wrong field.
     */
    public RetailFoodLabelValueInfo(Parcel parcel) {
        id = parcel.readLong();
        categoryId = parcel.readLong();
        parentId = parcel.readLong();
        labelId = parcel.readLong();
        labelName = parcel.readString();
        value = parcel.readString();
        valueId = parcel.readLong();
        level = parcel.readInt();
        isLeaf = parcel.readInt();
        sequence = parcel.readInt();
    }


    /**
     * Only 1 counts as a leaf; both the unset default 0 and the setter's 2 read as false.
     */
    public boolean isLeaf() {
        return this.isLeaf == 1;
    }

    /**
     * Writes 1 for true and 2 for false, so an instance set to false holds 2 while one never set
     * holds 0, though isLeaf() treats both as false.
     */
    public void setIsLeaf(boolean isLeaf2) {
        if (isLeaf2) {
            this.isLeaf = 1;
        } else {
            this.isLeaf = 2;
        }
    }


    /**
     * A valueId of 0, which includes a field never assigned, marks the value as customized.
     */
    public boolean isCustomized() {
        return this.valueId == 0;
    }


    @Override
    public int describeContents() {
        return 0;
    }


    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeLong(categoryId);
        parcel.writeLong(parentId);
        parcel.writeLong(labelId);
        parcel.writeString(labelName);
        parcel.writeString(value);
        parcel.writeLong(valueId);
        parcel.writeInt(level);
        parcel.writeInt(isLeaf);
        parcel.writeInt(sequence);
    }
}
