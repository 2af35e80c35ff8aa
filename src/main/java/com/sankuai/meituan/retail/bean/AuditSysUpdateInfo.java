/*
 * Parcelable and Serializable container for one category difference plus a list of category
 * attribute differences. The Parcel constructor and writeToParcel both handle categoryDiff first
 * and the attribute list second, and the two must stay in that order.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;
import java.util.List;

public class AuditSysUpdateInfo implements Parcelable, Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public CategoryDiffInfo categoryDiff;
    public List<CategoryAttrDiffInfo> categoryAttrDiffInfos;

    /**
     * Android uses CREATOR to unparcel this type. newArray returns an array of nulls of the
     * requested size.
     */
    public static final Creator<AuditSysUpdateInfo> CREATOR = new Creator<AuditSysUpdateInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public AuditSysUpdateInfo createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (AuditSysUpdateInfo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "");
            } else {
                return new AuditSysUpdateInfo(in);
            }
        }

        @Override
        public AuditSysUpdateInfo[] newArray(int size) {
            return new AuditSysUpdateInfo[size];
        }
    };

    static {
        Paladin.record(-5283538391129460236L);
    }

    /**
     * readParcelable needs CategoryDiffInfo's class loader to resolve the class name written by
     * writeParcelable. A null categoryDiff or a null list comes back null.
     */
    public AuditSysUpdateInfo(Parcel in) {
        categoryDiff = in.readParcelable(CategoryDiffInfo.class.getClassLoader());
        categoryAttrDiffInfos = in.createTypedArrayList(CategoryAttrDiffInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(categoryDiff, flags);
        dest.writeTypedList(categoryAttrDiffInfos);
    }
}
