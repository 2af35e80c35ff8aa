/*
 * Holds one product record as a mutable bag of public fields that Android components pass to each
 * other through Parcelable. The product carries its SKU list, pictures, labels, tag placement and
 * a set of correction fields. The Parcel constructor and writeToParcel must read and write the
 * same fields in the same order, because the parcel carries no field names. Equality and hashing
 * use id alone. Helper methods turn the one- or two-level tag placement into a tag object and
 * back, copy or reset the correction fields, and summarize pictures and SKU prices for display.
 */
package com.sankuai.meituan.retail.health.poster.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.RiskManaVo;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RetailWmProductSpuVo implements Cloneable, Parcelable {

    /**
     * Values for sellStatus; a new instance starts at SALES_STATUS_ENALBLE (0) through the field
     * initializer.
     */
    public static final int SALES_STATUS_ENALBLE = 0;
    public static final int SALES_STATUS_STOP = 1;
    public static final int SALES_STATUS_AUDIT = 2;

    public static final int OFF_SELL_TPE = 1;
    public static final int NOT_IN_RECYCLE_BIN = 1;
    public static final int IN_RECYCLE_BIN = 0;

    public static final int RISK_OFF_SELL = 1;

    /**
     * When level equals this value, secondTagId and secondTagName hold the product's own tag and
     * tagId and tagName hold its parent; toTagVo, addTagVoToSpuVo and getValidTagID all branch on
     * it.
     */
    public static final int SECONDARY_LEVEL = 3;

    public static final int REATIL_ISINCOMPLETE = 1;

    /**
     * The guarded methods below pass this static field to PatchProxy.isSupport and
     * PatchProxy.accessDispatch before they run their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public long id;
    public String name;
    public long tagId;
    public String tagName;
    public double price;//指导价,单位元

    /**
     * newEmptySpuVo seeds this list with one empty SKU. isMultipleSku counts its entries,
     * getMultiSkuPriceStr scans their prices, and clearCorrection blanks the upcCode of the first
     * one.
     */
    public List<WmProductSkuVo> wmProductSkuVos;
    public List<RetailWmProductLabelVo> wmProductLabelVos;
    public List<RetailWmProductSpuAttrVo> wmProductSpuAttrVos;

    public String unit;
    public int minOrderCount;
    public int sellStatus = SALES_STATUS_ENALBLE;
    public int offSellType; //下线类型
    public String description;
    /**
     * Only the first picture is read, by getPicUrl and getLargePicUrl.
     */
    public List<RetailWmProductPicVo> wmProductPicVos;
    public RiskManaVo riskManaVo;//风险管理信息
    public String shippingTimeX;//安心赔时间
    public double discountPrice;//组合商品优惠金额

    public long secondTagId;
    public String secondTagName;
    /**
     * addTagVoToSpuVo sets this to the tag's level plus one, so a level-2 tag gives 3
     * (SECONDARY_LEVEL) and a level-1 tag gives 2.
     */
    public long level;
    public boolean isChecked;//选中状态

    //食安库
    public String upcCode; //条形码(只取第一个sku的条形码)
    public long brandId;
    public String brandName;
    public String originPlace;
    public long spTagId;
    public String spName;
    public int isIncomplete;
    public int spuStatus;
    public int isAutoGrab;
    public String categoryName;//spu所属的类目名称
    public String flavor;
    public long brandOuterId;//品牌的外部Id
    public int sourceType;
    public int isSp;
    public long spId;

    public int categoryLevel;//类目等级
    public String categoryNamePath;//类目名称路径
    public String categoryIdPath;//类目ID路径
    public long categoryParentId;//父类目ID
    public int categoryIsLeaf;//是否是叶子类目
    public String correctName;//商品名称
    public String correctBanner;//商品品牌
    public String correctUnit;//商品规格
    public String correctPackage;//商品包装
    public String correctClassify;//商品分类
    public String correctPlace;//商品产地
    public String correctWeight;//商品重量
    public String correctPic;//商品图片
    public int productNameCorrectStatus;//商品名称是否纠错
    public int productBannerCorrectStatus;//品牌商是否是纠错
    public int productWeightCorrectStatus;//重量是否纠错
    public int productUnitCorrectStatus;//规格是否纠错
    public int productPackageCorrectStatus;//包装是否纠错
    public int productClassifyCorrectStatus;//类目是否纠错
    public int productPlaceCorrectStatus;//产地是否纠错
    public int productPicCorrectStatus, productCorrectCount;//图片是否纠错、纠错次数
    public boolean isRecommendSpu;
    public double skuMaxPrice;
    public boolean needBindTag = false;
    public boolean allSoldOut;
    public boolean someSoldOut;
    public long category_id;

    /**
     * monthSale, stock and properties_values are the only fields that writeToParcel and the Parcel
     * constructor leave out, so after a parcel round trip these three are null; monthSale and
     * stock are boxed and can also be null before that.
     */
    public Integer monthSale;

    public Integer stock;

    public HashMap<String, ArrayList<RetailFoodLabelValueInfo>> properties_values;

    public ArrayList<RetailFoodLabelValueInfo> customPropertiesValues;

    public RetailWmProductVideo wmProductVideo;//商品视频

    public long wmProductVideoId;//商品视频

    public int productSpecialSug;

    public ArrayList<RetailWmProductPropertiesValue> labelValues;

    public ArrayList<RetailWmProductSearchTermVo> searchTerms;


    /**
     * Leaves every list and object field null; newEmptySpuVo returns an instance with its lists
     * already created.
     */
    public RetailWmProductSpuVo() {

    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, so a field added to one method
     * must go in the same position in the other, or every later field reads the wrong bytes. A
     * list written as null comes back as null from createTypedArrayList.
     */
    public RetailWmProductSpuVo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        tagId = in.readLong();
        tagName = in.readString();
        price = in.readDouble();
        wmProductSkuVos = in.createTypedArrayList(WmProductSkuVo.CREATOR);
        wmProductLabelVos = in.createTypedArrayList(RetailWmProductLabelVo.CREATOR);
        wmProductSpuAttrVos = in.createTypedArrayList(RetailWmProductSpuAttrVo.CREATOR);
        unit = in.readString();
        minOrderCount = in.readInt();
        sellStatus = in.readInt();
        offSellType = in.readInt();
        description = in.readString();
        wmProductPicVos = in.createTypedArrayList(RetailWmProductPicVo.CREATOR);
        // Uses the nested type's class loader so that readParcelable can find the class while it
        // rebuilds the object.
        riskManaVo = in.readParcelable(RiskManaVo.class.getClassLoader());
        shippingTimeX = in.readString();
        discountPrice = in.readDouble();
        secondTagId = in.readLong();
        secondTagName = in.readString();
        level = in.readLong();
        // Booleans travel as one byte: writeToParcel writes 1 or 0, and here any nonzero byte
        // reads as true.
        isChecked = in.readByte() != 0;
        upcCode = in.readString();
        brandId = in.readLong();
        brandName = in.readString();
        originPlace = in.readString();
        spTagId = in.readLong();
        spName = in.readString();
        isIncomplete = in.readInt();
        spuStatus = in.readInt();
        isAutoGrab = in.readInt();
        categoryName = in.readString();
        flavor = in.readString();
        brandOuterId = in.readLong();
        sourceType = in.readInt();
        isSp = in.readInt();
        spId = in.readLong();
        categoryLevel = in.readInt();
        categoryNamePath = in.readString();
        categoryIdPath = in.readString();
        categoryParentId = in.readLong();
        categoryIsLeaf = in.readInt();

        correctName = in.readString();
        correctBanner = in.readString();
        correctUnit = in.readString();
        correctPackage = in.readString();
        correctClassify = in.readString();
        correctPlace = in.readString();
        correctWeight = in.readString();
        correctPic = in.readString();
        productNameCorrectStatus = in.readInt();
        productBannerCorrectStatus = in.readInt();
        productWeightCorrectStatus = in.readInt();
        productUnitCorrectStatus = in.readInt();
        productPackageCorrectStatus = in.readInt();
        productClassifyCorrectStatus = in.readInt();
        productPlaceCorrectStatus = in.readInt();
        productPicCorrectStatus = in.readInt();
        productCorrectCount = in.readInt();

        isRecommendSpu = in.readByte() != 0;
        skuMaxPrice = in.readDouble();
        needBindTag = in.readByte() != 0;
        allSoldOut = in.readByte() != 0;
        someSoldOut = in.readByte() != 0;
        category_id = in.readLong();
        customPropertiesValues = in.createTypedArrayList(RetailFoodLabelValueInfo.CREATOR);
        wmProductVideo = in.readParcelable(RetailWmProductVideo.class.getClassLoader());
        wmProductVideoId = in.readLong();
        productSpecialSug = in.readInt();
        labelValues = in.createTypedArrayList(RetailWmProductPropertiesValue.CREATOR);
        searchTerms = in.createTypedArrayList(RetailWmProductSearchTermVo.CREATOR);
    }

    /**
     * Only id is compared, so two instances with the same id but different names, prices or SKUs
     * are equal. The getClass check means an instance of a subclass never equals an instance of
     * this class.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RetailWmProductSpuVo wmProductSpuVo = (RetailWmProductSpuVo) o;
        return id == wmProductSpuVo.id;
    }

    /**
     * Built from id alone, like equals, so equal objects hash alike. For id 5 this gives 31 + 5 =
     * 36. For id 2^32, id ^ (id >>> 32) is 0x100000001, which casts to int 1, giving 32.
     */
    @Override
    public int hashCode() {
        return 31 + (int) (id ^ (id >>> 32));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes in the same order that the Parcel constructor reads. flags is passed on to the nested
     * riskManaVo and wmProductVideo so they are written under the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(tagId);
        dest.writeString(tagName);
        dest.writeDouble(price);
        dest.writeTypedList(wmProductSkuVos);
        dest.writeTypedList(wmProductLabelVos);
        dest.writeTypedList(wmProductSpuAttrVos);
        dest.writeString(unit);
        dest.writeInt(minOrderCount);
        dest.writeInt(sellStatus);
        dest.writeInt(offSellType);
        dest.writeString(description);
        dest.writeTypedList(wmProductPicVos);
        dest.writeParcelable(riskManaVo, flags);
        dest.writeString(shippingTimeX);
        dest.writeDouble(discountPrice);
        dest.writeLong(secondTagId);
        dest.writeString(secondTagName);
        dest.writeLong(level);
        dest.writeByte(isChecked ? (byte) 1 : (byte) 0);
        dest.writeString(upcCode);
        dest.writeLong(brandId);
        dest.writeString(brandName);
        dest.writeString(originPlace);
        dest.writeLong(spTagId);
        dest.writeString(spName);
        dest.writeInt(isIncomplete);
        dest.writeInt(spuStatus);
        dest.writeInt(isAutoGrab);
        dest.writeString(categoryName);
        dest.writeString(flavor);
        dest.writeLong(brandOuterId);
        dest.writeInt(sourceType);
        dest.writeInt(isSp);
        dest.writeLong(spId);
        dest.writeInt(categoryLevel);
        dest.writeString(categoryNamePath);
        dest.writeString(categoryIdPath);
        dest.writeLong(categoryParentId);
        dest.writeInt(categoryIsLeaf);

        dest.writeString(correctName);
        dest.writeString(correctBanner);
        dest.writeString(correctUnit);
        dest.writeString(correctPackage);
        dest.writeString(correctClassify);
        dest.writeString(correctPlace);
        dest.writeString(correctWeight);
        dest.writeString(correctPic);
        dest.writeInt(productNameCorrectStatus);
        dest.writeInt(productBannerCorrectStatus);
        dest.writeInt(productWeightCorrectStatus);
        dest.writeInt(productUnitCorrectStatus);
        dest.writeInt(productPackageCorrectStatus);
        dest.writeInt(productClassifyCorrectStatus);
        dest.writeInt(productPlaceCorrectStatus);
        dest.writeInt(productPicCorrectStatus);
        dest.writeInt(productCorrectCount);

        // These byte writes pair with the readByte() != 0 checks in the constructor.
        dest.writeByte(this.isRecommendSpu ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.skuMaxPrice);
        dest.writeByte(this.needBindTag ? (byte) 1 : 0);
        dest.writeByte(this.allSoldOut ? (byte) 1 : (byte) 0);
        dest.writeByte(this.someSoldOut ? (byte) 1 : (byte) 0);
        dest.writeLong(category_id);
        dest.writeTypedList(customPropertiesValues);
        dest.writeParcelable(wmProductVideo, flags);
        dest.writeLong(wmProductVideoId);
        dest.writeInt(productSpecialSug);
        dest.writeTypedList(labelValues);
        dest.writeTypedList(searchTerms);
    }

    static {
        Paladin.record(-4914462233989244426L);
    }

    /**
     * Android uses this to rebuild instances from a parcel through the Parcel constructor, and
     * newArray to allocate typed arrays of them.
     */
    public static final Parcelable.Creator<RetailWmProductSpuVo> CREATOR = new Parcelable.Creator<RetailWmProductSpuVo>() {
        @Override
        public RetailWmProductSpuVo createFromParcel(Parcel source) {
            return new RetailWmProductSpuVo(source);
        }

        @Override
        public RetailWmProductSpuVo[] newArray(int size) {
            return new RetailWmProductSpuVo[size];
        }
    };

    /**
     * Builds a blank product ready for editing: one empty SKU from
     * WmProductSkuVo.createEmptySkuVo, empty label, attribute, picture and labelValues lists, unit
     * "份" and minOrderCount 1. Other fields keep their Java defaults, so name and description are
     * null.
     */
    public static RetailWmProductSpuVo newEmptySpuVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailWmProductSpuVo.changeQuickRedirect;
        // When PatchProxy.isSupport accepts this call, the result comes from
        // PatchProxy.accessDispatch and the body below does not run; the other guarded methods
        // follow the same pattern.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "e0f21c879a35d183bd1e07772f810ffe", 4611686018427387904L)) {
            return (RetailWmProductSpuVo) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "e0f21c879a35d183bd1e07772f810ffe");
        }
        RetailWmProductSpuVo spu = new RetailWmProductSpuVo();
        spu.wmProductSkuVos = new ArrayList<>();
        WmProductSkuVo skuVo = WmProductSkuVo.createEmptySkuVo();
        spu.wmProductSkuVos.add(skuVo);
        spu.wmProductLabelVos = new ArrayList<>();
        spu.wmProductSpuAttrVos = new ArrayList<>();
        spu.wmProductPicVos = new ArrayList<>();
        spu.unit = "份";
        spu.minOrderCount = 1;
        spu.labelValues = new ArrayList<>();
        return spu;
    }


    /**
     * Object.clone copies field values only, so the copy shares its lists, riskManaVo and
     * wmProductVideo with the original, and changing a shared list changes both. The class
     * implements Cloneable, so the catch path, which logs and returns null, does not run here.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowable(e);
        }
        return o;
    }

    /**
     * Maps the product's placement to a tag object. With level 3, the result is a level-2 tag with
     * id and name from secondTagId and secondTagName and its parent from tagId and tagName. For
     * any other level, the result is a level-1 tag from tagId and tagName with no parent set.
     */
    public RetailWmProductTagVo toTagVo() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RetailWmProductSpuVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd26c308029eb26af7156c4f8b7167a0", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd26c308029eb26af7156c4f8b7167a0");
        }
        RetailWmProductTagVo vo = new RetailWmProductTagVo();
        if (level == SECONDARY_LEVEL) {
            vo.id = secondTagId;
            vo.name = secondTagName;
            vo.parentName = tagName;
            vo.parentId = tagId;
            vo.level = 2;
        } else {
            vo.id = tagId;
            vo.name = tagName;
            vo.level = 1;
        }
        return vo;
    }

    /**
     * Works the other way from toTagVo, placing the product under the given tag. A level-2 tag
     * sets level to 3 and stores the tag in the second-level fields and its parent in tagId and
     * tagName. A level-1 tag sets level to 2, stores the tag in tagId and tagName, and clears
     * secondTagId to 0 and secondTagName to "". A null vo throws NullPointerException at the first
     * read.
     */
    public void addTagVoToSpuVo(RetailWmProductTagVo vo) {
        Object[] objArr = {vo};
        ChangeQuickRedirect changeQuickRedirect = RetailWmProductSpuVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "586508292d47ed7652ffc5ba478de977", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "586508292d47ed7652ffc5ba478de977");
            return;
        }
        level = vo.level + 1;
        if (level >= SECONDARY_LEVEL) {
            secondTagId = vo.id;
            secondTagName = vo.name;
            tagName = vo.parentName;
            tagId = vo.parentId;
        } else {
            tagId = vo.id;
            tagName = vo.name;
            secondTagId = 0;
            secondTagName = "";
        }
    }

    /**
     * Unlinks the product from its matched standard-product data: it blanks the sp name, upcCode,
     * spId and sourceType along with all correction text, statuses and the count. It also blanks
     * the first SKU's barcode, since upcCode is taken from the first SKU. A null or empty SKU list
     * skips that last step instead of failing.
     */
    public void clearCorrection() {
        spName = "";
        upcCode = "";
        spId = 0;
        sourceType = 0;
        correctName = "";
        correctBanner = "";
        correctUnit = "";
        correctPackage = "";
        correctClassify = "";
        correctPlace = "";
        correctWeight = "";
        correctPic = "";
        productNameCorrectStatus = 0;
        productBannerCorrectStatus = 0;
        productWeightCorrectStatus = 0;
        productUnitCorrectStatus = 0;
        productPackageCorrectStatus = 0;
        productClassifyCorrectStatus = 0;
        productPlaceCorrectStatus = 0;
        productPicCorrectStatus = 0;
        productCorrectCount = 0;
        if (!CollectionUtil.isEmpty(wmProductSkuVos)) {
            wmProductSkuVos.get(0).upcCode = "";
        }
    }

    /**
     * Copies the eight correction strings, the eight status flags and productCorrectCount from
     * another product. It does not touch spName, upcCode, spId or sourceType, which
     * clearCorrection does reset. A null spu throws NullPointerException.
     */
    public void setCorrectFormSpu(RetailWmProductSpuVo spu) {
        Object[] objArr = {spu};
        ChangeQuickRedirect changeQuickRedirect = RetailWmProductSpuVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3f35064c75a7674680d9ead648b4bf2c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3f35064c75a7674680d9ead648b4bf2c");
            return;
        }
        this.correctName = spu.correctName;
        this.correctBanner = spu.correctBanner;
        this.correctUnit = spu.correctUnit;
        this.correctPackage = spu.correctPackage;
        this.correctClassify = spu.correctClassify;
        this.correctPlace = spu.correctPlace;
        this.correctWeight = spu.correctWeight;
        this.correctPic = spu.correctPic;
        this.productNameCorrectStatus = spu.productNameCorrectStatus;
        this.productBannerCorrectStatus = spu.productBannerCorrectStatus;
        this.productWeightCorrectStatus = spu.productWeightCorrectStatus;
        this.productUnitCorrectStatus = spu.productUnitCorrectStatus;
        this.productPackageCorrectStatus = spu.productPackageCorrectStatus;
        this.productClassifyCorrectStatus = spu.productClassifyCorrectStatus;
        this.productPlaceCorrectStatus = spu.productPlaceCorrectStatus;
        this.productPicCorrectStatus = spu.productPicCorrectStatus;
        this.productCorrectCount = spu.productCorrectCount;
    }

    /**
     * Copies the same correction fields as setCorrectFormSpu, this time from a product detail
     * object; a null detail throws NullPointerException.
     */
    public void setCorrectFromDetail(RetailSpProductDetail detail) {
        Object[] objArr = {detail};
        ChangeQuickRedirect changeQuickRedirect = RetailWmProductSpuVo.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fd537d1fcfbd3dd54962678fb4258b8b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fd537d1fcfbd3dd54962678fb4258b8b");
            return;
        }
        this.correctName = detail.correctName;
        this.correctBanner = detail.correctBanner;
        this.correctUnit = detail.correctUnit;
        this.correctPackage = detail.correctPackage;
        this.correctClassify = detail.correctClassify;
        this.correctPlace = detail.correctPlace;
        this.correctWeight = detail.correctWeight;
        this.correctPic = detail.correctPic;
        this.productNameCorrectStatus = detail.productNameCorrectStatus;
        this.productBannerCorrectStatus = detail.productBannerCorrectStatus;
        this.productWeightCorrectStatus = detail.productWeightCorrectStatus;
        this.productUnitCorrectStatus = detail.productUnitCorrectStatus;
        this.productPackageCorrectStatus = detail.productPackageCorrectStatus;
        this.productClassifyCorrectStatus = detail.productClassifyCorrectStatus;
        this.productPlaceCorrectStatus = detail.productPlaceCorrectStatus;
        this.productPicCorrectStatus = detail.productPicCorrectStatus;
        this.productCorrectCount = detail.productCorrectCount;
    }

    /**
     * A null list or one with a single SKU gives false; only two or more SKUs give true.
     */
    public boolean isMultipleSku() {
        return wmProductSkuVos != null && wmProductSkuVos.size() > 1;
    }

    /**
     * An empty or null picture list gives null here but "" from getLargePicUrl, so callers must
     * handle each empty result differently.
     */
    public String getPicUrl() {
        return CollectionUtil.isEmpty(wmProductPicVos) ? null : wmProductPicVos.get(0).picUrl;
    }

    public String getLargePicUrl() {
        return CollectionUtil.isEmpty(wmProductPicVos) ? "" : wmProductPicVos.get(0).picLargeUrl;
    }

    /**
     * Returns the id of the tag the product sits in directly: secondTagId when level is 3,
     * otherwise tagId.
     */
    public long getValidTagID() {
        long tag = tagId;
        if (level == SECONDARY_LEVEL) {
            tag = secondTagId;
        }
        return tag;
    }

    /**
     * Finds the lowest and highest SKU price in one pass that starts from the first SKU. Prices
     * that doubleEquals treats as equal give a single value, otherwise the result is "low-high".
     * Prices 12.5, 9.9 and 12.5 give "9.9-12.5". A single SKU priced 10 gives "10.0", because
     * String.valueOf prints a double with its decimal part. A null or empty list gives "".
     */
    public String getMultiSkuPriceStr() {
        if (CollectionUtil.isEmpty(wmProductSkuVos)) {
            return "";
        }
        double lowPrice = wmProductSkuVos.get(0).price;
        double highPrice = wmProductSkuVos.get(0).price;
        for (int i = 1; i < wmProductSkuVos.size(); i++) {
            if (lowPrice > wmProductSkuVos.get(i).price) {
                lowPrice = wmProductSkuVos.get(i).price;
            }
            if (highPrice < wmProductSkuVos.get(i).price) {
                highPrice = wmProductSkuVos.get(i).price;
            }
        }
        // doubleEquals is used here rather than ==, so prices that differ only slightly still
        // print as one value.
        if (NumberUtils.doubleEquals(lowPrice, highPrice)) {
            return String.valueOf(lowPrice);
        }
        // Each %s receives a boxed Double and prints it as Double.toString would, with the same
        // form as the single-price branch.
        return String.format("%s-%s", lowPrice, highPrice);
    }
}
