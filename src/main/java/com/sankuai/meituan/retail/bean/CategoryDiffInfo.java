/*
 * Parcelable and Serializable pair of CategoryInfo values, origin and result, used as the
 * categoryDiff of AuditSysUpdateInfo. Both are written to the parcel with writeParcelable and read
 * back with readParcelable in the same order.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class CategoryDiffInfo implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategoryInfo origin;
    public CategoryInfo result;

    public static final Creator<CategoryDiffInfo> CREATOR = new Creator<CategoryDiffInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public CategoryDiffInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (CategoryDiffInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "");
            } else {
                return new CategoryDiffInfo(in);
            }
        }

        @Override
        public CategoryDiffInfo[] newArray(int size) {
            return new CategoryDiffInfo[size];
        }
    };

    static {
        Paladin.record(-2494744402756426312L);
    }

    /**
     * Both reads pass CategoryInfo's class loader so the class name stored by writeParcelable can
     * be resolved. A field written as null is read back as null. Order matters: origin is read
     * first, then result.
     */
    public CategoryDiffInfo(Parcel in) {
        origin = in.readParcelable(CategoryInfo.class.getClassLoader());
        result = in.readParcelable(CategoryInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(origin, flags);
        dest.writeParcelable(result, flags);
    }
}
