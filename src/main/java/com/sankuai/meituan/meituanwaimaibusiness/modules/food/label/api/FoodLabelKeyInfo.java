/*
 * Models one node of a food label tree. Gson fills it from JSON by the serialized names, and it
 * moves between Android components as a Parcelable, carrying its sub-nodes in child. The flags use
 * 1 for yes and 2 for no, so a freshly built node, whose ints are 0, reads as neither required,
 * leaf nor recommended. generateValueInfo and genCheckedValueInfo combine a key node with a chosen
 * option into a FoodLabelValueInfo one level deeper. generateFakeValueInfo carries a
 * FoodLabelValueInfo into the tree as a node, and restoreToValueInfo carries it back. Many methods
 * first let PatchProxy take over the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.FoodLabelInputType;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * Keep stops shrinking tools from removing or renaming the class, which matters because Gson
 * matches fields without a serialized name by their field names.
 */
@Keep
public class FoodLabelKeyInfo implements Parcelable {
    /**
     * Hook passed to PatchProxy.isSupport by each guarded method, together with that method's own
     * identifier string, so one method can be redirected on its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * generateFakeValueInfo stores a value's valueId here, so 0 marks the nodes that
     * isFakeValueInfo reports.
     */
    @SerializedName(value = "wm_product_lib_tag_id")
    public long labelId;
    /**
     * For a node built by generateFakeValueInfo this holds the value text, and restoreToValueInfo
     * moves it back into FoodLabelValueInfo.value.
     */
    @SerializedName(value = "wm_product_lib_tag_name")
    public String labelName;
    /**
     * Nodes built from a FoodLabelValueInfo keep that value's labelId here, and restoreToValueInfo
     * reads it back as the key's labelId.
     */
    @SerializedName(value = "parent_tag_id")
    public long parentId;
    //是否必选
    @SerializedName(value = "is_required")
    public int isRequired;

    //标签输入方式
    @SerializedName(value = "input_type")
    public int inputType;

    /**
     * Has no serialized name, so Gson matches the JSON key level. Values built by either
     * generateValueInfo sit at this level plus one.
     */
    public int level;

    //是否是叶子结点 1：是， 2：不是
    @SerializedName(value = "is_leaf")
    public int isLeaf;

    /**
     * Copied unchanged into values: from this node in the four-argument generateValueInfo, and
     * from the option node in the two-argument form.
     */
    public int sequence;// 排序

    /**
     * Null for nodes from generateFakeValueInfo. The Parcel code writes and reads the list through
     * this class's CREATOR, so a whole subtree travels, and a null list comes back as null rather
     * than empty.
     */
    @Nullable
    public ArrayList<FoodLabelKeyInfo> child;

    /**
     * Mapped from the JSON key type, and isRecomend treats only 1 as recommended.
     */
    @SerializedName(value = "type")
    public int isRecommend;// 推荐属性

    /**
     * Matched by field name in JSON and kept through parceling.
     */
    public String charIndex;

    /**
     * Stores 2 rather than 0 for false. isRequired() is true only for 1, so a node whose flag was
     * never set also reads as not required.
     */
    public void setIsRequired(boolean isRequired) {
        Exist.b(Exist.a() ? 1 : 0);
        this.isRequired = isRequired ? 1 : 2;
    }

    public boolean isRequired() {
        Exist.b(Exist.a() ? 1 : 0);
        return isRequired == 1;
    }

