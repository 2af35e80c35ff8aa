/*
 * Parcelable ladder box price setting made of a status, a ladder count and a price. The status
 * codes AUTO_LADDER_BOX (1) and NO_LADDER_BOX (2) are declared alongside. The Parcel constructor
 * and writeToParcel share one field order, and CREATOR rebuilds instances from a parcel.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class WmProductLadderBoxPriceVo implements Parcelable {

    public static final int AUTO_LADDER_BOX = 1;

    public static final int NO_LADDER_BOX = 2;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8994005787884879411L);
    }

    /**
     * A default-constructed object has status 0, which matches neither AUTO_LADDER_BOX nor
     * NO_LADDER_BOX.
     */
    public int status;
    public int ladderNum;
    public double ladderPrice;

    /**
     * Reads int, int, double in the order writeToParcel writes them. ladderPrice travels as a full
     * double with no rounding.
     */
    public WmProductLadderBoxPriceVo(Parcel in) {
        status = in.readInt();
        ladderNum = in.readInt();
        ladderPrice = in.readDouble();
    }

    /**
     * No-arg constructor for building a setting in code; all three fields start at zero.
     */
    public WmProductLadderBoxPriceVo() {
    }

    public static final Creator<WmProductLadderBoxPriceVo> CREATOR = new Creator<WmProductLadderBoxPriceVo>() {
        @Override
        public WmProductLadderBoxPriceVo createFromParcel(Parcel in) {
            Object[] objArr = {in};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            // A patch installed on changeQuickRedirect takes over creation; otherwise the Parcel
            // constructor runs.
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34946adc794736359f730cf402147150", 4611686018427387904L)) {
                return (WmProductLadderBoxPriceVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34946adc794736359f730cf402147150");
            }
            return new WmProductLadderBoxPriceVo(in);
        }

        @Override
        public WmProductLadderBoxPriceVo[] newArray(int size) {
            return new WmProductLadderBoxPriceVo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(status);
        dest.writeInt(ladderNum);
        dest.writeDouble(ladderPrice);
    }
}
