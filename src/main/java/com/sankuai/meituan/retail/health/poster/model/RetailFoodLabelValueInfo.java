/*
 * Carries one attribute label value, read from JSON through the Gson names on its fields and
 * passed between Android components as a Parcelable. writeToParcel and the Parcel constructor move
 * the same ten fields in the same order, which lets CREATOR rebuild an equal copy. isLeaf and
 * isCustomized turn raw codes into booleans.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Keep stops shrinking from removing or renaming the class; fields without SerializedName, such as
 * id, value, level and sequence, match JSON keys by their Java names, so renaming them changes the
 * mapping.
 */
@Keep
public class RetailFoodLabelValueInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1495027271563496897L);
    }

    /**
     * 属性标签值 ---id
     */
    public long id;

    /**
     * 属性分类id
     */
    @SerializedName("wm_product_property_category_id")
    public long categoryId;

    /**
     * 父属性标签值
     */
    @SerializedName("parent_tag_id")
    public long parentId;

    /**
     * 属性标签id
     */
    @SerializedName("wm_product_lib_tag_id")
    public long labelId;

    /**
     * 属性名称
     */
    @SerializedName("wm_product_lib_tag_name")
    public String labelName;

    /**
     * 属性值
     */
    public String value;

    /**
     * 属性值为id
     */
    @SerializedName("value_id")
    public long valueId;

    /**
     * 层级
     */
    public int level;

    /**
     * 是否叶子节点
     */
    @SerializedName("is_leaf")
    public int isLeaf;

    public int sequence;

    /**
     * Reads in exactly the order writeToParcel writes; a new field has to go in the same spot in
     * both, or every later field is read shifted.
     */
    public RetailFoodLabelValueInfo(Parcel in) {
        id = in.readLong();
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

    public RetailFoodLabelValueInfo() {
    }

    /**
     * Only 1 counts as a leaf; 0, the default, and 2 both read as not a leaf.
     */
    public boolean isLeaf(){
        return this.isLeaf == 1;
    }

    /**
     * false stores 2, not 0, so a value cleared here differs from an unset one, although isLeaf()
     * returns false for both.
     */
    public void setIsLeaf(boolean leaf){
        if(leaf){
            this.isLeaf = 1;
        } else{
            this.isLeaf = 2;
        }
    }

    /**
     * valueId 0, also the default on a new object, marks the value as customized.
     */
    public boolean isCustomized(){
        return this.valueId == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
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

    /**
     * Android rebuilds instances and arrays through this; createFromParcel first lets PatchProxy
     * return a patched result, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<RetailFoodLabelValueInfo> CREATOR = new Creator<RetailFoodLabelValueInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailFoodLabelValueInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "cdcf11769b17acd9c68c9876bdc2585b", 4611686018427387904L)) {
                return (RetailFoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "cdcf11769b17acd9c68c9876bdc2585b");
            }
            return new RetailFoodLabelValueInfo(in);
        }

        @Override
        public RetailFoodLabelValueInfo[] newArray(int size) {
            return new RetailFoodLabelValueInfo[size];
        }
    };
}
