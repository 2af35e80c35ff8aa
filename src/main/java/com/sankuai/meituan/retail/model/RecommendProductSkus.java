/*
 * Wraps a list of WmProductSkuVo entries so they travel as one Parcelable. writeToParcel and the
 * Parcel constructor carry only that list, and CREATOR rebuilds it on the reading side.
 */
package com.sankuai.meituan.retail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;

import java.util.List;

public class RecommendProductSkus implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3438129541947521704L);
    }

    public static final Creator<RecommendProductSkus> CREATOR = new Creator<RecommendProductSkus>() {
        @Override
        public RecommendProductSkus createFromParcel(Parcel source) {
            return new RecommendProductSkus(source);
        }

        @Override
        public RecommendProductSkus[] newArray(int size) {
            return new RecommendProductSkus[size];
        }
    };

    public List<WmProductSkuVo> recommendSpecInfoList;

    /**
     * This is the only constructor, so instances come from a Parcel through CREATOR. A null list
     * written as -1 reads back as null, not as an empty list.
     */
    public RecommendProductSkus(Parcel in) {
        this.recommendSpecInfoList = in.createTypedArrayList(WmProductSkuVo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(recommendSpecInfoList);
    }
}
