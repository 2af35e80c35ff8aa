/*
 * Carries the highest, lowest and current suggested sale price as three doubles, and can be passed
 * either through Java serialization or through an Android Parcel. The parcel constructor reads the
 * fields in exactly the order writeToParcel writes them: max, then min, then sug.
 */
package com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

/**
 * 推荐售价
 */

public class SugSkuPrice implements Serializable, Parcelable {

    static {
        Paladin.record(4207468432070411495L);
    }

    public static final Parcelable.Creator<SugSkuPrice> CREATOR = new Parcelable.Creator<SugSkuPrice>() {
        public SugSkuPrice createFromParcel(Parcel parcel) {
            return new SugSkuPrice(parcel);
        }

        public SugSkuPrice[] newArray(int i) {
            return new SugSkuPrice[i];
        }
    };

    public double maxPrice;    //最高推荐售价
    public double minPrice;    //最低推荐售价
    public double sugPrice;    //当前推荐售价

    /**
     * Leaves all three prices at 0.0 until the setters or the public fields assign them.
     */
    public SugSkuPrice() {

    }

    public SugSkuPrice(Parcel parcel) {
        // The order must match writeToParcel. The parcel holds only raw doubles, so reading sug
        // before min would silently swap those two prices.
        maxPrice = parcel.readDouble();
        minPrice = parcel.readDouble();
        sugPrice = parcel.readDouble();
    }

    public double getMaxPrice() {
        return maxPrice;
    }

    public void setMaxPrice(double maxPrice) {
        this.maxPrice = maxPrice;
    }

    public double getMinPrice() {
        return minPrice;
    }

    public void setMinPrice(double minPrice) {
        this.minPrice = minPrice;
    }

    public double getSugPrice() {
        return sugPrice;
    }

    public void setSugPrice(double sugPrice) {
        this.sugPrice = sugPrice;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(maxPrice);
        dest.writeDouble(minPrice);
        dest.writeDouble(sugPrice);
    }
}
