/*
 * Parcelable label entry with an id, a group id and two strings. writeToParcel and the Parcel
 * constructor must stay in step, and CREATOR rebuilds instances from a parcel. The combo count
 * bounds are declared here as shared constants.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WmProductLabelVo implements Parcelable {

    public static final int MAX_COMBO_COUNT = 9;
    public static final int MIN_COMBO_COUNT = 1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1583202811148042820L);
    }

    public long id;
    public int groupId;
    public String subAttr;
    public String groupName;

    /**
     * Reads long, int, string, string, the exact sequence writeToParcel writes. A mismatch shifts
     * every later value; for example, reading groupId as a long would swallow the start of
     * subAttr.
     */
    public WmProductLabelVo(Parcel in) {
        id = in.readLong();
        groupId = in.readInt();
        subAttr = in.readString();
        groupName = in.readString();
    }

    /**
     * No-arg constructor for building a label in code; numbers start at 0 and strings at null.
     */
    public WmProductLabelVo() {
    }

    public static final Creator<WmProductLabelVo> CREATOR = new Creator<WmProductLabelVo>() {
        @Override
        public WmProductLabelVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patch installed on changeQuickRedirect takes over creation; otherwise the Parcel
            // constructor runs.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a3dae7e9348a759d084e1cb8df88bfd", 4611686018427387904L)) {
                return (WmProductLabelVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a3dae7e9348a759d084e1cb8df88bfd");
            }
            return new WmProductLabelVo(in);
        }

        @Override
        public WmProductLabelVo[] newArray(int size) {
            return new WmProductLabelVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeInt(groupId);
        dest.writeString(subAttr);
        dest.writeString(groupName);
    }


}
