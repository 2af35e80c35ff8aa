/*
 * Bundles what an edit page is opened with: mode ints, display strings, a weight-unit list,
 * identifiers, two flags and a request code. It is passed between Android components as a
 * Parcelable or a Serializable. writeToParcel and the private parcel constructor walk the same
 * fifteen fields in one fixed order, which must stay identical on both sides. Four string setters
 * also have a two-argument form that stores the given text but falls back to a default when
 * TextStyleUtils.isEmptyOrNull reports it empty. Like CREATOR, those four run their own body only
 * when no patch redirect is found.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockDataPageEnum;

import java.io.Serializable;
import java.util.List;

public class EditPageEnterData implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int PAGE_WEIGHT = 1;
    public static final int PAGE_PICTURE_ONLY = 2;

    public static final Creator<EditPageEnterData> CREATOR = new Creator<EditPageEnterData>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public EditPageEnterData createFromParcel(Parcel in) {
            Object[] objArr = new Object[]{in};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // If a patch redirect is registered, accessDispatch builds the result and the private
            // constructor is skipped.
            return PatchProxy.isSupport(objArr, this, redirect, false, "921f888cbb0289989e326dd4cc2053ac", 4611686018427387904L) ? (EditPageEnterData) PatchProxy.accessDispatch(objArr, this, redirect, false, "921f888cbb0289989e326dd4cc2053ac") : new EditPageEnterData(in);
        }

        @Override
        public EditPageEnterData[] newArray(int size) {
            return new EditPageEnterData[size];
        }
    };

    static {
        Paladin.record(676802037378792059L);
    }

    /**
     * Defaults to 0 on a fresh instance, which is neither PAGE_WEIGHT (1) nor PAGE_PICTURE_ONLY
     * (2).
     */
    public int pageEnum;

    public int imageUIEnum;

    /**
     * 是否需要额外的上传图片
     */
    public boolean isExtraPictureInNeed;
    /**
     * 是否需要限购
     */
    public boolean isLimitInNeed;

    public String title;

    public String value0;

    public String value1;

    public String extension0;

    public String extension1;

    /**
     * Parceled with writeStringList and rebuilt with createStringArrayList, so the receiver gets a
     * new ArrayList of the same strings, or null if this field was null.
     */
    public List<String> weightUnitList;

    public String limit;

    public String spuId;

    public String upcCode;

    /**
     * Stored as a plain int under the StockDataPageEnum annotation; a fresh instance holds 0.
     */
    @StockDataPageEnum
    public int stockDataPageEnum;

    public int requestCode;

    public EditPageEnterData() {
    }

    /**
     * Reads must follow writeToParcel one for one. For example, reading limit before
     * weightUnitList would misread both and shift every later field. The two booleans arrive as
     * single bytes, and any nonzero byte counts as true.
     */
    private EditPageEnterData(Parcel in) {
        pageEnum = in.readInt();
        imageUIEnum = in.readInt();
        title = in.readString();
        value0 = in.readString();
        value1 = in.readString();
        extension0 = in.readString();
        extension1 = in.readString();
        weightUnitList = in.createStringArrayList();
        limit = in.readString();
        isExtraPictureInNeed = in.readByte() != 0;
        isLimitInNeed = in.readByte() != 0;
        spuId = in.readString();
        upcCode = in.readString();
        stockDataPageEnum = in.readInt();
        requestCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the parcel layout, so a new field has to be added at the same position
        // here and in the parcel constructor.
        dest.writeInt(pageEnum);
        dest.writeInt(imageUIEnum);
        dest.writeString(title);
        dest.writeString(value0);
        dest.writeString(value1);
        dest.writeString(extension0);
        dest.writeString(extension1);
        dest.writeStringList(weightUnitList);
        dest.writeString(limit);
        // Each boolean becomes one byte, 1 for true and 0 for false, which the constructor turns
        // back with a != 0 test.
        dest.writeByte((byte) (isExtraPictureInNeed ? 1 : 0));
        dest.writeByte((byte) (isLimitInNeed ? 1 : 0));
        dest.writeString(spuId);
        dest.writeString(upcCode);
        dest.writeInt(stockDataPageEnum);
        dest.writeInt(requestCode);
    }

    public boolean isExtraPictureInNeed() {
        return isExtraPictureInNeed;
    }

    public void setExtraPictureInNeed(boolean extraPictureInNeed) {
        isExtraPictureInNeed = extraPictureInNeed;
    }

    public boolean isLimitInNeed() {
        return isLimitInNeed;
    }

    public void setLimitInNeed(boolean limitInNeed) {
        isLimitInNeed = limitInNeed;
    }

    public int getImageUIEnum() {
        return imageUIEnum;
    }

    public void setImageUIEnum(int imageUIEnum) {
        this.imageUIEnum = imageUIEnum;
    }

    public int getPageEnum() {
        return pageEnum;
    }

    public void setPageEnum(int pageEnum) {
        this.pageEnum = pageEnum;
    }

    public String getValue0() {
        return value0;
    }

    /**
     * Stores value0, but stores the default instead when TextStyleUtils.isEmptyOrNull reports
     * value0 empty. For example, setValue0(null, "0") leaves value0 as "0", while setValue0("5",
     * "0") keeps "5". The default itself is not checked, so a null default still yields null.
     */
    public void setValue0(String value0, String defaultValue0) {
        Object[] objArr = new Object[2];
        objArr[0] = value0;
        objArr[1] = defaultValue0;
        ChangeQuickRedirect changeQuickRedirect = EditPageEnterData.changeQuickRedirect;
        // When a patch redirect is found, the dispatched call replaces the whole body, and value0
        // is left to whatever the redirect does.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4eeed3051f85b5d4a11bde9e31830424", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4eeed3051f85b5d4a11bde9e31830424");
        } else {
            // Assigned first and overwritten only in the empty case, so the field ends with
            // exactly one of the two arguments.
            this.value0 = value0;
            if (TextStyleUtils.isEmptyOrNull(value0)) {
                this.value0 = defaultValue0;
            }
        }
    }

    public String getValue1() {
        return value1;
    }

    public void setValue1(String value1) {
        this.value1 = value1;
    }

    /**
     * Same fallback rule as the two-argument setValue0, applied to value1.
     */
    public void setValue1(String value1, String defaultValue1) {
        Object[] objArr = new Object[2];
        objArr[0] = value1;
        objArr[1] = defaultValue1;
        ChangeQuickRedirect changeQuickRedirect = EditPageEnterData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fcc09d6c8f5e7b867dee66f22784eaf7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fcc09d6c8f5e7b867dee66f22784eaf7");
        } else {
            this.value1 = value1;
            if (TextStyleUtils.isEmptyOrNull(value1)) {
                this.value1 = defaultValue1;
            }
        }
    }

    public String getExtension1() {
        return extension1;
    }

    public void setExtension1(String extension1) {
        this.extension1 = extension1;
    }


    /**
     * Same fallback rule applied to extension1: setExtension1(null, d) stores d, and any non-empty
     * text is kept as given.
     */
    public void setExtension1(String extension1, String defaultExtension1) {
        Object[] objArr = new Object[2];
        objArr[0] = extension1;
        objArr[1] = defaultExtension1;
        ChangeQuickRedirect changeQuickRedirect = EditPageEnterData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0ee85c4c31b7cf9fd9e6f83a79d4f32c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0ee85c4c31b7cf9fd9e6f83a79d4f32c");
        } else {
            this.extension1 = extension1;
            if (TextStyleUtils.isEmptyOrNull(extension1)) {
                this.extension1 = defaultExtension1;
            }
        }
    }

    public String getExtension0() {
        return extension0;
    }

    /**
     * Same fallback rule for extension0, with its own patch check ahead of the assignment.
     */
    public void setExtension0(String extension0, String defaultExtension0) {
        Object[] objArr = new Object[2];
        objArr[0] = extension0;
        objArr[1] = defaultExtension0;
        ChangeQuickRedirect changeQuickRedirect = EditPageEnterData.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "59984f581e7a5c651b879e1b667e38f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "59984f581e7a5c651b879e1b667e38f0");
        } else {
            this.extension0 = extension0;
            if (TextStyleUtils.isEmptyOrNull(extension0)) {
                this.extension0 = defaultExtension0;
            }
        }
    }

    /**
     * Plain form that stores null or empty text unchanged, with no default and no patch check.
     */
    public void setExtension0(String extension0) {
        this.extension0 = extension0;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Plain counterpart of the two-argument setValue0; the text is stored as given, even when
     * empty or null.
     */
    public void setValue0(String value0) {
        this.value0 = value0;
    }

    public List<String> getWeightUnitList() {
        return weightUnitList;
    }

    /**
     * Keeps the caller's list reference, so changes made to that list afterwards are seen by this
     * object and by any later writeToParcel.
     */
    public void setWeightUnitList(List<String> weightUnitList) {
        this.weightUnitList = weightUnitList;
    }

    public String getLimit() {
        return limit;
    }

    public void setLimit(String limit) {
        this.limit = limit;
    }

    public String getSpuId() {
        return spuId;
    }

    public void setSpuId(String spuId) {
        this.spuId = spuId;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public int getStockDataPageEnum() {
        return stockDataPageEnum;
    }

    public void setStockDataPageEnum(int stockDataPageEnum) {
        this.stockDataPageEnum = stockDataPageEnum;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
