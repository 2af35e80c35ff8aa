/*
 * Mutable model of one retail product (SPU): identity, category tags, the SKU list, pictures,
 * correction results and sale flags. It travels between Android components as a Parcelable, and
 * the constructor that reads a Parcel must read fields in exactly the order writeToParcel writes
 * them. The helper methods cover several jobs: they convert the product's category to and from a
 * RetailWmProductTagVo, reset or copy the correction fields, and derive the cover picture and
 * price-range text from the first picture and the SKU list. Identity for equals and hashCode rests
 * on id alone.
 */
package com.sankuai.meituan.retail.poster.model;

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

/**
 * Two instances are equal when their ids match, whatever their other fields hold. clone is the
 * shallow Object copy, so a clone shares its lists and nested objects with the source.
 */
public class RetailWmProductSpuVo implements Cloneable, Parcelable {
    public static final int SALES_STATUS_ENALBLE = 0;//商品可售
    public static final int SALES_STATUS_STOP = 1;//商品停售
    public static final int SALES_STATUS_AUDIT = 2;//商品待审核
    public static final int NOT_IN_RECYCLE_BIN = 1;//不在回收站
    /**
     * The value of level that marks a second-level category. toTagVo and getValidTagID test level
     * against it with ==, and addTagVoToSpuVo tests with >=.
     */
    public static final int SECONDARY_LEVEL = 3;//二级分类
    public static final int IN_RECYCLE_BIN = 0;//位于回收站
    public static final int REATIL_ISINCOMPLETE = 1; // 零售不完整
    public static final int RISK_OFF_SELL = 1; // 被风控下架
    public static final int OFF_SELL_TPE = 1; // 强制下架

    /**
     * Static hook that every method guarded by PatchProxy.isSupport consults. When isSupport
     * returns true for a method, that method returns the result of PatchProxy.accessDispatch and
     * does not run its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(488893521291428378L);
    }

    /**
     * The only field that equals and hashCode use.
     */
    public long id;
    public String name;
    public long brandId; // 品牌ID
    public long tagId; // 一级tagid
    public long secondTagId;
    /**
     * Decides which tag pair is the effective category. When level equals SECONDARY_LEVEL,
     * secondTagId and secondTagName apply, with tagId and tagName as their parent. Any other value
     * means tagId and tagName alone.
     */
    public long level;
    public double price;
    public double discountPrice;
    /**
     * The first element has a special role. clearCorrection blanks its upcCode, and
     * getMultiSkuPriceStr starts its min and max from its price. A list longer than one makes
     * isMultipleSku return true.
     */
    public List<WmProductSkuVo> wmProductSkuVos;
    public int minOrderCount;
    public String unit;
    public String description;
    public int offSellType; // sku下架方式
    public String upcCode; // upc 码
    public double skuMaxPrice;

    /**
     * Only the first element is read, by getPicUrl and getLargePicUrl. It acts as the cover
     * picture.
     */
    public List<RetailWmProductPicVo> wmProductPicVos;
    public String shippingTimeX;
    public long spTagId;
    public String categoryName;

    /**
     * Parcelled as one byte (1 or 0). It takes no part in equals.
     */
    public boolean isChecked = false;
    public List<RetailWmProductLabelVo> wmProductLabelVos;
    public List<RetailWmProductSpuAttrVo> wmProductSpuAttrVos;

    public String originPlace; //原产地
    public long spId;
    public int isAutoGrab;
    public String flavor; //口味

