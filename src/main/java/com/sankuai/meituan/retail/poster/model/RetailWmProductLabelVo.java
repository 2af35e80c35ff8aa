/*
 * Parcelable label entry holding a label id, group id, label name and group name. writeToParcel
 * writes the long id, the int groupId and then the two strings, and the Parcel constructor reads
 * them back in the same order. CREATOR rebuilds instances through that constructor, so a field
 * added to one side must be added to the other in the same position.
 */
package com.sankuai.meituan.retail.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductLabelVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3372413297243784528L);
    }
    //标签id
    public long id;
    //分组id
    public int groupId;
    //标签名
    public String subAttr;
    //组名
    public String groupName;

    public RetailWmProductLabelVo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this order in step with the reads in RetailWmProductLabelVo(Parcel); one field out
        // of place shifts every later read.
        dest.writeLong(this.id);
        dest.writeInt(this.groupId);
        dest.writeString(this.subAttr);
        dest.writeString(this.groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public RetailWmProductLabelVo(Parcel in) {
        this.id = in.readLong();
        this.groupId = in.readInt();
        this.subAttr = in.readString();
        this.groupName = in.readString();
    }

    public static final Parcelable.Creator<RetailWmProductLabelVo> CREATOR = new Parcelable.Creator<RetailWmProductLabelVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductLabelVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // When the PatchProxy check supports this call, the dispatched object is returned
            // instead of one read from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3ae90d57f7f7ae26ba30f8c3e6f25d4", 4611686018427387904L) ? (RetailWmProductLabelVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3ae90d57f7f7ae26ba30f8c3e6f25d4") : new RetailWmProductLabelVo(source);
        }

        @Override
        public RetailWmProductLabelVo[] newArray(int size) {
            // The array's elements all start as null; callers fill them.
            return new RetailWmProductLabelVo[size];
        }
    };
}
