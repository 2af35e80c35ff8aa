/*
 * Holds four integer counters for the product selection screens and can be passed in a Parcel. The
 * values are a product total, a choice limit, a stock product total and a suggested stock number.
 * All four are written and read as ints in one fixed order, and the no-argument constructor leaves
 * each at 0.
 */
package com.sankuai.meituan.retail.magiccube.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

@Keep
public class MagicCubeCountBean implements Parcelable {

    static {
        Paladin.record(-3722724430539681502L);
    }

    public int productTotal;
    public int productChoiceLimit;
    public int stockProductTotal;

    public int stockSuggestProductNum;

    /**
     * Leaves every counter at the int default of 0 until it is set.
     */
    public MagicCubeCountBean(){}

    public int getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(int productTotal) {
        this.productTotal = productTotal;
    }

    public int getProductChoiceLimit() {
        return productChoiceLimit;
    }

    public void setProductChoiceLimit(int productChoiceLimit) {
        this.productChoiceLimit = productChoiceLimit;
    }

    public int getStockProductTotal() {
        return stockProductTotal;
    }

    public void setStockProductTotal(int stockProductTotal) {
        this.stockProductTotal = stockProductTotal;
    }

    public int getStockSuggestProductNum() {
        return stockSuggestProductNum;
    }

    public void setStockSuggestProductNum(int stockSuggestProductNum) {
        this.stockSuggestProductNum = stockSuggestProductNum;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format. Reordering these writes without also changing the
        // Parcel constructor would swap counters, for example limit and total.
        dest.writeInt(this.productTotal);
        dest.writeInt(this.productChoiceLimit);
        dest.writeInt(this.stockProductTotal);
        dest.writeInt(this.stockSuggestProductNum);
    }

    /**
     * Reads the fields back in the same order they were written, and there is no version or length
     * marker to detect a mismatch.
     */
    public MagicCubeCountBean(Parcel in) {
        this.productTotal = in.readInt();
        this.productChoiceLimit = in.readInt();
        this.stockProductTotal = in.readInt();
        this.stockSuggestProductNum = in.readInt();
    }

    public static final Parcelable.Creator<MagicCubeCountBean> CREATOR = new Parcelable.Creator<MagicCubeCountBean>() {
        @Override
        public MagicCubeCountBean createFromParcel(Parcel source) {
            return new MagicCubeCountBean(source);
        }

        @Override
        public MagicCubeCountBean[] newArray(int size) {
            return new MagicCubeCountBean[size];
        }
    };
}
