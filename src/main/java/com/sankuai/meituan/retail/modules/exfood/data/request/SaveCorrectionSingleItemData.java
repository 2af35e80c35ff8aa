/*
 * Holds one correction record made entirely of strings. For each product attribute there is a mNew
 * value and a mPic value, plus a new weight unit and the item's spId, id and upcCode. Every field
 * is public and starts null, and the accessors only read and write them, with no checks.
 */
package com.sankuai.meituan.retail.modules.exfood.data.request;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class SaveCorrectionSingleItemData implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields come in pairs: mNewName with mPicName, mNewBrand with mPicBrand, and so on
     * through mNewPic with mPicPic.
     */
    public String mNewName;
    public String mPicName;
    public String mNewBrand;
    public String mPicBrand;
    public String mNewWeight;
    public String mPicWeight;
    public String mNewUnit;
    public String mPicUnit;
    /**
     * mNewWeightUnit is the only attribute field with no mPic counterpart.
     */
    public String mNewWeightUnit;
    public String mNewSpec;
    public String mPicSpec;
    public String mNewAddress;
    public String mPicAddress;
    public String mNewClassify;
    public String mPicClassify;
    public String mNewPic;
    public String mPicPic;
    /**
     * spId, id and upcCode are strings here, unlike the long spId in GetSpuBySpIdReqData.
     */
    public String spId;
    public String id;
    public String upcCode;

    static {
        Paladin.record(3907284880086786092L);
    }

    public String getNewName() {
        return mNewName;
    }

    public void setNewName(String newName) {
        mNewName = newName;
    }

    public String getPicName() {
        return mPicName;
    }

    public void setPicName(String picName) {
        mPicName = picName;
    }

    /**
     * Accessor names drop the m prefix, and this pair also adds Name. getNewBrandName and
     * setNewBrandName work on mNewBrand, while getPicBrand keeps the plain form.
     */
    public String getNewBrandName() {
        return mNewBrand;
    }

    public void setNewBrandName(String newBrand) {
        mNewBrand = newBrand;
    }

    public String getPicBrand() {
        return mPicBrand;
    }

    public void setPicBrand(String picBrand) {
        mPicBrand = picBrand;
    }

    public String getNewWeight() {
        return mNewWeight;
    }

    public void setNewWeight(String newWeight) {
        mNewWeight = newWeight;
    }

    public String getPicWeight() {
        return mPicWeight;
    }

    public void setPicWeight(String picWeight) {
        mPicWeight = picWeight;
    }

    public String getNewUnit() {
        return mNewUnit;
    }

    public void setNewUnit(String newUnit) {
        mNewUnit = newUnit;
    }

    public String getPicUnit() {
        return mPicUnit;
    }

    public void setPicUnit(String picUnit) {
        mPicUnit = picUnit;
    }

    public String getNewSpec() {
        return mNewSpec;
    }

    public void setNewSpec(String newSpec) {
        mNewSpec = newSpec;
    }

    public String getPicSpec() {
        return mPicSpec;
    }

    public void setPicSpec(String picSpec) {
        mPicSpec = picSpec;
    }

    public String getNewClassify() {
        return mNewClassify;
    }

    public void setNewClassify(String newClassify) {
        mNewClassify = newClassify;
    }

    public String getPicClassify() {
        return mPicClassify;
    }

    public void setPicClassify(String picClassify) {
        mPicClassify = picClassify;
    }

    public String getNewAddress() {
        return mNewAddress;
    }

    public void setNewAddress(String newAddress) {
        mNewAddress = newAddress;
    }

    public String getPicAddress() {
        return mPicAddress;
    }

    public void setPicAddress(String picAddress) {
        mPicAddress = picAddress;
    }

    public String getNewPic() {
        return mNewPic;
    }

    public void setNewPic(String newPic) {
        mNewPic = newPic;
    }

    public String getPicPic() {
        return mPicPic;
    }

    public void setPicPic(String picPic) {
        mPicPic = picPic;
    }

    public String getNewWeightUnit() {
        return mNewWeightUnit;
    }

    public void setNewWeightUnit(String newWeightUnit) {
        mNewWeightUnit = newWeightUnit;
    }

    /**
     * Stored exactly as given, so a numeric id must already be a string, such as 12 passed as
     * "12".
     */
    public String getSpId() {
        return spId;
    }

    public void setSpId(String spId) {
        this.spId = spId;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }
}
