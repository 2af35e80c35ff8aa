/*
 * Holds one product label value, read from JSON by Gson and passed between Android components as a
 * Parcelable. CREATOR rebuilds instances through the Parcel constructor, which reads fields in the
 * same order that writeToParcel writes them. Leaf state is stored as an int code, 1 for leaf and 2
 * otherwise, with boolean accessors around it.
 */
package com.sankuai.meituan.retail.modules.food.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keep stops code shrinking from renaming or removing these fields, which Gson matches by name.
 */
@Keep
public class FoodLabelValueInfo implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * This field has no SerializedName, so Gson maps it from the JSON key id. The same applies to
     * value, level and sequence.
     */
    public int id;
    //商品属性的id
    @SerializedName("wm_product_property_category_id")
    public long categoryId;
    //父类label的id
    @SerializedName("parent_tag_id")
    public long parentId;
    //商品类目属性的id
    @SerializedName("wm_product_lib_tag_id")
    public long labelId;
    //商品类目属性的名字
    @SerializedName("wm_product_lib_tag_name")
    public String labelName;
    //商品标签值的名称
    public String value;
    //商品标签值的id
    @SerializedName("value_id")
    public long valueId;
    //属性树形的层级
    public int level;
    @SerializedName("is_leaf")
    //1表示叶子，2表示非叶子
    public int isLeaf;
    //标签值的排序顺序
    public int sequence;

    static {
        Paladin.record(-7576550084573282557L);
    }

    public FoodLabelValueInfo() {
    }

    /**
     * The read order must match writeToParcel exactly: id, categoryId, parentId, labelId,
     * labelName, value, valueId, level, isLeaf, sequence. Reordering either side shifts every
     * later value.
     */
    public FoodLabelValueInfo(Parcel in) {
        id = in.readInt();
        categoryId = in.readLong();
        parentId = in.readLong();
        labelId = in.readLong();
        labelName = in.readString();
        value = in.readString();
        valueId = in.readLong();
        level = in.readInt();
        isLeaf = in.readInt();
        sequence = in.readInt();
    }

    public boolean isLeaf() {
        // Any code other than 1 counts as non-leaf, including 0 from a default-constructed object.
        return isLeaf == 1;
    }

    public void setIsLeaf(boolean isLeaf) {
        // true stores 1 and false stores 2, so this setter never produces 0.
        if (isLeaf) {
            this.isLeaf = 1;
        } else {
            this.isLeaf = 2;
        }
    }

    public static final Creator<FoodLabelValueInfo> CREATOR = new Creator<FoodLabelValueInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public FoodLabelValueInfo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "470d995d2d76489874bed486be38922f", 4611686018427387904L)) {
                return (FoodLabelValueInfo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "470d995d2d76489874bed486be38922f");
            }
            return new FoodLabelValueInfo(in);
        }

        @Override
        public FoodLabelValueInfo[] newArray(int size) {
            return new FoodLabelValueInfo[size];
        }

    };

    public boolean isCustomized() {
        // A valueId of 0, which is also the default when the key is missing from the JSON, marks
        // the value as customized.
        return valueId == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeLong(categoryId);
        dest.writeLong(parentId);
        dest.writeLong(labelId);
        dest.writeString(labelName);
        dest.writeString(value);
        dest.writeLong(valueId);
        dest.writeInt(level);
        dest.writeInt(isLeaf);
        dest.writeInt(sequence);
    }

}