    //修正信息
    public String correctName;
    public String correctBanner;
    public String correctUnit;
    public String correctPackage;
    public String correctClassify;
    public String correctPlace;
    public String correctWeight;
    public String correctPic;
    // 8项修正点中错误修正点 0.未选中正确 1.选中正确
    public int productNameCorrectStatus;
    public int productBannerCorrectStatus;
    public int productWeightCorrectStatus;
    public int productUnitCorrectStatus;
    public int productPackageCorrectStatus;
    public int productClassifyCorrectStatus;
    public int productPlaceCorrectStatus;
    public int productPicCorrectStatus;
    public int productCorrectCount; //0.通过 >0 .未通过
    /**
     * A new instance, including one from newEmptySpuVo, starts as sellable. The Parcel constructor
     * overwrites this with the value that was written.
     */
    public int sellStatus = SALES_STATUS_ENALBLE;
    public int isSp;//是否是特供商品 0：非特供商品 ，1：特供商品
    public int sourceType; // 0,普通商品，1 spu商品，2 半流通，3 全流通 默认是0
    public long brandOuterId; // 品牌OuterId
    public long category_id;
    public String brandName; //品牌名
    public String spName;
    public String tagName; // 一级tagname
    public String secondTagName; // 二级tagname
    public boolean isRecommendSpu;//是否推荐的商品
    public int isIncomplete;//是否是零售不完整 1:零售不完整 0:零售完整
    public int spuStatus;//风控状态，1：风控中
    public RiskManaVo riskManaVo;

    public String categoryIdPath;//分类二级路径ID
    public String categoryNamePath; //分类二级路径name
    public long categoryParentId; //父分类
    public int categoryLevel; //分类的级别信息
    public int categoryIsLeaf; //是否是叶子分类 1:是
    /**
     * writeToParcel does not write this map, nor stock or monthSale, so after a Parcel round trip
     * all three are null.
     */
    public HashMap<String, ArrayList<RetailFoodLabelValueInfo>> properties_values;//属性&value

    // 视频修正
    public long wmProductVideoId;
    public RetailWmProductVideo wmProductVideo;

    public int productSpecialSug;// 1：对应的spu下有特价商品建议
    public boolean needBindTag;// 当前分类是否等待绑定
    public boolean allSoldOut;
    public boolean someSoldOut;

    /**
     * Boxed, so null can stand for an unknown value, unlike the primitive fields that default to
     * 0.
     */
    public Integer stock;
    public Integer monthSale;


    // 自定义类目
    public ArrayList<RetailFoodLabelValueInfo> customPropertiesValues;

    // 营销标签
    public ArrayList<RetailWmProductPropertiesValue> labelValues;

    // 专享搜索词
    public ArrayList<RetailWmProductSearchTermVo> searchTerms;

    public RetailWmProductSpuVo() {
    }

