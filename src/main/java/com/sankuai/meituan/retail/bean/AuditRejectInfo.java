/*
 * Parcelable holder for audit rejection details: a list of business reject items, a suggested
 * category, and two further lists of reject detail objects. Its only constructor reads from a
 * Parcel, and CREATOR calls that constructor. writeToParcel writes the four fields in the same
 * order the constructor reads them.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;

import java.util.List;

public class AuditRejectInfo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Parcel calls createFromParcel to rebuild an instance and newArray to size typed arrays. When
     * PatchProxy reports a patched createFromParcel, that version runs instead.
     */
    public static final Parcelable.Creator<AuditRejectInfo> CREATOR = new Parcelable.Creator<AuditRejectInfo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        public AuditRejectInfo createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (AuditRejectInfo) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "");
            } else {
                return new AuditRejectInfo(source);
            }
        }

        public AuditRejectInfo[] newArray(int size) {
            return new AuditRejectInfo[size];
        }
    };

    public List<BizAuditRejectItem> bizAuditRejectDetails;
    public List<OdinAuditRejectItem> odinAuditRejectDetails;
    public List<OdinAuditRejectDetailVo> complianceAuditRejectDetailVos;
    public CategoryValue bizAuditSuggestCategory;

    static {
        Paladin.record(5462347478917558745L);
    }

    /**
     * Reads must keep the exact order of writeToParcel: list, category, list, list. A list or
     * category written as null comes back null, so values from the getters can be null.
     */
    public AuditRejectInfo(Parcel in) {
        bizAuditRejectDetails = in.createTypedArrayList(BizAuditRejectItem.CREATOR);
        bizAuditSuggestCategory = in.readParcelable(CategoryValue.class.getClassLoader());
        odinAuditRejectDetails = in.createTypedArrayList(OdinAuditRejectItem.CREATOR);
        complianceAuditRejectDetailVos = in.createTypedArrayList(OdinAuditRejectDetailVo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(bizAuditRejectDetails);
        dest.writeParcelable(bizAuditSuggestCategory, flags);
        dest.writeTypedList(odinAuditRejectDetails);
        dest.writeTypedList(complianceAuditRejectDetailVos);
    }

    public List<BizAuditRejectItem> getBizAuditRejectDetails() {
        return bizAuditRejectDetails;
    }

    public CategoryValue getBizAuditSuggestCategory() {
        return bizAuditSuggestCategory;
    }

    @Deprecated
    public List<OdinAuditRejectItem> getOdinAuditRejectDetails() {
        return odinAuditRejectDetails;
    }

    public List<OdinAuditRejectDetailVo> getComplianceAuditRejectDetailVos() {
        return complianceAuditRejectDetailVos;
    }
}
