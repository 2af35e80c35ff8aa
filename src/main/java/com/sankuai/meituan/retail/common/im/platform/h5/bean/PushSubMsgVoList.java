/*
 * Holds one sub-message's title, icon and content link as three strings and makes it Parcelable.
 * Although the name ends in List, each instance is a single item. The fields are written in the
 * order title, icon, url, and the Parcel constructor reads them back in that order; null strings
 * come back as null.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class PushSubMsgVoList implements Parcelable {
    static {
        Paladin.record(8562256879887679980L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    //消息标题
    public String title;
    //图标
    public String icon;
    //消息内容链接
    public String url;

    public PushSubMsgVoList(Parcel in) {
        title = in.readString();
        icon = in.readString();
        url = in.readString();
    }

    /**
     * Returns the accessDispatch result when the PatchProxy check matches, and otherwise builds
     * the object through the Parcel constructor, so the read order there governs decoding.
     */
    public static final Creator<PushSubMsgVoList> CREATOR = new Creator<PushSubMsgVoList>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public PushSubMsgVoList createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "76f8bf1eb252dc80886b64c130602521",
                    4611686018427387904L) ? (PushSubMsgVoList) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "76f8bf1eb252dc80886b64c130602521") : new PushSubMsgVoList(in);
        }

        @Override
        public PushSubMsgVoList[] newArray(int size) {
            return new PushSubMsgVoList[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because only strings are written and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(icon);
        dest.writeString(url);
    }
}
