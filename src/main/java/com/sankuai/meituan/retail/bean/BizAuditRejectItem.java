/*
 * Parcelable reject item holding a numeric code, a list of sub-codes and a comment text.
 * writeToParcel and the Parcel constructor both use the order code, sub-code list, comment. The
 * getters return the stored fields directly.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.List;

public class BizAuditRejectItem implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public long code;
    public List<Long> subCodes;
    public String comment;

    public static final Parcelable.Creator<BizAuditRejectItem> CREATOR = new Parcelable.Creator<BizAuditRejectItem>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BizAuditRejectItem createFromParcel(Parcel source) {
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (BizAuditRejectItem) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "");
            } else {
                return new BizAuditRejectItem(source);
            }
        }

        @Override
        public BizAuditRejectItem[] newArray(int size) {
            return new BizAuditRejectItem[size];
        }
    };

    static {
        Paladin.record(4839941232556093227L);
    }

    public BizAuditRejectItem(Parcel source) {
        code = source.readLong();
        // The list is created before readList fills it, so subCodes is non-null after unparceling.
        // A list read with createTypedArrayList, by contrast, can come back null.
        subCodes = new ArrayList<>();
        source.readList(subCodes, Long.class.getClassLoader());
        comment = source.readString();
    }

    public long getCode() {
        return code;
    }

    public List<Long> getSubCodes() {
        return subCodes;
    }

    public String getComment() {
        return comment;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(code);
        // writeList stores each element with a type tag, and readList in the constructor uses that
        // tag to rebuild the Long values.
        dest.writeList(subCodes);
        dest.writeString(comment);
    }
}
