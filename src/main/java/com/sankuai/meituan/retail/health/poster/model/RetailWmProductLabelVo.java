/*
 * Carries one product label across Android Parcels. writeToParcel writes the fields as long, int,
 * string, string, and the Parcel constructor reads them back in that same order, because a Parcel
 * is read by position. CREATOR is the hook Android uses to rebuild instances.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RetailWmProductLabelVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7580629988545090039L);
    }

    /**
     * 标签的id
     **/
    public long id;
    /**
     * 标签分组id（一级标签）
     **/
    public int groupId;
    /**
     * 子分组
     */
    public String subAttr;

    /**
     * 分组名称
     */
    public String groupName;

    /**
     * Leaves id and groupId at 0 and both strings null.
     */
    public RetailWmProductLabelVo() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.groupId);
        dest.writeString(this.subAttr);
        dest.writeString(this.groupName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Null strings written by writeToParcel are read back as null.
     */
    public RetailWmProductLabelVo(Parcel in) {
        this.id = in.readLong();
        this.groupId = in.readInt();
        this.subAttr = in.readString();
        this.groupName = in.readString();
    }

    public static final Creator<RetailWmProductLabelVo> CREATOR = new Creator<RetailWmProductLabelVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public RetailWmProductLabelVo createFromParcel(Parcel source) {
            Object[] objArr = {source};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // If PatchProxy.isSupport reports a redirect, the call goes to
            // PatchProxy.accessDispatch and its result is cast; otherwise a new instance is read
            // from the parcel.
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8307e9b73c0fb70b27614d8133daadc3", 4611686018427387904L) ? (RetailWmProductLabelVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8307e9b73c0fb70b27614d8133daadc3") : new RetailWmProductLabelVo(source);
        }

        @Override // android.os.Parcelable.Creator
        public RetailWmProductLabelVo[] newArray(int size) {
            // Returns an array of the given size filled with nulls.
            return new RetailWmProductLabelVo[size];
        }
    };
}
