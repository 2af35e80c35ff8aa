/*
 * Holds the values of one product edit: the product value data, the mode, ids, tag value, and
 * picture and dialog flags. It moves between Android components as a Parcelable. Callers build it
 * with chained setters, each returning this, and read it back with matching getters; the public
 * fields can also be written directly. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Some setters first offer the call to
 * PatchProxy, which can replace them and return its own result.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.product.model.TagValue;

/**
 * 编辑商品页面数据类
 */
public class EditProductBundle implements Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7050310541522010773L);
    }

    /*
     * 基础数据
     * */
    public RetailEditProductValueData mProductValueData;
    /*
     * 状态
     * */
    public int mMode;
    public int newType;
    public long mSpId;
    public long mProductId;
    public TagValue mTagValue;
    public long beginTime;
    /**
     * These defaults apply only to a bundle built with the no-argument constructor. A bundle
     * rebuilt from a Parcel gets every field overwritten with what was written.
     */
    public boolean mUpcStatus = false;
    public int seedRelevanceType = 0;
    public int mIsSaveCorrectMsg = 0;
    /**
     * Defaults to -1, while every other int field here starts at 0.
     */
    public int picType = -1;
    public String picNameStr;
    /**
     * Starts true, so a fresh bundle has this flag set until setShowValidDialog(false) is called.
     */
    public boolean isShowValidDialog = true;
    public boolean isHasPicBad = false;
    public int countPicScaleOne = 0;
    public int countPicScaleFour = 0;
    public boolean isShowKeyBoard = false;

    public EditProductBundle() {
    }

    public EditProductBundle(Parcel in) {
        // Every field below is overwritten from the Parcel, so the field defaults play no part in
        // a restored bundle.
        this();
        // A nested Parcelable needs its own class's loader to be found when it is unparcelled. A
        // null written by writeParcelable comes back as null.
        mProductValueData = in.readParcelable(RetailEditProductValueData.class.getClassLoader());
        mMode = in.readInt();
        newType = in.readInt();
        mSpId = in.readLong();
        mProductId = in.readLong();
        mTagValue = in.readParcelable(TagValue.class.getClassLoader());
        beginTime = in.readLong();
        // Booleans travel as single bytes: writeToParcel writes 1 or 0, and any non-zero byte
        // reads back as true.
        mUpcStatus = in.readByte() != 0;
        seedRelevanceType = in.readInt();
        mIsSaveCorrectMsg = in.readInt();
        picType = in.readInt();
        picNameStr = in.readString();
        isShowValidDialog = in.readByte() != 0;
        isHasPicBad = in.readByte() != 0;
        countPicScaleOne = in.readInt();
        countPicScaleFour = in.readInt();
        isShowKeyBoard = in.readByte() != 0;
    }

    public static final Creator<EditProductBundle> CREATOR = new Creator<EditProductBundle>() {
        @Override
        public EditProductBundle createFromParcel(Parcel in) {
            return new EditProductBundle(in);
        }

        @Override
        public EditProductBundle[] newArray(int size) {
            return new EditProductBundle[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 without consulting the describeContents of the nested Parcelables.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The flags are passed on to both nested Parcelables. The sequence that follows is the
        // wire format and must match the Parcel constructor field for field: product data, mode,
        // newType, spId, productId, tag value, beginTime, then the flags and counters.
        dest.writeParcelable(mProductValueData, flags);
        dest.writeInt(mMode);
        dest.writeInt(newType);
        dest.writeLong(mSpId);
        dest.writeLong(mProductId);
        dest.writeParcelable(mTagValue, flags);
        dest.writeLong(beginTime);
        dest.writeByte((byte) (mUpcStatus ? 1 : 0));
        dest.writeInt(seedRelevanceType);
        dest.writeInt(mIsSaveCorrectMsg);
        dest.writeInt(picType);
        dest.writeString(picNameStr);
        dest.writeByte((byte) (isShowValidDialog ? 1 : 0));
        dest.writeByte((byte) (isHasPicBad ? 1 : 0));
        dest.writeInt(countPicScaleOne);
        dest.writeInt(countPicScaleFour);
        dest.writeByte((byte) (isShowKeyBoard ? 1 : 0));
    }

    public RetailEditProductValueData getProductValueData() {
        return mProductValueData;
    }

    /**
     * Setters return this so calls can be chained, for example new
     * EditProductBundle().setMode(m).setSpId(id). None of the setters validates its argument.
     */
    public EditProductBundle setProductValueData(RetailEditProductValueData mProductValueData) {
        this.mProductValueData = mProductValueData;
        return this;
    }

    public int getMode() {
        return mMode;
    }

    public EditProductBundle setMode(int mode) {
        this.mMode = mode;
        return this;
    }

    public int getNewType() {
        return newType;
    }

    public EditProductBundle setNewType(int newType) {
        this.newType = newType;
        return this;
    }

    public long getSpId() {
        return mSpId;
    }

    public EditProductBundle setSpId(long spId) {
        Object[] objArr = {new Long(spId)};
        ChangeQuickRedirect changeQuickRedirect = EditProductBundle.changeQuickRedirect;
        // If PatchProxy accepts the call, its returned bundle is handed back and mSpId is not set
        // here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05026d9e030cac2c766650040fc9e573", 4611686018427387904L)) {
            return (EditProductBundle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05026d9e030cac2c766650040fc9e573");
        }
        this.mSpId = spId;
        return this;
    }

    public long getProductId() {
        return mProductId;
    }

    public EditProductBundle setProductId(long productId) {
        Object[] objArr = {new Long(productId)};
        ChangeQuickRedirect changeQuickRedirect = EditProductBundle.changeQuickRedirect;
        // Uses the same PatchProxy check as setSpId. On a match the dispatched result is returned
        // and mProductId is left unchanged.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c6f454cb3f7f2b63600f39274f681b06", 4611686018427387904L)) {
            return (EditProductBundle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c6f454cb3f7f2b63600f39274f681b06");
        }
        this.mProductId = productId;
        return this;
    }

    public TagValue getTagValue() {
        return mTagValue;
    }

    public EditProductBundle setTagValue(TagValue tagValue) {
        this.mTagValue = tagValue;
        return this;
    }

    public long getBeginTime() {
        return beginTime;
    }

    public EditProductBundle setBeginTime(long beginTime) {
        Object[] objArr = {new Long(beginTime)};
        ChangeQuickRedirect changeQuickRedirect = EditProductBundle.changeQuickRedirect;
        // On a PatchProxy match, the stored beginTime stays as it was and the dispatched bundle is
        // returned instead of this.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ef59496e659d2846ff914a32615fcfa5", 4611686018427387904L)) {
            return (EditProductBundle) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ef59496e659d2846ff914a32615fcfa5");
        }
        this.beginTime = beginTime;
        return this;
    }

    public boolean isUpcStatus() {
        return mUpcStatus;
    }

    public EditProductBundle setUpcStatus(boolean upcStatus) {
        this.mUpcStatus = upcStatus;
        return this;
    }

    public int getSeedRelevanceType() {
        return seedRelevanceType;
    }

    public EditProductBundle setSeedRelevanceType(int seedRelevanceType) {
        this.seedRelevanceType = seedRelevanceType;
        return this;
    }

    public int getIsSaveCorrectMsg() {
        return mIsSaveCorrectMsg;
    }

    public EditProductBundle setIsSaveCorrectMsg(int isSaveCorrectMsg) {
        this.mIsSaveCorrectMsg = isSaveCorrectMsg;
        return this;
    }

    public int getPicType() {
        return picType;
    }

    public EditProductBundle setPicType(int picType) {
        this.picType = picType;
        return this;
    }

    public String getPicNameStr() {
        return picNameStr;
    }

    public EditProductBundle setPicNameStr(String picNameStr) {
        this.picNameStr = picNameStr;
        return this;
    }

    public boolean isShowValidDialog() {
        return isShowValidDialog;
    }

    public EditProductBundle setShowValidDialog(boolean showValidDialog) {
        isShowValidDialog = showValidDialog;
        return this;
    }

    public boolean isHasPicBad() {
        return isHasPicBad;
    }

    public EditProductBundle setHasPicBad(boolean hasPicBad) {
        isHasPicBad = hasPicBad;
        return this;
    }

    public int getCountPicScaleOne() {
        return countPicScaleOne;
    }

    public EditProductBundle setCountPicScaleOne(int countPicScaleOne) {
        this.countPicScaleOne = countPicScaleOne;
        return this;
    }

    public int getCountPicScaleFour() {
        return countPicScaleFour;
    }

    public EditProductBundle setCountPicScaleFour(int countPicScaleFour) {
        this.countPicScaleFour = countPicScaleFour;
        return this;
    }

    public boolean isShowKeyBoard() {
        return isShowKeyBoard;
    }

    /**
     * Like the other boolean flags, this one is parcelled as a single byte, and it is in last
     * position, so a new field must go after it on both sides.
     */
    public EditProductBundle setShowKeyBoard(boolean showKeyBoard) {
        isShowKeyBoard = showKeyBoard;
        return this;
    }
}
