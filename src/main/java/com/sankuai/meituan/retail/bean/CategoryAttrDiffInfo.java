/*
 * Parcelable and Serializable record of a change to one category attribute. It holds an operation
 * type, the attribute's id and name, and two lists of attribute values named origin and result.
 * The Parcel constructor reads in exactly the order writeToParcel writes: opType, attrId,
 * attrName, origin, result.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class CategoryAttrDiffInfo implements Parcelable, Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public long opType;
    public String attrId;
    public String attrName;
    public List<SpCategoryAttrValueVo> origin;
    public List<SpCategoryAttrValueVo> result;

    public static final Creator<CategoryAttrDiffInfo> CREATOR = new Creator<CategoryAttrDiffInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CategoryAttrDiffInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (CategoryAttrDiffInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "");
            } else {
                return new CategoryAttrDiffInfo(in);
            }
        }

        @Override
        public CategoryAttrDiffInfo[] newArray(int size) {
            return new CategoryAttrDiffInfo[size];
        }
    };

    static {
        Paladin.record(-7973166653239719253L);
    }

    /**
     * Parcel keeps no field names, so changing the order of any two reads would misread the
     * stream. For example, reading attrName before attrId would swap the two strings. Either list
     * comes back null if it was written as null.
     */
    public CategoryAttrDiffInfo(Parcel in) {
        opType = in.readLong();
        attrId = in.readString();
        attrName = in.readString();
        origin = in.createTypedArrayList(SpCategoryAttrValueVo.CREATOR);
        result = in.createTypedArrayList(SpCategoryAttrValueVo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(opType);
        dest.writeString(attrId);
        dest.writeString(attrName);
        dest.writeTypedList(origin);
        dest.writeTypedList(result);
    }
}