    /**
     * Rebuilds an instance from a Parcel written by writeToParcel. Every read must match the write
     * at the same position in type and order. Inserting, removing or reordering a field on one
     * side only shifts every later read and corrupts the object or throws.
     */
    public RetailWmProductSpuVo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        tagId = in.readLong();
        tagName = in.readString();
        price = in.readDouble();
        // createTypedArrayList returns null when writeTypedList was given null, so a null list
        // survives the round trip as null and not as an empty list.
        wmProductSkuVos = in.createTypedArrayList(WmProductSkuVo.CREATOR);
        wmProductLabelVos = in.createTypedArrayList(RetailWmProductLabelVo.CREATOR);
        wmProductSpuAttrVos = in.createTypedArrayList(RetailWmProductSpuAttrVo.CREATOR);
        unit = in.readString();
        minOrderCount = in.readInt();
        sellStatus = in.readInt();
        offSellType = in.readInt();
        description = in.readString();
        wmProductPicVos = in.createTypedArrayList(RetailWmProductPicVo.CREATOR);
        // Nested Parcelables need a class loader that can find their class, so the loader of that
        // class is passed.
        riskManaVo = in.readParcelable(RiskManaVo.class.getClassLoader());
        shippingTimeX = in.readString();
        discountPrice = in.readDouble();
        secondTagId = in.readLong();
        secondTagName = in.readString();
        level = in.readLong();
        // Booleans are stored as a byte, and any non-zero byte reads back as true.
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
        wmProductVideoId=in.readLong();
        productSpecialSug = in.readInt();
        labelValues = in.createTypedArrayList(RetailWmProductPropertiesValue.CREATOR);
        searchTerms = in.createTypedArrayList(RetailWmProductSearchTermVo.CREATOR);
    }

    /**
     * Equality needs the exact same runtime class, so an instance of a subclass is never equal to
     * a plain RetailWmProductSpuVo even with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RetailWmProductSpuVo entity = (RetailWmProductSpuVo) o;
        return id == entity.id;

    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int the way Long.hashCode does, then adds 31. For example,
        // id 5 gives 5 ^ 0 = 5, and the hash is 36. Equal ids always give equal hashes, which
        // keeps hash-based sets and maps consistent with equals.
        return 31 + (int) (id ^ (id >>> 32));

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire format. Any change must be mirrored at the same
        // position in the Parcel constructor.
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(tagId);
        dest.writeString(tagName);
        dest.writeDouble(price);
        // Each element list is written with its own Parcelable writer. The matching
        // createTypedArrayList calls pass that element type's CREATOR.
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
        dest.writeParcelable(wmProductVideo, flags);
        dest.writeLong(wmProductVideoId);
        dest.writeInt(productSpecialSug);
        dest.writeTypedList(labelValues);
        dest.writeTypedList(searchTerms);
    }

    /**
     * Returns 0 because no field written here is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Android's Parcel machinery finds this public static CREATOR field by reflection to rebuild
     * instances. newArray supplies typed arrays for parcelled arrays of this class.
     */
    public static final Creator<RetailWmProductSpuVo> CREATOR = new Creator<RetailWmProductSpuVo>() {
        @Override
        public RetailWmProductSpuVo createFromParcel(Parcel in) {
            return new RetailWmProductSpuVo(in);
        }

        @Override
        public RetailWmProductSpuVo[] newArray(int size) {
            return new RetailWmProductSpuVo[size];
        }
    };

    /**
     * Builds a blank product for a create form. It holds exactly one empty SKU from
     * WmProductSkuVo.createEmptySkuVo, empty SKU, label, attribute, picture and labelValues lists,
     * a unit of "份", and a minimum order count of 1. customPropertiesValues, searchTerms and the
     * remaining object fields stay null.
     */
    public static RetailWmProductSpuVo newEmptySpuVo() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "887c5fdb81d717989391690cdec0136a", 4611686018427387904L)) {
            return (RetailWmProductSpuVo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true,
                    "887c5fdb81d717989391690cdec0136a");
        }
        RetailWmProductSpuVo spuVo = new RetailWmProductSpuVo();
        // The SKU list gets its placeholder SKU so that code which reads wmProductSkuVos.get(0)
        // finds an element. Examples are getMultiSkuPriceStr and clearCorrection.
        spuVo.wmProductSkuVos = new ArrayList<WmProductSkuVo>();
        WmProductSkuVo skuVo = WmProductSkuVo.createEmptySkuVo();
        spuVo.wmProductSkuVos.add(skuVo);
        spuVo.wmProductLabelVos = new ArrayList<>();
        spuVo.wmProductSpuAttrVos = new ArrayList<>();
        spuVo.wmProductPicVos = new ArrayList<>();
        spuVo.unit = "份";
        spuVo.minOrderCount = 1;
        spuVo.labelValues = new ArrayList<>();
        return spuVo;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // Object.clone copies field references only, so the clone and the original share
            // wmProductSkuVos and every other list or nested object. Mutating a shared list
            // through one shows in the other. Because the class implements Cloneable, the catch
            // only logs, and null is returned just if that exception occurs.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowable(e);
        }
        return o;
    }

    /**
     * spu 转换成 category
     */
    public RetailWmProductTagVo toTagVo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a1232a9301a3ce7f53f9d48de7bb2239", 4611686018427387904L)) {
            return (RetailWmProductTagVo) PatchProxy
                    .accessDispatch(new Object[0], this, changeQuickRedirect, false, "a1232a9301a3ce7f53f9d48de7bb2239");
        }
        // Builds a category tag from the product's tag fields, as the inverse of addTagVoToSpuVo.
        // A product with level 3 gives a tag of level 2 carrying the second tag as itself and the
        // first tag as its parent. Any other level gives a level-1 tag with no parent set.
        RetailWmProductTagVo tag = new RetailWmProductTagVo();
        if (this.level == RetailWmProductSpuVo.SECONDARY_LEVEL) {
            // 二级标签
            tag.id = this.secondTagId;
            tag.name = this.secondTagName;
            tag.parentName = this.tagName;
            tag.parentId = this.tagId;
            tag.level = 2;
        } else {
            tag.id = this.tagId;
            tag.name = this.tagName;
            tag.level = 1;
        }
        return tag;
    }

    /**
     * Copies a chosen category tag into the tag fields. tag must be non-null, because its fields
     * are read without a check. The product's level becomes tag.level + 1.
     */
    public void addTagVoToSpuVo(RetailWmProductTagVo tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false,
                "97d98612f6d9bb12e00219ed17111a32", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false,
                    "97d98612f6d9bb12e00219ed17111a32");
            return;
        }
        this.level = tag.level + 1;
        // Example: a tag of level 2 makes level 3, which takes this branch. The tag fills the
        // second-tag fields, and its parent fills tagId and tagName, which toTagVo can turn back
        // into the same level-2 tag.
        if (this.level >= SECONDARY_LEVEL) {
            this.secondTagId = tag.id;
            this.secondTagName = tag.name;
            this.tagName = tag.parentName;
            this.tagId = tag.parentId;
        } else {
            // Example: a tag of level 1 makes level 2. The tag becomes the first-level tag, and
            // the second-tag fields are blanked so that a stale sub-category cannot linger from an
            // earlier assignment.
            this.tagId = tag.id;
            this.tagName = tag.name;
            this.secondTagId = 0;
            this.secondTagName = "";
        }
    }

    /**
     * Wipes all correction state: the linked special-product name and id, the source type, the UPC
     * codes, the eight correction texts, their eight statuses and the count. setCorrectFormSpu and
     * setCorrectFromDetail restore only the texts, statuses and count, not spName, upcCode, spId
     * or sourceType.
     */
    public void clearCorrection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb9d0bdbf7768bd498e316a9b099f49a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb9d0bdbf7768bd498e316a9b099f49a");
            return;
        }
        // 修正相关重置
        this.spName = "";
        this.upcCode = "";
        this.spId = 0;
        this.sourceType = 0;
        this.correctName = "";
        this.correctBanner = "";
        this.correctUnit = "";
        this.correctPackage = "";
        this.correctClassify = "";
        this.correctPlace = "";
        this.correctWeight = "";
        this.correctPic = "";
        this.productNameCorrectStatus = 0;
        this.productBannerCorrectStatus = 0;
        this.productWeightCorrectStatus = 0;
        this.productUnitCorrectStatus = 0;
        this.productPackageCorrectStatus = 0;
        this.productClassifyCorrectStatus = 0;
        this.productPlaceCorrectStatus = 0;
        this.productPicCorrectStatus = 0;
        this.productCorrectCount = 0;
        // Only the first SKU's upcCode is blanked, and only when the list is non-empty, so the
        // get(0) cannot throw. Later SKUs keep their codes.
        if (!CollectionUtil.isEmpty(this.wmProductSkuVos)) {
            this.wmProductSkuVos.get(0).upcCode = "";
        }
    }

    /**
     * Copies the eight correction texts, their eight statuses and productCorrectCount from spu.
     * spu must be non-null. Strings are shared references, which is harmless since strings are
     * immutable.
     */
    public void setCorrectFormSpu(RetailWmProductSpuVo spu) {
        if (PatchProxy.isSupport(new Object[]{spu}, this, changeQuickRedirect, false,
                "ee7049bbefed862ac0607a5c137c19ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, changeQuickRedirect, false,
                    "ee7049bbefed862ac0607a5c137c19ef");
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
     * Same copy as setCorrectFormSpu, but from a RetailSpProductDetail that carries the same
     * seventeen correction fields. detail must be non-null.
     */
    public void setCorrectFromDetail(RetailSpProductDetail detail) {
        if (PatchProxy.isSupport(new Object[]{detail}, this, changeQuickRedirect, false,
                "98cc23eadf7fadb15fd33102734988be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{detail}, this, changeQuickRedirect, false,
                    "98cc23eadf7fadb15fd33102734988be");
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

    public boolean isMultipleSku() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ed6d326e68010d37a6c9137a742381da", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "ed6d326e68010d37a6c9137a742381da");
        }
        // A null list and a list with a single SKU both count as single-SKU.
        return wmProductSkuVos != null && wmProductSkuVos.size() > 1;
    }

    /**
     * Cover thumbnail URL from the first picture. It returns null when the list is null or empty,
     * unlike getLargePicUrl, which returns an empty string in that case. Callers must handle both.
     */
    public String getPicUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "c4303be91328c8062267d54db77ad558", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "c4303be91328c8062267d54db77ad558");
        }
        List<RetailWmProductPicVo> list = this.wmProductPicVos;
        // The early return covers a null list as well as an empty one, so get(0) below is reached
        // only when at least one picture exists.
        if (CollectionUtil.isEmpty(list)) {
            return null;
        }
        return list.get(0).picUrl;
    }

    public String getLargePicUrl() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "22a0b25a537e6e65b0c5095954b37508", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "22a0b25a537e6e65b0c5095954b37508");
        }
        List<RetailWmProductPicVo> list = this.wmProductPicVos;
        // An empty string here, not null, so callers of this method can use the value without a
        // null check. The picLargeUrl of a present first picture may itself still be null.
        if (CollectionUtil.isEmpty(list)) {
            return "";
        }
        return list.get(0).picLargeUrl;
    }

    /**
     * The tag id the product is filed under: secondTagId when level equals SECONDARY_LEVEL,
     * otherwise tagId. This matches the id that toTagVo puts on the tag.
     */
    public long getValidTagID() {
        return level == SECONDARY_LEVEL ? secondTagId : tagId;
    }

    /**
     * Price text for the SKU list: a single value when every SKU has the same price, otherwise
     * "min-max". An absent or empty list gives an empty string.
     */
    public String getMultiSkuPriceStr() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6116be308954c26bcc9e686f23ac2d49", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "6116be308954c26bcc9e686f23ac2d49");
        }
        if (CollectionUtil.isEmpty(wmProductSkuVos)) {
            return "";
        }
        double minPrice = wmProductSkuVos.get(0).price;
        double maxPrice = wmProductSkuVos.get(0).price;
        // A single pass seeded with the first SKU's price tracks both extremes. Example: prices
        // 12.5, 9.9, 12.5 give a min of 9.9 and a max of 12.5.
        for (int i = 1; i < wmProductSkuVos.size(); i++) {
            if (minPrice > wmProductSkuVos.get(i).price) {
                minPrice = wmProductSkuVos.get(i).price;
            }
            if (maxPrice < wmProductSkuVos.get(i).price) {
                maxPrice = wmProductSkuVos.get(i).price;
            }
        }
        // NumberUtils.doubleEquals decides whether min and max count as equal. When it says yes,
        // one value is printed with Java's double formatting. For example, 10.0 prints as "10.0",
        // not "10".
        if (NumberUtils.doubleEquals(minPrice, maxPrice)) {
            return String.valueOf(minPrice);
        }
        // Both ends use the same double formatting. For example, 9.9 and 12.5 give "9.9-12.5", and
        // 10.0 and 15.0 give "10.0-15.0".
        return String.format("%s-%s", minPrice, maxPrice);
    }
}
