/*
 * Holds three texts (a short description, a long description and a recovery time) and moves them
 * through Java serialization or an Android Parcel. The Parcel path writes shortDescribe,
 * longDescribe and recoveryTime in that order, and the Parcel constructor reads them in the same
 * order. CREATOR drives that constructor unless PatchProxy redirects the call. The no-argument
 * constructor leaves all three texts at their empty-string defaults.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class RiskManaVo implements Serializable, Parcelable {
    public static final Creator<RiskManaVo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The empty-string defaults hold for new RiskManaVo(), but the Parcel constructor overwrites
     * them. A field written as null therefore comes back as null rather than empty.
     */
    public String longDescribe = "";
    public String recoveryTime = "";
    public String shortDescribe = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The field order is the parcel layout, and changing it here without the constructor would
        // swap the texts on read.
        parcel.writeString(this.shortDescribe);
        parcel.writeString(this.longDescribe);
        parcel.writeString(this.recoveryTime);
    }

    public RiskManaVo(Parcel parcel) {
        this.shortDescribe = parcel.readString();
        this.longDescribe = parcel.readString();
        this.recoveryTime = parcel.readString();
    }

    public RiskManaVo() {
    }

    static {
        Paladin.record(-7584277821574139959L);
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private RiskManaVo create(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "f7e89c91b9b1477caf1b82e4ed4edaea", 4611686018427387904L)) {
                    return (RiskManaVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "f7e89c91b9b1477caf1b82e4ed4edaea");
                }
                return new RiskManaVo(parcel);
            }

            private RiskManaVo[] createArray(int i) {
                return new RiskManaVo[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new RiskManaVo[i];
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // When PatchProxy.isSupport reports a redirect, the dispatched object replaces the
                // normal path; otherwise a fresh instance is read from the parcel.
                return PatchProxy.isSupport(objArr, this, redirect, false, "f7e89c91b9b1477caf1b82e4ed4edaea", 4611686018427387904L) ? (RiskManaVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "f7e89c91b9b1477caf1b82e4ed4edaea") : new RiskManaVo(parcel);
            }
        };
    }
}
