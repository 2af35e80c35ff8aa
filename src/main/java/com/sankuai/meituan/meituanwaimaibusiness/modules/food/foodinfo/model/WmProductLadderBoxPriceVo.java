/*
 * Holds a product's ladder box price setting (a status, a ladder count and a price) and moves it
 * between Android components as a Parcel, rebuilt through CREATOR. The Parcel constructor reads
 * int, int, double in the same order writeToParcel writes them, so changing one side alone shifts
 * every later value. Each constructor and method first asks PatchProxy.isSupport whether to hand
 * the call to PatchProxy.accessDispatch instead of running its own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * Description :商品阶梯餐盒费
 */
public class WmProductLadderBoxPriceVo implements Parcelable {
    /**
     * Static hook shared by all instances and checked before each guarded call; the CREATOR has a
     * separate one.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public int status;
    public int ladderNum;
    /**
     * Written and read as a double, so a price such as 1.5 crosses the Parcel exactly as stored.
     */
    public double ladderPrice;
    //自动阶梯计费
    public static final int AUTO_LADDER_BOX = 1;
    //无阶梯计费
    public static final int NO_LADDER_BOX = 2;

    public WmProductLadderBoxPriceVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "67c8d2afe1d19b16c50480ab73aa64bf", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "67c8d2afe1d19b16c50480ab73aa64bf", new Class[0], Void.TYPE);
        }
    }

    public WmProductLadderBoxPriceVo(Parcel in) {
        if (PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "422c8a4cb8b8e67eb80b2d017a336514", 6917529027641081856L, new Class[]{Parcel.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "422c8a4cb8b8e67eb80b2d017a336514", new Class[]{Parcel.class}, Void.TYPE);
        } else {
            // Runs only when the call is not redirected; otherwise the fields are left to the
            // dispatched code.
            status = in.readInt();
            ladderNum = in.readInt();
            ladderPrice = in.readDouble();
        }
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        if (PatchProxy.isSupport(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fb43cd337247666ac476e6f2e0fad1a7", 4611686018427387904L, new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE)) {
            // The write is redirected as a whole, so the else branch below does not run alongside
            // it.
            PatchProxy.accessDispatch(new Object[]{dest, new Integer(flags)}, this, changeQuickRedirect, false, "fb43cd337247666ac476e6f2e0fad1a7", new Class[]{Parcel.class, Integer.TYPE}, Void.TYPE);
        } else {
            dest.writeInt(status);
            dest.writeInt(ladderNum);
            dest.writeDouble(ladderPrice);
        }
    }

    public static final Parcelable.Creator<WmProductLadderBoxPriceVo> CREATOR = new Parcelable.Creator<WmProductLadderBoxPriceVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public WmProductLadderBoxPriceVo createFromParcel(Parcel in) {
            // Builds through the Parcel constructor unless the redirect returns an instance
            // itself.
            return PatchProxy.isSupport(new Object[]{in}, this, changeQuickRedirect, false, "80de28374f384bdd7e09858af73c5113", 4611686018427387904L, new Class[]{Parcel.class}, WmProductLadderBoxPriceVo.class) ? (WmProductLadderBoxPriceVo) PatchProxy.accessDispatch(new Object[]{in}, this, changeQuickRedirect, false, "80de28374f384bdd7e09858af73c5113", new Class[]{Parcel.class}, WmProductLadderBoxPriceVo.class) : new WmProductLadderBoxPriceVo(in);
        }

        @Override
        public WmProductLadderBoxPriceVo[] newArray(int size) {
            // A new array of nulls for Parcel to fill.
            return new WmProductLadderBoxPriceVo[size];
        }
    };
}
