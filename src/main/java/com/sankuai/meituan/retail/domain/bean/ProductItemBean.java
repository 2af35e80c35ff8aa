/*
 * Holds one product row, either a regular product keyed by id or an sp product keyed by spId, with
 * its picture, spec, weight, UPC code and lock state. Accessors derive display values: getPicture
 * prefers the video cover whenever isVideo finds one, getSku joins weight, weight unit and unit,
 * and the lock checks compare lockStatus against fixed codes. Identity in equals and hashCode
 * rests only on id and spId. The bean crosses component boundaries as a Parcel, with writeToParcel
 * and the Parcel constructor sharing one field order.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Keep;
import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

@Keep
public class ProductItemBean implements Parcelable {

    /**
     * Static hook checked at the top of several methods; when PatchProxy reports support, the work
     * is done by PatchProxy.accessDispatch and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4438046228162214539L);
    }

    /**
     * 非sp商品特有
     */
    public long id;
    /**
     * sp商品特有
     */
    public long spId;
    public String name;
    public String picture;
    public String spec;
    public double weight;
    public String unit;
    public String upcCode;
    /**
     * Gson fills this field from the JSON key weightUint, or from weightUnit when the response
     * uses that key instead.
     */
    @SerializedName(value = "weightUint", alternate = {"weightUnit",})
    public String weightUnit;

    /**
     * 是否存在售卖
     */
    public int isExist;

    //商品锁定类型 0：未锁定；9101 ：SKU超出场景授权范围;9102:缺乏商品属性资质;
    public int lockStatus;//商品锁定类型

    //商品锁定提示文案
    public String lockTips;

    //商品锁定提示信息
    public String lockMsg;

    //商品视频封面地址
    public String videoPicUrl;

    /**
     * Read by isSp and isNotSp; only the exact value 1 counts as set.
     */
    public int isSp;

    public ProductItemBean() {
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsExist(int isExist) {
        this.isExist = isExist;
    }

    public void setPicture(String picture) {
        this.picture = picture;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public void setWeight(double weight) {
        ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Double(weight)}, this, changeQuickRedirect, false, "4b91fefd0fd0f7c519279a812dc361ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Double(weight)}, this, changeQuickRedirect, false, "4b91fefd0fd0f7c519279a812dc361ae");
            return;
        }
        this.weight = weight;
    }

    public void setWeightUnit(String weightUnit) {
        this.weightUnit = weightUnit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setUpcCode(String upcCode) {
        this.upcCode = upcCode;
    }

    public void setLockTips(String lockTips) {
        this.lockTips = lockTips;
    }

    public String getLockMsg() {
        return lockMsg;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public String getPicture() {
        ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88f4ff4003083284f6665c0d7bafe6d1", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88f4ff4003083284f6665c0d7bafe6d1");
        }
        // A non-empty videoPicUrl wins over picture: videoPicUrl "" with picture "a.jpg" gives
        // "a.jpg", while any non-empty videoPicUrl is returned even when picture is also set.
        return isVideo() ? videoPicUrl : picture;
    }

    public boolean isExist() {
        return isExist > 0;
    }

    public boolean isLocked() {
        // Any positive lockStatus counts as locked, which includes the codes 9101 and 9102 tested
        // below.
        return lockStatus > 0;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public boolean beyondSellScope() {
        ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2a46d7746bc75f116763bc2b31bb26b6", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2a46d7746bc75f116763bc2b31bb26b6")).booleanValue();
        }
        // Only the exact code 9101 matches; a bean with another positive code is still locked per
        // isLocked but returns false here.
        return lockStatus == 9101;
    }

    public boolean lackSellQualification() {
        ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0ba11de546edca71886c4e849b21822d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0ba11de546edca71886c4e849b21822d")).booleanValue();
        }
        // Only the exact code 9102 matches, so a product locked for another reason returns false
        // here.
        return lockStatus == 9102;
    }

    public String getLockTips() {
        return lockTips;
    }

    /**
     * 是否为sp商品
     */
    public boolean isSp() {
        // All three conditions must hold: id zero, spId positive and isSp exactly 1. For example
        // id 0, spId 88, isSp 1 gives true, while any nonzero id gives false.
        return id == 0 && spId > 0 && isSp == 1;
    }

    public boolean isNotSp() {
        // Differs from isSp only in the flag test, so with id 0 and spId 88 exactly one of the two
        // is true, and with a nonzero id or a spId of zero both are false.
        return id == 0 && spId > 0 && isSp != 1;
    }

    public boolean isVideo() {
        ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6a560a0feabe359e5e27422ba7bd32c5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6a560a0feabe359e5e27422ba7bd32c5")).booleanValue();
        }
        // TextUtils.isEmpty treats both null and the empty string as no video.
        return !TextUtils.isEmpty(videoPicUrl);
    }

    public String getName() {
        return name;
    }

    public long getId() {
        return id;
    }

    public long getSpId() {
        return spId;
    }

    public int getIsSp() {
        return isSp;
    }

    public String getUpcCode() {
        return upcCode;
    }

    public String getSku() {
        ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98aed561418b6f0413d29b432b2a004f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98aed561418b6f0413d29b432b2a004f");
        }
        // Appends weight, weight unit, a slash, then unit: weight 500.0 with weightUnit "g" and
        // unit "份" gives "500.0g/份". StringBuilder prints the double, so whole numbers keep their
        // ".0", and a null unit shows as the text null.
        StringBuilder sb = new StringBuilder();
        sb.append(weight).append(weightUnit).append("/").append(unit);
        return sb.toString();
    }

    public double getWeight() {
        return weight;
    }

    public String getWeightUnit() {
        return weightUnit;
    }

    public String getSpec() {
        return spec;
    }

    public String getUnit() {
        return unit;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Comparing getClass rather than using instanceof means an instance of a subclass never
        // equals a plain ProductItemBean.
        if (o == null || getClass() != o.getClass()) return false;

        ProductItemBean that = (ProductItemBean) o;

        // Only id and spId decide equality; name, picture, lock state and the other fields are
        // ignored, so two beans with the same ids are equal even when everything else differs.
        if (id != that.id) return false;
        return spId == that.spId;
    }

    @Override
    public int hashCode() {
        // Folds each long into an int by XORing its high and low halves, using the same two fields
        // as equals; id 5 and spId 0 give 5, then 31*5+0 = 155.
        int result = (int) (id ^ (id >>> 32));
        result = 31 * result + (int) (spId ^ (spId >>> 32));
        return result;
    }

    // --------------------------- Parcelable 实现 ---------------------------

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the Parcel constructor exactly; changing one side without the
        // other shifts every later read.
        dest.writeLong(id);
        dest.writeInt(isSp);
        dest.writeLong(spId);
        dest.writeString(name);
        dest.writeString(videoPicUrl);
        dest.writeString(picture);
        dest.writeString(upcCode);
        dest.writeString(spec);
        dest.writeDouble(weight);
        dest.writeString(weightUnit);
        dest.writeString(unit);
        dest.writeInt(isExist);
        dest.writeInt(lockStatus);
        dest.writeString(lockTips);
        dest.writeString(lockMsg);
    }

    /**
     * Reads in the order writeToParcel wrote, so the rebuilt bean gives the same answers from
     * isVideo, isSp and the lock checks as the original.
     */
    public ProductItemBean(Parcel in) {
        id = in.readLong();
        isSp = in.readInt();
        spId = in.readLong();
        name = in.readString();
        videoPicUrl = in.readString();
        picture = in.readString();
        upcCode = in.readString();
        spec = in.readString();
        weight = in.readDouble();
        weightUnit = in.readString();
        unit = in.readString();
        isExist = in.readInt();
        lockStatus = in.readInt();
        lockTips = in.readString();
        lockMsg = in.readString();
    }

    public static final Parcelable.Creator<ProductItemBean> CREATOR = new Parcelable.Creator<ProductItemBean>() {

        @Override
        public ProductItemBean createFromParcel(Parcel source) {
            ChangeQuickRedirect changeQuickRedirect = ProductItemBean.changeQuickRedirect;
            if (PatchProxy.isSupport(new Object[]{source}, this, changeQuickRedirect, false, "dfa741909c452dfcf565d644a3419eb6", 4611686018427387904L)) {
                return (ProductItemBean) PatchProxy.accessDispatch(new Object[]{source}, this, changeQuickRedirect, false, "dfa741909c452dfcf565d644a3419eb6");
            }
            return new ProductItemBean(source);
        }

        @Override
        public ProductItemBean[] newArray(int size) {
            return new ProductItemBean[size];
        }
    };
}
