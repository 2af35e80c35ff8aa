/*
 * Carries three text fields through an Android Parcel. writeToParcel writes them, the Parcel
 * constructor reads them back, and CREATOR is the entry point the platform uses to rebuild
 * instances.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class RiskManaVo implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4404297878339690589L);
    }

    public String shortDescribe;
    public String longDescribe;
    public String recoveryTime;

    /**
     * Reads in exactly the order writeToParcel writes: short description, long description, then
     * recovery time. Reordering either side would put text into the wrong field.
     */
    public RiskManaVo(Parcel in) {
        shortDescribe = in.readString();
        longDescribe = in.readString();
        recoveryTime = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(shortDescribe);
        dest.writeString(longDescribe);
        dest.writeString(recoveryTime);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    public static final Creator<RiskManaVo> CREATOR = new Creator<RiskManaVo>() {
        @Override
        public RiskManaVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patch installed on changeQuickRedirect takes over creation; otherwise the Parcel
            // constructor runs.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdc84de48fbbde3186651cee0cc6df90", 4611686018427387904L)) {
                return (RiskManaVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fdc84de48fbbde3186651cee0cc6df90");
            }
            return new RiskManaVo(in);
        }

        @Override
        public RiskManaVo[] newArray(int size) {
            return new RiskManaVo[size];
        }
    };
}
