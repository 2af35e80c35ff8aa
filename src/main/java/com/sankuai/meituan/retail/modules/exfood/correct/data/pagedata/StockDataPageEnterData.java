/*
 * Holds the identifiers and first-seen price passed into the stock entry page, and moves them
 * between components through a Parcel or Java serialization. All five fields are plain strings
 * with getters and setters and no checks, so any of them may be null. writeToParcel and the
 * private Parcel constructor, reached through CREATOR.createFromParcel, must process the fields in
 * one shared order. That order differs from the order in which the fields are declared.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.Serializable;

/**
 * 补录页
 */
public class StockDataPageEnterData implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<StockDataPageEnterData> CREATOR;

    static {
        Paladin.record(-2621587722943889911L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private StockDataPageEnterData createInstance(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab24bdd7f0aca1bc66b5382df88f153a", 4611686018427387904L) ? (StockDataPageEnterData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab24bdd7f0aca1bc66b5382df88f153a") : new StockDataPageEnterData(parcel);
            }

            // If PatchProxy supports the call, the dispatched object is returned; otherwise the
            // Parcel constructor below reads the five strings.
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab24bdd7f0aca1bc66b5382df88f153a", 4611686018427387904L) ? (StockDataPageEnterData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab24bdd7f0aca1bc66b5382df88f153a") : new StockDataPageEnterData(parcel);
            }

            private StockDataPageEnterData[] createArray(int i) {
                return new StockDataPageEnterData[i];
            }

            // Returns an array of the requested length with every slot null.
            public final Object[] newArray(int i) {
                return new StockDataPageEnterData[i];
            }
        };
    }

    /**
     * 新品的入参
     */
    public String newSpId;

    /**
     * 老品的入参
     */
    public String currentSpId;

    public String getFirstPrice() {
        return firstPrice;
    }

    public void setFirstPrice(String firstPrice) {
        this.firstPrice = firstPrice;
    }

    /**
     * 首次进入的价格
     */
    public String firstPrice;

    public String currentSpuId;

    public String currentUpcCode;

    public String getNewSpId() {
        return newSpId;
    }

    public void setNewSpId(String newSpId) {
        this.newSpId = newSpId;
    }

    public String getCurrentSpuId() {
        return currentSpuId;
    }

    public void setCurrentSpuId(String currentSpuId) {
        this.currentSpuId = currentSpuId;
    }

    public String getCurrentUpcCode() {
        return currentUpcCode;
    }

    public void setCurrentUpcCode(String currentUpcCode) {
        this.currentUpcCode = currentUpcCode;
    }

    /**
     * Reads newSpId, currentSpId, currentSpuId, currentUpcCode, then firstPrice, matching
     * writeToParcel. firstPrice comes last even though it is declared earlier. A new field must be
     * added at the same position on both sides. Strings written as null read back as null.
     */
    private StockDataPageEnterData(Parcel in) {
        newSpId = in.readString();
        currentSpId = in.readString();
        currentSpuId = in.readString();
        currentUpcCode = in.readString();
        firstPrice = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Any change to this sequence must be mirrored in the Parcel constructor, or every later
        // string lands in the wrong field.
        dest.writeString(this.newSpId);
        dest.writeString(this.currentSpId);
        dest.writeString(this.currentSpuId);
        dest.writeString(this.currentUpcCode);
        dest.writeString(this.firstPrice);
    }


    public String getCurrentSpId() {
        return currentSpId;
    }

    public void setCurrentSpId(String currentSpId) {
        this.currentSpId = currentSpId;
    }

    /**
     * Public no-argument constructor that leaves all five fields null; callers fill them through
     * setters or the public fields before parcelling.
     */
    public StockDataPageEnterData() {
    }
}
