/*
 * Packs a search keyword, an SPU id and two award codes into a Parcelable; selectedItems travels
 * only in memory, since writeToParcel never writes it.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.quickShelf.domain.bean.QuickShelfProduct;

import java.util.ArrayList;

public class MissProductSearchIntentData implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String keyword;
    public long spuId;
    public String awardTypeCode;
    public String awardCode;
    /**
     * Not parceled, so an instance rebuilt from a Parcel has selectedItems null until it is set
     * again.
     */
    public transient ArrayList<QuickShelfProduct> selectedItems;
    public static final Creator<MissProductSearchIntentData> CREATOR = new Creator<MissProductSearchIntentData>() {
        @Override
        public MissProductSearchIntentData createFromParcel(Parcel in) {
            return new MissProductSearchIntentData(in);
        }

        @Override
        public MissProductSearchIntentData[] newArray(int size) {
            return new MissProductSearchIntentData[size];
        }
    };

    static {
        Paladin.record(-1338925913142361028L);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, long, string, string; the Parcel constructor reads in exactly this
        // order, so adding a field means changing both.
        dest.writeString(keyword);
        dest.writeLong(spuId);
        dest.writeString(awardTypeCode);
        dest.writeString(awardCode);
    }

    /**
     * The no-argument constructor leaves keyword and both codes null and spuId 0, for callers to
     * fill.
     */
    public MissProductSearchIntentData() {
    }

    public MissProductSearchIntentData(Parcel in) {
        keyword = in.readString();
        spuId = in.readLong();
        awardTypeCode = in.readString();
        awardCode = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
