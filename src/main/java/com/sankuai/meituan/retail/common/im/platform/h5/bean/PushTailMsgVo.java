/*
 * Holds a trailing button's name and link as two strings and makes it Parcelable. writeToParcel
 * writes the name and then the url, and the Parcel constructor reads them back in that order, so
 * any new field must go into both at the same position. Null strings come back as null.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PushTailMsgVo implements Parcelable {
    static {
        Paladin.record(-8998176171926243541L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    //按钮名字
    public String name;
    //按钮链接
    public String url;

    public PushTailMsgVo(Parcel in) {
        name = in.readString();
        url = in.readString();
    }

    /**
     * Returns the accessDispatch result when the PatchProxy check matches, and otherwise a new
     * instance read from the Parcel.
     */
    public static final Creator<PushTailMsgVo> CREATOR = new Creator<PushTailMsgVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PushTailMsgVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1a7e68b82e5e0961aebaf0a72f3385a",
                    4611686018427387904L) ? (PushTailMsgVo) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "a1a7e68b82e5e0961aebaf0a72f3385a") : new PushTailMsgVo(in);
        }

        @Override
        public PushTailMsgVo[] newArray(int size) {
            return new PushTailMsgVo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 signals that no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(url);
    }
}
