/*
 * Carries the results of the stock entry page back to its caller: correction data, a change map,
 * the product values captured on entry, and two int status codes. writeToParcel writes the three
 * objects with writeParcelable and then the two ints. The private Parcel constructor, reached
 * through CREATOR, reads them back in that same order. Each nested type is itself handled as a
 * Parcelable, so its own write and read code decides how its contents round-trip.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemMapData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;

import java.io.Serializable;

/**
 * 补录页
 */
public class StockDataPageExportData implements Serializable, Parcelable {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final Parcelable.Creator<StockDataPageExportData> CREATOR;

    static {
        Paladin.record(1658235083679505692L);
        CREATOR = new Parcelable.Creator() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private StockDataPageExportData createInstance(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07a4a25c892035db52c22bd1dfcecaf5", 4611686018427387904L) ? (StockDataPageExportData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07a4a25c892035db52c22bd1dfcecaf5") : new StockDataPageExportData(parcel);
            }

            // When PatchProxy supports the call, the dispatched object is returned; otherwise the
            // Parcel constructor rebuilds the instance from the parcel.
            public final Object createFromParcel(Parcel parcel) {
                Object[] objArr = {parcel};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07a4a25c892035db52c22bd1dfcecaf5", 4611686018427387904L) ? (StockDataPageExportData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07a4a25c892035db52c22bd1dfcecaf5") : new StockDataPageExportData(parcel);
            }

            private StockDataPageExportData[] createArray(int i) {
                return new StockDataPageExportData[i];
            }

            // Returns an array of the requested length with every slot null.
            public final Object[] newArray(int i) {
                return new StockDataPageExportData[i];
            }
        };
    }

    /**
     * 纠错数据
     */
    public CorrectData correctData;

    /**
     * 是否充编过数据
     */
    public int saveCorrectStatus;

    /**
     * 是否替换原有数据
     */
    public int replaceWmInfoEnum;

    /**
     * 补录页数据是否发生变更-气泡用
     */
    public StockItemMapData mStockItemMapData;

    /**
     * 进入时的原始数据
     */
    public RetailEditProductValueData productValueData;

    /**
     * Leaves both ints at 0 and the three object fields null until they are set.
     */
    public StockDataPageExportData() {
    }

    /**
     * Reads correctData, mStockItemMapData, productValueData, saveCorrectStatus, then
     * replaceWmInfoEnum, the same order as writeToParcel but not the declaration order. Each
     * nested object is read with its own class's loader so the framework can resolve that class.
     * An object written as null comes back as null.
     */
    private StockDataPageExportData(Parcel in) {
        correctData = in.readParcelable(CorrectData.class.getClassLoader());
        mStockItemMapData = in.readParcelable(StockItemMapData.class.getClassLoader());
        productValueData = in.readParcelable(RetailEditProductValueData.class.getClassLoader());
        saveCorrectStatus = in.readInt();
        replaceWmInfoEnum = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags received here are passed on unchanged to each nested object's write.
        dest.writeParcelable(this.correctData, flags);
        dest.writeParcelable(this.mStockItemMapData, flags);
        dest.writeParcelable(this.productValueData, flags);
        // The ints are written after the objects; moving them before the writeParcelable calls
        // without also changing the constructor would make it read object data as ints.
        dest.writeInt(this.saveCorrectStatus);
        dest.writeInt(this.replaceWmInfoEnum);
    }

    public CorrectData getCorrectData() {
        return correctData;
    }

    public void setCorrectData(CorrectData correctData) {
        this.correctData = correctData;
    }

    public int getSaveCorrectStatus() {
        return saveCorrectStatus;
    }

    public void setSaveCorrectStatus(int saveCorrectStatus) {
        this.saveCorrectStatus = saveCorrectStatus;
    }

    public int getReplaceWmInfoEnum() {
        return replaceWmInfoEnum;
    }

    public void setReplaceWmInfoEnum(int replaceWmInfoEnum) {
        this.replaceWmInfoEnum = replaceWmInfoEnum;
    }

    public StockItemMapData getStockItemMapData() {
        return mStockItemMapData;
    }

    /**
     * Stores the given reference without copying it, so later changes the caller makes to that
     * object show up here and in anything parcelled afterwards.
     */
    public void setStockItemMapData(StockItemMapData stockItemMapData) {
        mStockItemMapData = stockItemMapData;
    }

    public RetailEditProductValueData getProductValueData() {
        return productValueData;
    }

    public void setProductValueData(RetailEditProductValueData productValueData) {
        this.productValueData = productValueData;
    }
}
