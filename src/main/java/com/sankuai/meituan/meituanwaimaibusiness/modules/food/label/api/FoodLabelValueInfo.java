/*
 * Models one chosen label value: the key it answers (labelId, labelName), its text and valueId,
 * and its place in the tree through parentId, level and sequence. Gson fills it from JSON and it
 * moves between Android components as a Parcelable. FoodLabelKeyInfo builds instances from key
 * nodes and converts them to tree nodes and back. isLeaf uses 1 for leaf and 2 for not, and a
 * valueId of 0 is what isCustomized reports as true.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import pnf.this_.object.does.not.Exist;

@Keep
public class FoodLabelValueInfo implements Parcelable {
    /**
     * Hook passed to PatchProxy by the guarded methods of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    // 标签id
    public long id;

    // 分类id
    @SerializedName(value = "wm_product_property_category_id")
    public long categoryId;

    // 父标签id
    @SerializedName(value = "parent_tag_id")
    public long parentId;

    // 标签key id
    @SerializedName(value = "wm_product_lib_tag_id")
    public long labelId;

    /**
     * FoodLabelKeyInfo.restoreToValueInfo fills this from its name argument, while
     * generateValueInfo copies the key node's own labelName.
     */
    @SerializedName(value = "wm_product_lib_tag_name")
    public String labelName;

    //标签value
    public String value;

    //标签value id
    @SerializedName(value = "value_id")
    public long valueId;

    // 层级
    public int level;

    //是否是叶子结点 1：是， 2：不是
    @SerializedName(value = "is_leaf")
    public int isLeaf;

    // 排序
    public int sequence;

    /**
     * All fields start at Java defaults, so a new instance has valueId 0 and counts as customized
     * until valueId is set.
     */
    public FoodLabelValueInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9a16deb2e0353f0cd6b6f63bda23e1fa", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9a16deb2e0353f0cd6b6f63bda23e1fa", new Class[0], Void.TYPE);
        }
    }

    /**
     * True only for 1. Both the default 0 and 2 read as not a leaf.
     */
    public boolean isLeaf() {
        Exist.b(Exist.a() ? 1 : 0);
        return isLeaf == 1;
    }

    /**
     * Encodes false as 2, the same as FoodLabelKeyInfo.setIsLeaf, so flags copied between the two
     * classes keep their meaning.
     */
    public void setIsLeaf(boolean isLeaf) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fa2703b5fc2b0471d862523c8f6f865e", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "fa2703b5fc2b0471d862523c8f6f865e", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (isLeaf) {
            this.isLeaf = 1;
        } else {
            this.isLeaf = 2;
        }
    }

    /**
     * True when valueId is 0, either because it was never set or because
     * FoodLabelKeyInfo.restoreToValueInfo set it that way. generateFakeValueInfo turns such a
     * value into a node with labelId 0.
     */
    public boolean isCustomized() {
        Exist.b(Exist.a() ? 1 : 0);
        return valueId == 0;
    }

    /**
     * Reads the ten fields in the order writeToParcel writes them, starting with id, which has no
     * JSON name. When the guard dispatches, the early return skips the reads.
     */
    public FoodLabelValueInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "8b491b022a4f8cca5236556486142589", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "8b491b022a4f8cca5236556486142589", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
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

    /**
     * Writes long, long, long, long, string, string, long, int, int, int. The Parcel constructor
     * reads the same sequence, so a new field must go in at the same spot on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fb0776ba51bd8bf0a401b3ae5ca4b7fc", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fb0776ba51bd8bf0a401b3ae5ca4b7fc", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        Exist.b(Exist.a() ? 1 : 0);
        return 0;
    }

    /**
     * Android looks this static field up by name to rebuild values from a Parcel.
     */
    public static final Creator<FoodLabelValueInfo> CREATOR = new Creator<FoodLabelValueInfo>() {
        public static ChangeQuickRedirect quickRedirect;

        private FoodLabelValueInfo parseFromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this, quickRedirect, false, "b5d462401c5caf55a63e2a70882e87b3", 4611686018427387904L, new Class[]{Parcel.class}, FoodLabelValueInfo.class)) {
                return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{in}, this, quickRedirect, false, "b5d462401c5caf55a63e2a70882e87b3", new Class[]{Parcel.class}, FoodLabelValueInfo.class);
            }
            return new FoodLabelValueInfo(in);
        }

        // After the guard, delegates to the Parcel constructor.
        @Override
        public FoodLabelValueInfo createFromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this, quickRedirect, false, "b5d462401c5caf55a63e2a70882e87b3", 4611686018427387904L, new Class[]{Parcel.class}, FoodLabelValueInfo.class)) {
                return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{in}, this, quickRedirect, false, "b5d462401c5caf55a63e2a70882e87b3", new Class[]{Parcel.class}, FoodLabelValueInfo.class);
            }
            return new FoodLabelValueInfo(in);
        }

        private static FoodLabelValueInfo[] createArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new FoodLabelValueInfo[size];
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public FoodLabelValueInfo[] newArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new FoodLabelValueInfo[size];
        }
    };
}