    /**
     * Maps the raw inputType number through FoodLabelInputType.fromType, so what an unlisted
     * number gives depends on that method.
     */
    public FoodLabelInputType getInputType() {
        Exist.b(Exist.a() ? 1 : 0);
        // When PatchProxy.isSupport reports that changeQuickRedirect handles this method, the
        // result comes from accessDispatch and the body below is skipped. The same guard opens
        // most methods in these classes.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d144e2ea68cb2ac93bbe8ac03ac4422b", 4611686018427387904L, new Class[0], FoodLabelInputType.class)) {
            return (FoodLabelInputType) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d144e2ea68cb2ac93bbe8ac03ac4422b", new Class[0], FoodLabelInputType.class);
        }
        return FoodLabelInputType.fromType(inputType);
    }

    /**
     * Leaf only when the flag is exactly 1. Both the default 0 and the non-leaf code 2 give false.
     */
    public boolean isLeaf() {
        Exist.b(Exist.a() ? 1 : 0);
        return isLeaf == 1;
    }

    /**
     * Writes the same 1/2 encoding that isLeaf() reads. For the guard, the boolean travels to
     * PatchProxy as a byte 1 or 0.
     */
    public void setIsLeaf(boolean isLeaf) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36ea4739bb50d60403593ca64c5ff78e", 4611686018427387904L, new Class[]{boolean.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "36ea4739bb50d60403593ca64c5ff78e", new Class[]{boolean.class}, Void.TYPE);
            return;
        }
        if (isLeaf) {
            this.isLeaf = 1;
        } else {
            this.isLeaf = 2;
        }
    }

    public boolean isRecomend() {
        Exist.b(Exist.a() ? 1 : 0);
        return isRecommend == 1;
    }

    /**
     * Leaves every field at its Java default: ids and flags are 0, and the strings and child are
     * null.
     */
    public FoodLabelKeyInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de223b0b54b0783dc80b9cac35dffb8b", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de223b0b54b0783dc80b9cac35dffb8b", new Class[0], Void.TYPE);
        }
    }

    /**
     * Builds a childless node that is marked not required. inputType, isRecommend and charIndex
     * stay at their defaults.
     */
    public static FoodLabelKeyInfo generateFakeValueInfo(String name,
                                                         long parentId, long labelId, int level, int sequence, boolean isLeaf) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{name, new Long(parentId), new Long(labelId), new Integer(level), new Integer(sequence), new Byte(isLeaf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5adcbc76f898bd2f2dbbf05e6e5ed4ae", 4611686018427387904L, new Class[]{String.class, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, FoodLabelKeyInfo.class)) {
            return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{name, new Long(parentId), new Long(labelId), new Integer(level), new Integer(sequence), new Byte(isLeaf ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "5adcbc76f898bd2f2dbbf05e6e5ed4ae", new Class[]{String.class, Long.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, Boolean.TYPE}, FoodLabelKeyInfo.class);
        }
        FoodLabelKeyInfo valueInfo = new FoodLabelKeyInfo();
        valueInfo.labelId = labelId;
        valueInfo.labelName = name;
        valueInfo.parentId = parentId;
        valueInfo.setIsLeaf(isLeaf);
        valueInfo.child = null;
        valueInfo.level = level;
        valueInfo.sequence = sequence;
        valueInfo.setIsRequired(false);
        return valueInfo;
    }

    /**
     * Maps a value into the tree: the value text becomes labelName, its labelId becomes parentId
     * and its valueId becomes labelId. For example, a value with labelId 7, valueId 0 and value
     * "Mild" yields a node with parentId 7 and labelId 0, so isFakeValueInfo returns true.
     */
    public static FoodLabelKeyInfo generateFakeValueInfo(@NonNull FoodLabelValueInfo valueInfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{valueInfo}, null, changeQuickRedirect, true, "f34f6a3de3e97b4728fe200e844c21a0", 4611686018427387904L, new Class[]{FoodLabelValueInfo.class}, FoodLabelKeyInfo.class)) {
            return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{valueInfo}, null, changeQuickRedirect, true, "f34f6a3de3e97b4728fe200e844c21a0", new Class[]{FoodLabelValueInfo.class}, FoodLabelKeyInfo.class);
        }
        return generateFakeValueInfo(valueInfo.value, valueInfo.labelId, valueInfo.valueId, valueInfo.level, valueInfo.sequence, valueInfo.isLeaf());
    }

    /**
     * True when labelId is 0. generateFakeValueInfo produces this from any value whose valueId is
     * 0, the case that FoodLabelValueInfo.isCustomized reports.
     */
    public boolean isFakeValueInfo() {
        Exist.b(Exist.a() ? 1 : 0);
        return labelId == 0;
    }

    /**
     * Reverses generateFakeValueInfo: parentId goes back to labelId and labelName goes back to
     * value. The key name and parent id are not held by the node, so the caller passes them in.
     * Continuing the example, the node with parentId 7 and labelName "Mild" gives labelId 7, value
     * "Mild" and valueId 0, while categoryId and id stay 0.
     */
    public FoodLabelValueInfo restoreToValueInfo(String name, long parentId) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{name, new Long(parentId)}, this, changeQuickRedirect, false, "560fa8f9615c92faecd5b8f3e681aa2a", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{name, new Long(parentId)}, this, changeQuickRedirect, false, "560fa8f9615c92faecd5b8f3e681aa2a", new Class[]{String.class, Long.TYPE}, FoodLabelValueInfo.class);
        }
        FoodLabelValueInfo valueInfo = new FoodLabelValueInfo();

        valueInfo.labelId = this.parentId;
        valueInfo.labelName = name;
        valueInfo.parentId = parentId;
        // Set to 0 whatever labelId this node holds, so isCustomized() on the result is true.
        valueInfo.valueId = 0;
        valueInfo.value = labelName;
        valueInfo.setIsLeaf(isLeaf());
        valueInfo.level = level;
        valueInfo.sequence = sequence;

        return valueInfo;
    }

    /**
     * Builds the value chosen under this key. The key id, name and parent come from this node, and
     * the value text, id and leaf flag come from the arguments. level is this key's level plus
     * one, for example 2 for a key at 1. sequence is the key's own, not a per-value one.
     */
    public FoodLabelValueInfo generateValueInfo(long categoryId, String value, long valueId, boolean isLeaf) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), value, new Long(valueId), new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4480d1a675b96950df46594e74673904", 4611686018427387904L, new Class[]{Long.TYPE, String.class, Long.TYPE, Boolean.TYPE}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), value, new Long(valueId), new Byte(isLeaf ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "4480d1a675b96950df46594e74673904", new Class[]{Long.TYPE, String.class, Long.TYPE, Boolean.TYPE}, FoodLabelValueInfo.class);
        }
        FoodLabelValueInfo valueInfo = new FoodLabelValueInfo();
        valueInfo.valueId = valueId;
        valueInfo.labelId = labelId;
        valueInfo.labelName = labelName;
        valueInfo.parentId = parentId;
        valueInfo.categoryId = categoryId;

        valueInfo.level = level + 1;

        valueInfo.value = value;
        valueInfo.setIsLeaf(isLeaf);
        valueInfo.sequence = sequence;
        return valueInfo;
    }

    /**
     * Like the four-argument form, but the option comes from the tree node param: its labelId
     * becomes valueId, and its labelName, leaf flag and sequence become the value's. For example,
     * a key with labelId 5 at level 1 and an option with labelId 12 named "Hot" give labelId 5,
     * valueId 12, value "Hot" and level 2.
     */
    public FoodLabelValueInfo generateValueInfo(long categoryId, FoodLabelKeyInfo param) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), param}, this, changeQuickRedirect, false, "3a61bb1e9b6ced7ac648525c6b613b23", 4611686018427387904L, new Class[]{Long.TYPE, FoodLabelKeyInfo.class}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), param}, this, changeQuickRedirect, false, "3a61bb1e9b6ced7ac648525c6b613b23", new Class[]{Long.TYPE, FoodLabelKeyInfo.class}, FoodLabelValueInfo.class);
        }
        FoodLabelValueInfo valueInfo = new FoodLabelValueInfo();

        valueInfo.valueId = param.labelId;

        valueInfo.labelId = labelId;
        valueInfo.parentId = parentId;
        valueInfo.labelName = labelName;
        valueInfo.categoryId = categoryId;

        valueInfo.level = level + 1;

        valueInfo.value = param.labelName;
        valueInfo.setIsLeaf(param.isLeaf());
        valueInfo.sequence = param.sequence;
        return valueInfo;
    }

    /**
     * Swaps roles: value acts as the key and this node as the chosen option. The result's labelId
     * is value.labelId, its valueId is this.labelId, and its level is value.level plus one.
     */
    public FoodLabelValueInfo genCheckedValueInfo(long categoryId, @NonNull FoodLabelKeyInfo value) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Long(categoryId), value}, this, changeQuickRedirect, false, "db9efef729173ed751cfdcae347546bf", 4611686018427387904L, new Class[]{Long.TYPE, FoodLabelKeyInfo.class}, FoodLabelValueInfo.class)) {
            return (FoodLabelValueInfo) PatchProxy.accessDispatch(new Object[]{new Long(categoryId), value}, this, changeQuickRedirect, false, "db9efef729173ed751cfdcae347546bf", new Class[]{Long.TYPE, FoodLabelKeyInfo.class}, FoodLabelValueInfo.class);
        }
        return value.generateValueInfo(categoryId, this);
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. Changing one side without the
     * other shifts every later field. When the guard dispatches, the early return skips all the
     * reads.
     */
    public FoodLabelKeyInfo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "b10602c38c4929336b9a0857c8184dbf", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "b10602c38c4929336b9a0857c8184dbf", new Class[]{Parcel.class}, Void.TYPE);
            return;
        }
        labelId = in.readLong();
        labelName = in.readString();
        parentId = in.readLong();
        isRequired = in.readInt();
        inputType = in.readInt();
        level = in.readInt();
        isLeaf = in.readInt();
        sequence = in.readInt();
        // Reads a count and then one node per child through CREATOR, rebuilding the subtree
        // recursively. A list written as null comes back null.
        child = in.createTypedArrayList(CREATOR);
        isRecommend = in.readInt();
        charIndex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "704281be44c5b1ce48982c59c51551b0", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "704281be44c5b1ce48982c59c51551b0", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        dest.writeLong(labelId);
        dest.writeString(labelName);
        dest.writeLong(parentId);
        dest.writeInt(isRequired);
        dest.writeInt(inputType);
        dest.writeInt(level);
        dest.writeInt(isLeaf);
        dest.writeInt(sequence);
        // Writes the child count followed by each child's own writeToParcel, recursing through the
        // subtree. A null list is written as -1.
        dest.writeTypedList(child);
        dest.writeInt(isRecommend);
        dest.writeString(charIndex);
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
     * Android looks this static field up by name to rebuild nodes from a Parcel. The Parcel
     * constructor also passes it to createTypedArrayList for the children.
     */
    public static final Creator<FoodLabelKeyInfo> CREATOR = new Creator<FoodLabelKeyInfo>() {
        public static ChangeQuickRedirect quickRedirect;

        private FoodLabelKeyInfo parseFromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this, quickRedirect, false, "584a6e7f75507a314c796ee07cb71743", 4611686018427387904L, new Class[]{Parcel.class}, FoodLabelKeyInfo.class)) {
                return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{in}, this, quickRedirect, false, "584a6e7f75507a314c796ee07cb71743", new Class[]{Parcel.class}, FoodLabelKeyInfo.class);
            }
            return new FoodLabelKeyInfo(in);
        }

        // After the guard, delegates to the Parcel constructor.
        @Override
        public FoodLabelKeyInfo createFromParcel(Parcel in) {
            Exist.b(Exist.a() ? 1 : 0);
            if (PatchProxy.isSupport(new Object[]{in}, this, quickRedirect, false, "584a6e7f75507a314c796ee07cb71743", 4611686018427387904L, new Class[]{Parcel.class}, FoodLabelKeyInfo.class)) {
                return (FoodLabelKeyInfo) PatchProxy.accessDispatch(new Object[]{in}, this, quickRedirect, false, "584a6e7f75507a314c796ee07cb71743", new Class[]{Parcel.class}, FoodLabelKeyInfo.class);
            }
            return new FoodLabelKeyInfo(in);
        }

        private static FoodLabelKeyInfo[] createArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new FoodLabelKeyInfo[size];
        }

        // Returns an array of the requested size whose slots are all null.
        @Override
        public FoodLabelKeyInfo[] newArray(int size) {
            Exist.b(Exist.a() ? 1 : 0);
            return new FoodLabelKeyInfo[size];
        }
    };
}
