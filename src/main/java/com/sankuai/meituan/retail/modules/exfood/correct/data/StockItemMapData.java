/*
 * Gathers the editable attributes of one product for correction (brand, category, origin, name,
 * specification, weight and its unit, picture and title), each as its own entity object. The whole
 * set can travel either by Java serialization or as an Android Parcelable. writeToParcel writes
 * the nine entities in a fixed order, and the private Parcel constructor, reached through CREATOR,
 * reads them back in that same order. The getters and setters only read and write the public
 * fields.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.DataEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.PictureDataEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.ProductBrandEntity;
import com.sankuai.meituan.retail.modules.exfood.correct.data.labelitem.ProductCategoryEntity;

import java.io.Serializable;

public class StockItemMapData implements Serializable, Parcelable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ProductBrandEntity productBrand;      //品牌
    public ProductCategoryEntity category;         //种类
    public DataEntity originPlace;           //产地
    public DataEntity productName;          //产品名
    public DataEntity specification;        //规格
    public DataEntity weight;           //毛重/净重
    public DataEntity weightUnit;  // 毛重/净重单位
    public PictureDataEntity picUrl;     //产品图片
    public DataEntity productTitle;    // 产品标题
    /**
     * Four status codes, 0 to 3; no field of this class stores a status, and the parcel format
     * carries none.
     */
    public static final int STATUS_NONE = 0;
    public static final int STATUS_CORRECTING = 1;
    public static final int STATUS_CORRECTED = 2;
    public static final int STATUS_CORRECT_CANNOT = 3;

    static {
        Paladin.record(6977022463801039143L);
    }
    /**
     * The Parcelable contract requires this static field: Android looks it up by name to rebuild
     * instances, so renaming or removing it breaks unparceling.
     */
    public static final Parcelable.Creator<StockItemMapData> CREATOR = new Parcelable.Creator<StockItemMapData>() {
        @Override
        public StockItemMapData createFromParcel(Parcel source) {
            // If a patch is registered in changeQuickRedirect, its result is returned in place of
            // the normal construction below.
            if (PatchProxy.isSupport(new Object[] {source}, this, changeQuickRedirect, false, "eb150fa9d4881f0228fb3e7ee57c1414", 4611686018427387904L)){
                return (StockItemMapData) PatchProxy.accessDispatch(new Object[] {source}, this, changeQuickRedirect, false, "eb150fa9d4881f0228fb3e7ee57c1414");

            }return new StockItemMapData(source);
        }

        @Override
        public StockItemMapData[] newArray(int size) {
            // Returns an array of the requested length with every slot null.
            return new StockItemMapData[size];
        }
    };

    /**
     * Needed because declaring the Parcel constructor removes the implicit default one; every
     * field starts null.
     */
    public StockItemMapData() {
    }

    /**
     * Reads must follow writeToParcel's order exactly: brand, category, origin, name,
     * specification, weight, unit, picture, title. Swapping two lines would give each field the
     * other's data or fail on a class mismatch. Each read passes the entity class's loader so the
     * stored class name can be resolved, and a null written by writeParcelable comes back as null.
     */
    private StockItemMapData(Parcel source) {
        this.productBrand = source.readParcelable(ProductBrandEntity.class.getClassLoader());
        this.category = source.readParcelable(ProductCategoryEntity.class.getClassLoader());
        this.originPlace = source.readParcelable(DataEntity.class.getClassLoader());
        this.productName = source.readParcelable(DataEntity.class.getClassLoader());
        this.specification = source.readParcelable(DataEntity.class.getClassLoader());
        this.weight = source.readParcelable(DataEntity.class.getClassLoader());
        this.weightUnit = source.readParcelable(DataEntity.class.getClassLoader());
        this.picUrl = source.readParcelable(PictureDataEntity.class.getClassLoader());
        this.productTitle = source.readParcelable(DataEntity.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeParcelable stores the entity's class name before its contents and stores a
        // null field as a null marker, so missing attributes survive the round trip.
        dest.writeParcelable(this.productBrand, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.originPlace, flags);
        dest.writeParcelable(this.productName, flags);
        dest.writeParcelable(this.specification, flags);
        dest.writeParcelable(this.weight, flags);
        dest.writeParcelable(this.weightUnit, flags);
        dest.writeParcelable(this.picUrl, flags);
        dest.writeParcelable(this.productTitle, flags);
    }

    public ProductCategoryEntity getCategory() {
        return category;
    }

    public void setCategory(ProductCategoryEntity category) {
        this.category = category;
    }

    public DataEntity getOriginPlace() {
        return originPlace;
    }

    public void setOriginPlace(DataEntity originPlace) {
        this.originPlace = originPlace;
    }

    public DataEntity getProductName() {
        return productName;
    }

    public void setProductName(DataEntity productName) {
        this.productName = productName;
    }

    public DataEntity getSpecification() {
        return specification;
    }

    public void setSpecification(DataEntity specification) {
        this.specification = specification;
    }

    public DataEntity getWeight() {
        return weight;
    }

    public void setWeight(DataEntity weight) {
        this.weight = weight;
    }

    public DataEntity getWeightUnit() {
        return weightUnit;
    }

    public void setWeightUnit(DataEntity weightUnit) {
        this.weightUnit = weightUnit;
    }

    public PictureDataEntity getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(PictureDataEntity picUrl) {
        this.picUrl = picUrl;
    }

    public DataEntity getProductTitle() {
        return productTitle;
    }

    public void setProductTitle(DataEntity productTitle) {
        this.productTitle = productTitle;
    }

    public ProductBrandEntity getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(ProductBrandEntity productBrand) {
        this.productBrand = productBrand;
    }

}
