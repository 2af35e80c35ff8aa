/*
 * Holds fold data as three ints (a template id, a date value and a count) plus a local flag for
 * whether the fold is collapsed, and passes it between components as a Parcelable. The three ints
 * are written and read in the same order. The flag is not written to the parcel, so a copy rebuilt
 * from a Parcel always starts with isClickFold set to false.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

//折叠的实体类
@Keep
public class FoldInfoVo implements Parcelable {
    static {
        Paladin.record(-2675942889952335949L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public int foldTemplateId;
    public int foldDate;
    public int foldCount;

    //该字段用于存储 当前折叠有没有收缩
    public boolean isClickFold = false;

    /**
     * Field order must match writeToParcel exactly; adding a field means adding it at the same
     * position in both methods.
     */
    public FoldInfoVo(Parcel in) {
        foldTemplateId = in.readInt();
        foldDate = in.readInt();
        foldCount = in.readInt();
    }

    /**
     * Returns the accessDispatch result when the PatchProxy check matches, and otherwise a new
     * instance built by the Parcel constructor.
     */
    public static final Creator<FoldInfoVo> CREATOR = new Creator<FoldInfoVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public FoldInfoVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3fe43ffb3a7b5fc40fd2fba6863ba9ea",
                    4611686018427387904L) ? (FoldInfoVo) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "3fe43ffb3a7b5fc40fd2fba6863ba9ea") : new FoldInfoVo(in);
        }

        @Override
        public FoldInfoVo[] newArray(int size) {
            return new FoldInfoVo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(foldTemplateId);
        dest.writeInt(foldDate);
        dest.writeInt(foldCount);
    }
}
