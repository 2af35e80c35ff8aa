/*
 * Holds one value of a graded product label. It is filled from JSON through the Gson field names
 * and passed between Android components as a Parcelable. The Parcel constructor and writeToParcel
 * handle the same ten fields in the same order, longs and strings first and the three ints last,
 * so a field added to one must go at the same position in the other. The leaf flag is stored as an
 * int that isLeaf() and setIsLeaf convert to and from a boolean.
 */
package com.sankuai.wme.wmproductapi.data.label;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class FoodLabelValueInfo implements Parcelable {//商品标签系分级标签

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<FoodLabelValueInfo> CREATOR = new Parcelable.Creator<FoodLabelValueInfo>() {
        @Override
        public FoodLabelValueInfo createFromParcel(Parcel source) {
            // When PatchProxy.isSupport reports a redirect registered in changeQuickRedirect, the
            // call goes to accessDispatch and its result is returned. Otherwise the object is
            // rebuilt from the parcel below.
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "8b31a3882d291a6f1a760a4007d2155d", 4611686018427387904L)) {
                return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "8b31a3882d291a6f1a760a4007d2155d");
            }
            return new FoodLabelValueInfo(source);
        }

        @Override
        public FoodLabelValueInfo[] newArray(int size) {
            return new FoodLabelValueInfo[size];
        }
    };

    static {
        Paladin.record(-6753973147293561911L);
    }

    public long id;
    public int level;
    @SerializedName("value_id")
    public long valueId;
    public String value;
    @SerializedName("is_leaf")
    public int isLeaf;
    @SerializedName("wm_product_property_category_id")
    public long categoryId;
    public int sequence;
    @SerializedName("wm_product_lib_tag_id")
    public long labelId;
    @SerializedName("wm_product_lib_tag_name")
    public String labelName;
    @SerializedName("parent_tag_id")
    public long parentId;

    public FoodLabelValueInfo() {
    }

    /**
     * Reading an int where writeToParcel wrote a long, or the reverse, would misalign every field
     * that follows.
     */
    public FoodLabelValueInfo(Parcel in) {
        this.id = in.readLong();
        this.categoryId = in.readLong();
        this.parentId = in.readLong();
        this.labelId = in.readLong();
        this.labelName = in.readString();
        this.value = in.readString();
        this.valueId = in.readLong();
        this.level = in.readInt();
        this.isLeaf = in.readInt();
        this.sequence = in.readInt();
    }

    /**
     * Only the value 1 counts as a leaf. The default 0 and the 2 written by setIsLeaf(false) both
     * read as false.
     */
    public boolean isLeaf() {
        return isLeaf == 1;
    }

    /**
     * Writes 1 for true and 2 for false, never 0. After setIsLeaf(false) the field differs from a
     * fresh object's 0, yet isLeaf() returns false for both.
     */
    public void setIsLeaf(boolean isLeaf) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "53c03e0d9387279e9611da0626b84b0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "53c03e0d9387279e9611da0626b84b0c");
            return;
        }
        if (isLeaf) {
            this.isLeaf = 1;
        } else {
            this.isLeaf = 2;
        }
    }

    /**
     * 表示当前标签是用户自定义的value，而不是属性库中的value
     */
    public boolean isCustomized() {
        // valueId defaults to 0, so an object whose valueId was never set, by JSON or by parcel,
        // also counts as customized.
        return valueId == 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeLong(this.categoryId);
        dest.writeLong(this.parentId);
        dest.writeLong(this.labelId);
        dest.writeString(this.labelName);
        dest.writeString(this.value);
        dest.writeLong(this.valueId);
        dest.writeInt(this.level);
        dest.writeInt(this.isLeaf);
        dest.writeInt(this.sequence);
    }
}
