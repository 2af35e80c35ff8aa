// Written for the newer label package from the older modules.food.label.api.FoodLabelKeyInfo (same fields/behaviour, values are wmproductapi FoodLabelValueInfo).
package com.sankuai.wme.label.api;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

/**
 * Node of a label tree that Gson fills and that is passed around as a Parcelable; child holds the
 * next level down. The int flags use 1 for yes and 2 for no, so a field left at 0 reads as no.
 */
@Keep
public class FoodLabelKeyInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A labelId of 0 marks a key built from a value that had no valueId; see isFakeValueInfo.
     */
    @SerializedName(value = "wm_product_lib_tag_id")
    public long labelId;
    @SerializedName(value = "wm_product_lib_tag_name")
    public String labelName;
    @SerializedName(value = "parent_tag_id")
    public long parentId;
    //是否必选
    @SerializedName(value = "is_required")
    public int isRequired;

    //标签输入方式
    @SerializedName(value = "input_type")
    public int inputType;

    /**
     * Fields without SerializedName (level, sequence, charIndex) are matched by Gson under their
     * Java field names.
     */
    public int level;

    //是否是叶子结点 1：是， 2：不是
    @SerializedName(value = "is_leaf")
    public int isLeaf;

    public int sequence;// 排序

    /**
     * Null on keys built by generateFakeValueInfo. A null list comes back as null after a parcel
     * round trip.
     */
    @Nullable
    public ArrayList<FoodLabelKeyInfo> child;

    /**
     * The JSON field "type" is read into this field, and only the value 1 counts as recommended.
     */
    @SerializedName(value = "type")
    public int isRecommend;// 推荐属性

    public String charIndex;

    /**
     * Stores 2 for false, not 0, to match the 1/2 encoding of the other flags.
     */
    public void setIsRequired(boolean isRequired) {
        this.isRequired = isRequired ? 1 : 2;
    }

    public boolean isRequired() {
        // Only 1 means required. Both 0 (never set) and 2 read as optional.
        return isRequired == 1;
    }

    public FoodLabelInputType getInputType() {
        // FoodLabelInputType.fromType decides how the raw int is converted, including codes it
        // does not know.
        return FoodLabelInputType.fromType(inputType);
    }

    public boolean isLeaf() {
        return isLeaf == 1;
    }

    public void setIsLeaf(boolean isLeaf) {
        if (isLeaf) {
            this.isLeaf = 1;
        } else {
            this.isLeaf = 2;
        }
    }

    public boolean isRecomend() {
        return isRecommend == 1;
    }

    public FoodLabelKeyInfo() {
    }

    /**
     * Builds a key node that stands in for a value, so the value can sit in the same tree as real
     * keys. The node has no children and is never required.
     */
    public static FoodLabelKeyInfo generateFakeValueInfo(String name,
                                                         long parentId, long labelId, int level, int sequence, boolean isLeaf) {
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
     * Moves value fields into key slots: value goes to labelName, labelId to parentId, and valueId
     * to labelId. For example, labelId 12, valueId 34 and value "X" give parentId 12, labelId 34
     * and labelName "X". A customized value (valueId 0) therefore yields labelId 0.
     */
    public static FoodLabelKeyInfo generateFakeValueInfo(@NonNull FoodLabelValueInfo valueInfo) {
        return generateFakeValueInfo(valueInfo.value, valueInfo.labelId, valueInfo.valueId, valueInfo.level, valueInfo.sequence, valueInfo.isLeaf());
    }

    /**
     * True for any key whose labelId is 0. That includes a fake built from a customized value, but
     * not a fake built from a value with a nonzero valueId.
     */
    public boolean isFakeValueInfo() {
        return labelId == 0;
    }

    /**
     * Reverses generateFakeValueInfo: parentId goes back to labelId and labelName goes back to
     * value. valueId is always set to 0, so the result reports isCustomized(). categoryId and id
     * stay 0.
     */
    public FoodLabelValueInfo restoreToValueInfo(String name, long parentId) {
        FoodLabelValueInfo valueInfo = new FoodLabelValueInfo();

        valueInfo.labelId = this.parentId;
        valueInfo.labelName = name;
        valueInfo.parentId = parentId;
        valueInfo.valueId = 0;
        valueInfo.value = labelName;
        valueInfo.setIsLeaf(isLeaf());
        valueInfo.level = level;
        valueInfo.sequence = sequence;

        return valueInfo;
    }

    /**
     * Builds a value one level below this key that keeps this key's ids, name and sequence. For
     * example, a key at level 1 gives a value at level 2.
     */
    public FoodLabelValueInfo generateValueInfo(long categoryId, String value, long valueId, boolean isLeaf) {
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
     * Like the overload above, but the value text, valueId, leaf flag and sequence come from
     * param. The key ids and name still come from this node.
     */
    public FoodLabelValueInfo generateValueInfo(long categoryId, FoodLabelKeyInfo param) {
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
     * The roles are swapped here. The result carries value's labelId, labelName and parentId, uses
     * this node's labelId as valueId, and sits at level value.level + 1.
     */
    public FoodLabelValueInfo genCheckedValueInfo(long categoryId, @NonNull FoodLabelKeyInfo value) {
        return value.generateValueInfo(categoryId, this);
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. A change to one side must
     * be made to the other, or every later field shifts.
     */
    public FoodLabelKeyInfo(Parcel in) {
        labelId = in.readLong();
        labelName = in.readString();
        parentId = in.readLong();
        isRequired = in.readInt();
        inputType = in.readInt();
        level = in.readInt();
        isLeaf = in.readInt();
        sequence = in.readInt();
        // Rebuilds the children recursively through CREATOR.
        child = in.createTypedArrayList(CREATOR);
        isRecommend = in.readInt();
        charIndex = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor field for field.
        dest.writeLong(labelId);
        dest.writeString(labelName);
        dest.writeLong(parentId);
        dest.writeInt(isRequired);
        dest.writeInt(inputType);
        dest.writeInt(level);
        dest.writeInt(isLeaf);
        dest.writeInt(sequence);
        dest.writeTypedList(child);
        dest.writeInt(isRecommend);
        dest.writeString(charIndex);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * createFromParcel is also what rebuilds each nested child.
     */
    public static final Creator<FoodLabelKeyInfo> CREATOR = new Creator<FoodLabelKeyInfo>() {

        @Override
        public FoodLabelKeyInfo createFromParcel(Parcel in) {
            return new FoodLabelKeyInfo(in);
        }

        @Override
        public FoodLabelKeyInfo[] newArray(int size) {
            return new FoodLabelKeyInfo[size];
        }
    };
}
