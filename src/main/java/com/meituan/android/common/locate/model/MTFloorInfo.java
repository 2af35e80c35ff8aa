/*
 * Carries a floor number and a weight and moves them across Android Parcels. writeToParcel writes
 * num and then weight. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order, so the two must always change together.
 */
package com.meituan.android.common.locate.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class MTFloorInfo implements Parcelable {
    public static final Parcelable.Creator<MTFloorInfo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public int num;
    public double weight;

    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The int goes before the double; swapping this order without changing MTFloorInfo(Parcel)
        // would read corrupted values.
        dest.writeInt(this.num);
        dest.writeDouble(this.weight);
    }

    static {
        Paladin.record(4288291171581170466L);
        CREATOR = new Parcelable.Creator<MTFloorInfo>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final MTFloorInfo createFromParcel(Parcel source) {
                Object[] objArr = {source};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "a9b71679fcb8333156648c040f516fbd", 4611686018427387904L)) {
                    return (MTFloorInfo) PatchProxy.accessDispatch(objArr, this, redirect, false, "a9b71679fcb8333156648c040f516fbd");
                }
                return new MTFloorInfo(source);
            }

            @Override
            public final MTFloorInfo[] newArray(int size) {
                // Returns an array of nulls of the requested size, as Parcelable.Creator expects.
                return new MTFloorInfo[size];
            }
        };
    }

    /**
     * Leaves num at 0 and weight at 0.0 until the setters are called.
     */
    public MTFloorInfo() {
    }

    public MTFloorInfo(Parcel in) {
        this.num = in.readInt();
        this.weight = in.readDouble();
    }

    public int getNum() {
        return this.num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public double getWeight() {
        return this.weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }
}
