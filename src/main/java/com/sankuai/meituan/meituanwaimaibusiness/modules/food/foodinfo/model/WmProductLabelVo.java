/*
 * Holds one product label entry (an id, a group id, a sub-attribute and a group name) and moves it
 * between Android components as a Parcel, rebuilt through CREATOR. writeToParcel and the Parcel
 * constructor must keep the same field order, since a Parcel is read by position, not by name.
 * Each constructor and method first asks PatchProxy.isSupport whether to hand the call to
 * PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description :商品标签类别
 */
public class WmProductLabelVo implements Parcelable {
    /**
     * Static hook passed to every PatchProxy check in this class; CREATOR declares its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public int groupId;
    public String subAttr;
    public String groupName;

    public WmProductLabelVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef8abd65167a89be0158876905fc1bf9", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef8abd65167a89be0158876905fc1bf9", new Class[0], Void.TYPE);
        }
    }

    public WmProductLabelVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "8804de1bcc6db3d11e28a34fd9bf04bf", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "8804de1bcc6db3d11e28a34fd9bf04bf", new Class[]{Parcel.class}, Void.TYPE);
        } else {
            // Reads long, int, string, string to match writeToParcel. A label with id 7 and
            // groupId 3 comes back as 7 and 3 only while both sides keep this order.
            id = in.readLong();
            groupId = in.readInt();
            subAttr = in.readString();
            groupName = in.readString();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "b434b851b82f00186478ba1d88ec7d74", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "b434b851b82f00186478ba1d88ec7d74", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
            // Returning skips the writes below, so only the redirected code fills the Parcel.
            return;
        }
        dest.writeLong(id);
        dest.writeInt(groupId);
        dest.writeString(subAttr);
        dest.writeString(groupName);
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    public static final Parcelable.Creator<WmProductLabelVo> CREATOR = new Parcelable.Creator<WmProductLabelVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WmProductLabelVo createFromParcel(Parcel in) {
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "6e055b66b60d8e97d7346ef9d0e42974", 4611686018427387904L, new Class[]{Parcel.class}, WmProductLabelVo.class) ? (WmProductLabelVo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "6e055b66b60d8e97d7346ef9d0e42974", new Class[]{Parcel.class}, WmProductLabelVo.class) : new WmProductLabelVo(in);
        }

        @Override
        public WmProductLabelVo[] newArray(int size) {
            // A new array of nulls, sized for Parcel to fill.
            return new WmProductLabelVo[size];
        }
    };
}
