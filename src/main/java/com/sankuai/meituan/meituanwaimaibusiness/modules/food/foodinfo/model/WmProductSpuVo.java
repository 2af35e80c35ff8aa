/*
 * Holds one standard product unit (SPU) with its SKUs, labels, attributes, pictures, tag and
 * category placement and correction data, and passes it between Android components as a
 * Parcelable. The Parcel constructor and writeToParcel must handle the same fields in the same
 * order, and CREATOR sends deserialization to that constructor. Tag placement is stored as a level
 * plus a first-level and a second-level tag. toTagVo, addTagVoToSpuVo and getValidTagID all read
 * that placement with the same level rule. The correction fields are filled from another SPU or
 * from either SpProductDetail type, and clearCorrection resets them.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.data.SpProductDetail;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.wme.wmproductapi.data.RiskManaVo;
import com.sankuai.wme.wmproductapi.data.WmProductSearchTermVo;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * SPU(Standard Product Unit): 标准化产品单元。
 */
public class WmProductSpuVo implements Parcelable, Cloneable {

    /**
     * Level value that marks an SPU as placed under a second-level tag. addTagVoToSpuVo sets level
     * to the tag's level plus one, so a level-2 tag gives 3, and toTagVo and getValidTagID test
     * for this value.
     */
    private static final int SECONDARY_LEVEL = 3;

    public static final int FOOD_HAS_RELATE = 1;
    public static final int FOOD_STATUS_NORMAL = 0;
    public static final int FOOD_STATUS_SPECIALTY = 1;
    public static final int FOOD_STATUS_RECOMMEND = 2;
    public static final int FOOD_STATUS_NEW = 3;
    public static final int FOOD_STATUS_HOT = 4;

    /**
     * Boxed, so these can be null. writeToParcel does not write them, so a copy rebuilt from a
     * Parcel always has them null.
     */
    public Integer monthSale;
    public Integer stock;
    public long id; // spu_id
    public long tagId;
    public long category_id;
    public long secondTagId;
    /**
     * Not the tag's own level but one more than it. Only the value SECONDARY_LEVEL selects the
     * second-level tag fields.
     */
    public long level;
    public long brandId;
    public long spTagId;
    public String name;
    public String tagName;
    public String secondTagName;
    public double price;
    public double discountPrice;
    public List<WmProductSkuVo> wmProductSkuVos;
    public List<WmProductLabelVo> wmProductLabelVos;
    public List<WmProductSpuAttrVo> wmProductSpuAttrVos;
    public String unit;
    public int minOrderCount;
    public int sellStatus;
    public int offSellType;
    public String description;
    public List<WmProductPicVo> wmProductPicVos;
    public String upcCode;
    public String brandName;
    public String originPlace;
    public String flavor;
    public RiskManaVo riskManaVo;
    /**
     * Copied as given and carried through the Parcel. Nothing in this class works it out from the
     * SKU prices.
     */
    public double skuMaxPrice;
    public String spName;

    public String shippingTimeX;
    public boolean isChecked;
    public int isIncomplete;
    public int spuStatus;
    public int isAutoGrab;
    public String categoryName;
    public long brandOuterId;
    public int sourceType;
    public int isSp;
    public long spId;
    public int categoryLevel;
    public String categoryNamePath;
    public String categoryIdPath;
    public long categoryParentId;
    public int categoryIsLeaf;
    public String correctName;
    public String correctBanner;
    public String correctUnit;
    public String correctPackage;
    public String correctClassify;
    public String correctPlace;
    public String correctWeight;
    public String correctPic;
    public int productNameCorrectStatus;
    public int productBannerCorrectStatus;
    public int productWeightCorrectStatus;
    public int productUnitCorrectStatus;
    public int productPackageCorrectStatus;
    public int productClassifyCorrectStatus;
    public int productPlaceCorrectStatus;
    public int productPicCorrectStatus;
    public int productCorrectCount;
    public boolean isRecommendSpu; //招牌推荐菜
    public boolean needBindTag; // 是否需要绑定标签
    public boolean allSoldOut;
    public boolean someSoldOut;

    //标签
    public HashMap<String,ArrayList<FoodLabelValueInfo>> properties_values; //标签集合
    public ArrayList<FoodLabelValueInfo> customPropertiesValues; //标签集合
    public WmProductVideo wmProductVideo; //商品视频
    public long wmProductVideoId; //商品视频id
    public int productSpecialSug; //商品建议
    public static final int REATIL_ISINCOMPLETE = 1; //商品待完善

    public static final int SALES_STATUS_ENALBLE = 0; // 可售卖
    public static final int SALES_STATUS_STOP = 1; // 停售
    public static final int SALES_STATUS_AUDIT = 2; // 待审核

