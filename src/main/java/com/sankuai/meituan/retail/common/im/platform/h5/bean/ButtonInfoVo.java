/*
 * Carries a button's name, link and type between components as a Parcelable. writeToParcel writes
 * the name, the link and then the type, and the Parcel constructor reads them back in that order,
 * so the two must change together. readString returns null for a field written as null.
 */
package com.sankuai.meituan.retail.common.im.platform.h5.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ButtonInfoVo implements Parcelable {
    static {
        Paladin.record(4629708020957516162L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    //按钮名称
    public String buttonName;
    //按钮链接
    public String buttonUrl;
    public int buttonType;

    public ButtonInfoVo(Parcel in) {
        buttonName = in.readString();
        buttonUrl = in.readString();
        buttonType = in.readInt();
    }


    /**
     * Android uses CREATOR to rebuild instances and arrays during unparcelling. It returns the
     * accessDispatch result when the PatchProxy check matches, and otherwise a new instance built
     * from the Parcel.
     */
    public static final Creator<ButtonInfoVo> CREATOR = new Creator<ButtonInfoVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public ButtonInfoVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fa42d5383258f2dd0e7a88ac3e835de0",
                    4611686018427387904L) ? (ButtonInfoVo) PatchProxy.accessDispatch(objArr, this,
                    changeQuickRedirect2, false, "fa42d5383258f2dd0e7a88ac3e835de0") : new ButtonInfoVo(in);
        }

        @Override
        public ButtonInfoVo[] newArray(int size) {
            return new ButtonInfoVo[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(buttonName);
        dest.writeString(buttonUrl);
        dest.writeInt(buttonType);
    }
}
