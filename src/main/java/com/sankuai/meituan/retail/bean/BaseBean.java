/*
 * Parcelable base that carries a single network result code, which defaults to SUCCESS. Its parcel
 * form is just that int, written with writeInt and read back with readInt.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class BaseBean implements Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * 网络请求成功：0
     * 网络请求失败：-1
     */
    public int mNetCode = 0;
    public static final int SUCCESS = 0;
    public static final int NET_ERROR = -1;

    static {
        Paladin.record(492265909902967528L);
    }

    /**
     * Leaves mNetCode at its default of 0, which equals SUCCESS.
     */
    public BaseBean() {
    }

    /**
     * Reads the one int that writeToParcel writes, which keeps the two in step.
     */
    public BaseBean(Parcel in) {
        mNetCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<BaseBean> CREATOR = new Creator<BaseBean>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public BaseBean createFromParcel(Parcel in) {
            if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (BaseBean) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "");
            } else {
                return new BaseBean(in);
            }
        }

        @Override
        public BaseBean[] newArray(int size) {
            return new BaseBean[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mNetCode);
    }
}