    public static final int IN_RECYCLE_BIN = 0; // 删除标志：在回收站中
    public static final int NOT_IN_RECYCLE_BIN = 1; // 删除标志：未删除
    public static final int OFF_SELL_TPE = 1; // 暂停售卖
    public static final int RISK_OFF_SELL = 1; // 风控暂停售卖

    /**
     * Android uses this factory to rebuild instances. createFromParcel goes to the Parcel
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<WmProductSpuVo> CREATOR = new Creator<WmProductSpuVo>() {
        @Override
        public WmProductSpuVo[] newArray(int size) {
            return newSpuVoArray(size);
        }

        @Override
        public WmProductSpuVo createFromParcel(Parcel in) {
            return parseSpuVo(in);
        }

        private WmProductSpuVo parseSpuVo(Parcel in) {
            return new WmProductSpuVo(in);
        }

        private WmProductSpuVo[] newSpuVoArray(int size) {
            return new WmProductSpuVo[size];
        }
    };
    public ArrayList<WmProductPropertiesValue> labelValues; // 标签
    public ArrayList<WmProductSearchTermVo> searchTerms;

    /**
     * Only sets default flags and leaves every list null. Callers who need non-null lists and one
     * starting SKU should use newEmptySpuVo.
     */
    public WmProductSpuVo() {
        sellStatus = SALES_STATUS_ENALBLE;
        isChecked = false;
        needBindTag = false;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them. A field added, removed or moved
     * in one method but not the other shifts every later read and corrupts the rebuilt object. A
     * list written as null comes back null from createTypedArrayList, not empty.
     */
    public WmProductSpuVo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        tagId = in.readLong();
        tagName = in.readString();
        price = in.readDouble();
        wmProductSkuVos = in.createTypedArrayList(WmProductSkuVo.CREATOR);
        wmProductLabelVos = in.createTypedArrayList(WmProductLabelVo.CREATOR);
        wmProductSpuAttrVos = in.createTypedArrayList(WmProductSpuAttrVo.CREATOR);
        unit = in.readString();
        minOrderCount = in.readInt();
        sellStatus = in.readInt();
        offSellType = in.readInt();
        description = in.readString();
        wmProductPicVos = in.createTypedArrayList(WmProductPicVo.CREATOR);
        // The class loader of the nested type is passed so readParcelable can find the class named
        // in the stream.
        riskManaVo = in.readParcelable(RiskManaVo.class.getClassLoader());
        shippingTimeX = in.readString();
        discountPrice = in.readDouble();
        secondTagId = in.readLong();
        secondTagName = in.readString();
        level = in.readLong();
        // Booleans travel as one byte each: writeToParcel writes 1 or 0, and any nonzero byte
        // reads back as true.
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
        // category_id is read near the end, after the sold-out flags. This is not next to the
        // other category fields, because it must match its position in writeToParcel.
        category_id = in.readLong();
        customPropertiesValues = in.createTypedArrayList(FoodLabelValueInfo.CREATOR);
        wmProductVideo = in.readParcelable(WmProductVideo.class.getClassLoader());
        wmProductVideoId = in.readLong();
        productSpecialSug = in.readInt();
        labelValues = in.createTypedArrayList(WmProductPropertiesValue.CREATOR);
        searchTerms = in.createTypedArrayList(WmProductSearchTermVo.CREATOR);
    }

    /**
     * Must mirror the Parcel constructor field by field. monthSale, stock and properties_values
     * are not written, so they are lost when an object crosses a Parcel.
     */
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(tagId);
        dest.writeString(tagName);
        dest.writeDouble(price);
        // writeTypedList accepts a null list and marks it so that the reader gets null back.
        dest.writeTypedList(wmProductSkuVos);
        dest.writeTypedList(wmProductLabelVos);
        dest.writeTypedList(wmProductSpuAttrVos);
        dest.writeString(unit);
        dest.writeInt(minOrderCount);
        dest.writeInt(sellStatus);
        dest.writeInt(offSellType);
        dest.writeString(description);
        dest.writeTypedList(wmProductPicVos);
        // writeParcelable writes the class name before the content and also accepts null, which
        // readParcelable returns as null.
        dest.writeParcelable(riskManaVo, flags);
        dest.writeString(shippingTimeX);
        dest.writeDouble(discountPrice);
        dest.writeLong(secondTagId);
        dest.writeString(secondTagName);
        dest.writeLong(level);
        dest.writeByte((byte) (isChecked ? 1 : 0));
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
        dest.writeByte((byte) (isRecommendSpu ? 1 : 0));
        dest.writeDouble(skuMaxPrice);
        dest.writeByte((byte) (needBindTag ? 1 : 0));
        dest.writeByte((byte) (allSoldOut ? 1 : 0));
        dest.writeByte((byte) (someSoldOut ? 1 : 0));
        dest.writeLong(category_id);
        dest.writeTypedList(customPropertiesValues);
        // Written in the same slot the constructor reads with WmProductVideo's class loader. The
        // id that follows travels separately from the object.
        dest.writeParcelable(wmProductVideo,flags);
        dest.writeLong(wmProductVideoId);
        dest.writeInt(productSpecialSug);
        dest.writeTypedList(labelValues);
        dest.writeTypedList(searchTerms);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Builds a template for a new product: one empty SKU from WmProductSkuVo.createEmptySkuVo,
     * empty label, attribute, picture and labelValues lists, unit "份" and a minimum order of 1.
     * customPropertiesValues, searchTerms and wmProductVideo stay null.
     */
    public static WmProductSpuVo newEmptySpuVo() {
        WmProductSpuVo newEmptyVo = new WmProductSpuVo();
        newEmptyVo.wmProductSkuVos = new ArrayList<>();
        WmProductSkuVo emptySkuVo = WmProductSkuVo.createEmptySkuVo();
        newEmptyVo.wmProductSkuVos.add(emptySkuVo);
        newEmptyVo.wmProductLabelVos = new ArrayList<>();
        newEmptyVo.wmProductSpuAttrVos = new ArrayList<>();
        newEmptyVo.wmProductPicVos = new ArrayList<>();
        newEmptyVo.unit = "份";
        newEmptyVo.minOrderCount = 1;
        newEmptyVo.labelValues = new ArrayList<>();
        return newEmptyVo;
    }

