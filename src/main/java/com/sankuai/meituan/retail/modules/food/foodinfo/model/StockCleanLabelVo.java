/*
 * Describes one SKU label by its id, name and labelTime value, and can travel through Java
 * serialization or an Android Parcel. writeToParcel emits skuId, skuName and labelTime, and the
 * Parcel constructor reads them in that exact order, so both sides must change together. CREATOR
 * builds instances through that constructor unless PatchProxy redirects the call. The empty
 * constructor leaves both longs at 0 and the name null.
 */
package com.sankuai.meituan.retail.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

public class StockCleanLabelVo implements Serializable, Parcelable {
    public static final Creator<StockCleanLabelVo> CREATOR;
    public static ChangeQuickRedirect changeQuickRedirect;
    public long labelTime;
    public long skuId;
    public String skuName;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // The two longs sit on either side of the string, and both are 8-byte values. Reading them
        // out of order would silently swap skuId and labelTime without any error.
        parcel.writeLong(this.skuId);
        parcel.writeString(this.skuName);
        parcel.writeLong(this.labelTime);
    }

    public StockCleanLabelVo(Parcel parcel) {
        this.skuId = parcel.readLong();
        this.skuName = parcel.readString();
        this.labelTime = parcel.readLong();
    }

    public StockCleanLabelVo() {
    }

    static {
        Paladin.record(266118169620312983L);
        // createFromParcel and newArray are the two methods the framework calls. Each
        // createFromParcel call checks PatchProxy first and otherwise reads a new instance from
        // the parcel.
        CREATOR = new Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private StockCleanLabelVo create(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "f51d0280b4801e996688cdc5e2a9be85", 4611686018427387904L)) {
                    return (StockCleanLabelVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "f51d0280b4801e996688cdc5e2a9be85");
                }
                return new StockCleanLabelVo(parcel);
            }

            private StockCleanLabelVo[] createArray(int i) {
                return new StockCleanLabelVo[i];
            }

            @Override
            public final Object[] newArray(int i) {
                return new StockCleanLabelVo[i];
            }

            @Override
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = new Object[]{parcel};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, redirect, false, "f51d0280b4801e996688cdc5e2a9be85", 4611686018427387904L) ? (StockCleanLabelVo) PatchProxy.accessDispatch(objArr, this, redirect, false, "f51d0280b4801e996688cdc5e2a9be85") : new StockCleanLabelVo(parcel);
            }
        };
    }
}
