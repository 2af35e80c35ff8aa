/*
 * Carries nine correct* string values for one product, one status int for each of them, and a
 * correction count. It is filled from a WmProductSpuVo by setCorrectDataFromSpu. It can move
 * between Android components as a Parcelable or be written with Java serialization. The Parcel
 * constructor and writeToParcel must stay in lockstep: both use the same field order, and that
 * order is not the declaration order.
 */
package com.sankuai.meituan.retail.modules.exfood.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;

import java.io.Serializable;

public class CorrectData implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5472921549396845191L);
    }

    /**
     * 标准商品信息
     */
    public String correctName;
    public String correctBanner;
    public String correctWeight;
    public String correctWeightUnit;
    public String correctUnit;//计量单位
    public String correctPackage;
    public String correctClassify;
    public String correctPlace;
    public String correctPic;


    /**
     * 校验各个标志位
     */
    public int productNameCorrectStatus;
    /**
     * There is one status int per correct* string. These values are copied and parcelled unchanged
     * and are never read or interpreted in this class.
     */
    public int productBannerCorrectStatus;
    public int productWeightCorrectStatus;
    public int productWeightUnitCorrectStatus;
    public int productUnitCorrectStatus;
    public int productPackageCorrectStatus;
    public int productClassifyCorrectStatus;
    public int productPlaceCorrectStatus;
    public int productPicCorrectStatus;

    /**
     * 被修正次数
     */
    public int productCorrectCount;


    /**
     * Leaves every string null and every int 0 until setCorrectDataFromSpu or direct field writes
     * fill them.
     */
    public CorrectData(){}


    /**
     * Reads values back in exactly the order writeToParcel wrote them. First come the strings,
     * with unit, package, classify and place before weight, weight unit and pic; then the nine
     * statuses; and finally the count. Reordering either side alone would shift every later value
     * into the wrong field.
     */
    public CorrectData(Parcel in) {
        correctName = in.readString();
        correctBanner = in.readString();
        correctUnit = in.readString();
        correctPackage = in.readString();
        correctClassify = in.readString();
        correctPlace = in.readString();
        correctWeight = in.readString();
        correctWeightUnit = in.readString();
        correctPic = in.readString();
        productNameCorrectStatus = in.readInt();
        productBannerCorrectStatus = in.readInt();
        productWeightCorrectStatus = in.readInt();
        productWeightUnitCorrectStatus = in.readInt();
        productUnitCorrectStatus = in.readInt();
        productPackageCorrectStatus = in.readInt();
        productClassifyCorrectStatus = in.readInt();
        productPlaceCorrectStatus = in.readInt();
        productPicCorrectStatus = in.readInt();
        productCorrectCount = in.readInt();
    }

    /**
     * Required by the Parcelable contract; the framework uses it to rebuild single instances and
     * arrays of this type from a Parcel.
     */
    public static final Creator<CorrectData> CREATOR = new Creator<CorrectData>() {
        @Override
        public CorrectData createFromParcel(Parcel in) {
            return new CorrectData(in);
        }

        @Override
        public CorrectData[] newArray(int size) {
            return new CorrectData[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because no field here is a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the wire format. Any new field must be written and read at the same
        // position here and in the Parcel constructor.
        dest.writeString(correctName);
        dest.writeString(correctBanner);
        dest.writeString(correctUnit);
        dest.writeString(correctPackage);
        dest.writeString(correctClassify);
        dest.writeString(correctPlace);
        dest.writeString(correctWeight);
        dest.writeString(correctWeightUnit);
        dest.writeString(correctPic);
        dest.writeInt(productNameCorrectStatus);
        dest.writeInt(productBannerCorrectStatus);
        dest.writeInt(productWeightCorrectStatus);
        dest.writeInt(productWeightUnitCorrectStatus);
        dest.writeInt(productUnitCorrectStatus);
        dest.writeInt(productPackageCorrectStatus);
        dest.writeInt(productClassifyCorrectStatus);
        dest.writeInt(productPlaceCorrectStatus);
        dest.writeInt(productPicCorrectStatus);
        dest.writeInt(productCorrectCount);
    }

    public void setCorrectDataFromSpu(WmProductSpuVo wmProductSpuVo){
        Object[] objArr = {wmProductSpuVo};
        ChangeQuickRedirect changeQuickRedirect = CorrectData.changeQuickRedirect;
        // When PatchProxy accepts the call, the copy below does not run and this object keeps its
        // current values.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a72790e3e0cfdea46ad1dcf104875d68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a72790e3e0cfdea46ad1dcf104875d68");
            return;
        }
        // A null source leaves the current values untouched rather than clearing them.
        if(wmProductSpuVo == null){
            return;
        }
        // All nineteen fields are overwritten, so earlier values, including the count, are
        // replaced rather than merged.
        this.correctName = wmProductSpuVo.correctName;
        this.correctBanner = wmProductSpuVo.correctBanner;
        this.correctUnit = wmProductSpuVo.correctUnit;
        this.correctPackage = wmProductSpuVo.correctPackage;
        this.correctClassify = wmProductSpuVo.correctClassify;
        this.correctPlace = wmProductSpuVo.correctPlace;
        this.correctWeight = wmProductSpuVo.correctWeight;
        this.correctWeightUnit = wmProductSpuVo.correctWeightUnit;
        this.correctPic = wmProductSpuVo.correctPic;
        this.productNameCorrectStatus = wmProductSpuVo.productNameCorrectStatus;
        this.productBannerCorrectStatus = wmProductSpuVo.productBannerCorrectStatus;
        this.productWeightCorrectStatus = wmProductSpuVo.productWeightCorrectStatus;
        this.productWeightUnitCorrectStatus = wmProductSpuVo.productWeightUnitCorrectStatus;
        this.productUnitCorrectStatus = wmProductSpuVo.productUnitCorrectStatus;
        this.productPackageCorrectStatus = wmProductSpuVo.productPackageCorrectStatus;
        this.productClassifyCorrectStatus = wmProductSpuVo.productClassifyCorrectStatus;
        this.productPlaceCorrectStatus = wmProductSpuVo.productPlaceCorrectStatus;
        this.productPicCorrectStatus = wmProductSpuVo.productPicCorrectStatus;
        this.productCorrectCount = wmProductSpuVo.productCorrectCount;
    }
}