    /**
     * Object.clone makes a shallow copy, so the lists and nested objects are shared between the
     * original and the copy. The class implements Cloneable, so super.clone succeeds; the catch
     * only logs and would leave the result null.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            LogUtils.e(e.toString());
        }
        return o;
    }

    /**
     * Converts the stored placement to a tag object. At level 3 it returns the second-level tag
     * with the first-level tag as its parent and level 2; at any other level it returns the
     * first-level tag with level 1. Example: level 3, tagId 10, secondTagId 25 gives id 25,
     * parentId 10, level 2.
     */
    public WmProductTagVo toTagVo() {
        WmProductTagVo vo = new WmProductTagVo();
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
     * Reverse of toTagVo: the SPU level becomes the tag level plus one. A level-2 tag gives SPU
     * level 3 and fills both tag pairs from the tag and its parent. A level-1 tag gives level 2
     * and keeps only the first-level pair, so toTagVo returns a level-1 tag again.
     */
    public void addTagVoToSpuVo(WmProductTagVo vo) {
        level = vo.level + 1;
        // Uses >= so any tag of level 2 or deeper is stored as a second-level placement with its
        // parent as the first-level tag.
        if (level >= SECONDARY_LEVEL) {
            secondTagId = vo.id;
            secondTagName = vo.name;
            tagName = vo.parentName;
            tagId = vo.parentId;
        } else {
            tagId = vo.id;
            tagName = vo.name;
            // The old second-level values are cleared so a later call to getValidTagID or toTagVo
            // cannot pick up a stale tag once the level drops below 3.
            secondTagId = 0;
            secondTagName = "";
        }
    }

    /**
     * Unlinks the SPU from its standard product. It empties spName and upcCode, zeroes spId and
     * sourceType, and resets all eight correction texts and statuses and the correction count to
     * empty or 0.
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
        // Only the first SKU's UPC is cleared; the check avoids get(0) on a null or empty list.
        if (wmProductSkuVos != null && wmProductSkuVos.size() > 0) {
            wmProductSkuVos.get(0).upcCode = "";
        }
    }

    /**
     * Copies the eight correction texts, their eight statuses and the count from another SPU. The
     * standard-product link fields (spName, spId, sourceType, upcCode) are left unchanged, and a
     * null argument throws NullPointerException.
     */
    public void setCorrectFormSpu(WmProductSpuVo spuVo) {
        correctName = spuVo.correctName;
        correctBanner = spuVo.correctBanner;
        correctUnit = spuVo.correctUnit;
        correctPackage = spuVo.correctPackage;
        correctClassify = spuVo.correctClassify;
        correctPlace = spuVo.correctPlace;
        correctWeight = spuVo.correctWeight;
        correctPic = spuVo.correctPic;
        productNameCorrectStatus = spuVo.productNameCorrectStatus;
        productBannerCorrectStatus = spuVo.productBannerCorrectStatus;
        productWeightCorrectStatus = spuVo.productWeightCorrectStatus;
        productUnitCorrectStatus = spuVo.productUnitCorrectStatus;
        productPackageCorrectStatus = spuVo.productPackageCorrectStatus;
        productClassifyCorrectStatus = spuVo.productClassifyCorrectStatus;
        productPlaceCorrectStatus = spuVo.productPlaceCorrectStatus;
        productPicCorrectStatus = spuVo.productPicCorrectStatus;
        productCorrectCount = spuVo.productCorrectCount;
    }

    /**
     * Takes the same correction fields from the exfood standard-product detail. The overload below
     * does the same for the retail detail type, and both must be kept in step with
     * setCorrectFormSpu.
     */
    public void setCorrectFromDetail(SpProductDetail detail) {
        correctName = detail.correctName;
        correctBanner = detail.correctBanner;
        correctUnit = detail.correctUnit;
        correctPackage = detail.correctPackage;
        correctClassify = detail.correctClassify;
        correctPlace = detail.correctPlace;
        correctWeight = detail.correctWeight;
        correctPic = detail.correctPic;
        productNameCorrectStatus = detail.productNameCorrectStatus;
        productBannerCorrectStatus = detail.productBannerCorrectStatus;
        productWeightCorrectStatus = detail.productWeightCorrectStatus;
        productUnitCorrectStatus = detail.productUnitCorrectStatus;
        productPackageCorrectStatus = detail.productPackageCorrectStatus;
        productClassifyCorrectStatus = detail.productClassifyCorrectStatus;
        productPlaceCorrectStatus = detail.productPlaceCorrectStatus;
        productPicCorrectStatus = detail.productPicCorrectStatus;
        productCorrectCount = detail.productCorrectCount;
    }

    /** The same fields, from the retail editor's standard-product detail. */
    public void setCorrectFromDetail(com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.retail.data.SpProductDetail detail) {
        correctName = detail.correctName;
        correctBanner = detail.correctBanner;
        correctUnit = detail.correctUnit;
        correctPackage = detail.correctPackage;
        correctClassify = detail.correctClassify;
        correctPlace = detail.correctPlace;
        correctWeight = detail.correctWeight;
        correctPic = detail.correctPic;
        productNameCorrectStatus = detail.productNameCorrectStatus;
        productBannerCorrectStatus = detail.productBannerCorrectStatus;
        productWeightCorrectStatus = detail.productWeightCorrectStatus;
        productUnitCorrectStatus = detail.productUnitCorrectStatus;
        productPackageCorrectStatus = detail.productPackageCorrectStatus;
        productClassifyCorrectStatus = detail.productClassifyCorrectStatus;
        productPlaceCorrectStatus = detail.productPlaceCorrectStatus;
        productPicCorrectStatus = detail.productPicCorrectStatus;
        productCorrectCount = detail.productCorrectCount;
    }

    /**
     * True only when there are two or more SKUs. A null list, an empty list or a single SKU all
     * give false.
     */
    public boolean isMultipleSku() {
        if (wmProductSkuVos != null && wmProductSkuVos.size() > 1) {
            return true;
        }
        return false;
    }

    /**
     * Takes the first picture's URL and returns null when the picture list is null or empty.
     */
    public String getPicUrl() {
        return CollectionUtils.isEmpty(wmProductPicVos) ? null : wmProductPicVos.get(0).picUrl;
    }

    /**
     * Also uses the first picture, but returns an empty string instead of null when there are no
     * pictures, so callers must not test the two getters the same way.
     */
    public String getLargePicUrl(){
        return CollectionUtils.isEmpty(wmProductPicVos) ? "" : wmProductPicVos.get(0).picLargeUrl;
    }


    /**
     * Same level rule as toTagVo: the second-level tag id at level 3, otherwise the first-level
     * tag id.
     */
    public long getValidTagID() {
        return level == SECONDARY_LEVEL ? secondTagId : tagId;
    }

    /**
     * @return 返回格式为  “10.0-22.0”
     */
    public String getMultiSkuPriceStr() {

        // A null or empty SKU list gives an empty string rather than a price.
        if(wmProductSkuVos == null || wmProductSkuVos.size() == 0){
            return "";
        }

        double maxPrice;
        double minPrice;

        // Starts min and max at the first SKU's price, then the loop checks only the remaining
        // SKUs.
        minPrice = wmProductSkuVos.get(0).price;
        maxPrice = wmProductSkuVos.get(0).price;

        for(int i = 1;i<wmProductSkuVos.size();i++){
            if(minPrice > wmProductSkuVos.get(i).price){
                minPrice = wmProductSkuVos.get(i).price;
            }
            if(maxPrice < wmProductSkuVos.get(i).price){
                maxPrice = wmProductSkuVos.get(i).price;
            }
        }

        // Returns a single value when every SKU has the same price, otherwise "min-max". Each
        // number is formatted with Double's default text, so it always has a decimal part.
        // Example: prices 22.0, 10.0 and 15.5 give "10.0-22.0", and one SKU at 12 gives "12.0".
        return minPrice == maxPrice ? String.valueOf(minPrice) : String.format("%s-%s",minPrice,maxPrice);
    }
}
