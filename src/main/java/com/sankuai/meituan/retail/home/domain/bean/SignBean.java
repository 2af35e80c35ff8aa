/*
 * Parcelable holder for a single flag, isShowPop, that defaults to 1.
 */
package com.sankuai.meituan.retail.home.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class SignBean implements Parcelable {
    static {
        Paladin.record(2594736299100225287L);
    }
    public int isShowPop = 1;//是否显示弹窗，1，显示，0，不显示,默认显示


    public SignBean() {
    }

    public SignBean(Parcel parcel) {
        // Reads the one int written by writeToParcel; if fields are added, reads must stay in the
        // same order as writes.
        isShowPop = parcel.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeInt(isShowPop);
    }

    /**
     * Rebuilds a SignBean from a Parcel; newArray returns an array of nulls of the given size.
     */
    public static final Creator<SignBean> CREATOR = new Creator<SignBean>() {
        @Override
        public SignBean createFromParcel(Parcel parcel) {
            return new SignBean(parcel);
        }

        @Override
        public SignBean[] newArray(int i) {
            return new SignBean[i];
        }
    };
}
