/*
 * A mutable product record whose public fields are filled by Gson and by UI code, and which can
 * pass between Android components as a Parcelable. writeToParcel and the Parcel constructor stream
 * the same fields in one fixed order, so the two must always change together. The other methods
 * all work on the same shared fields. They convert between the flat tag fields and a
 * WmProductTagVo, copy or clear the correction fields, and add, find or remove the combo label in
 * the label list. They also build display strings for price, pictures and stock.
 */
package com.sankuai.wme.wmproductapi.data;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.gson.annotations.SerializedName;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Cloneable gives only a shallow copy; see clone below.
 */
public class WmProductSpuVo implements Cloneable, Parcelable {
    public static final int IN_RECYCLE_BIN = 0;//在回收站
    public static final int NOT_IN_RECYCLE_BIN = 1;//不在回收站
    public static final int RISK_OFF_SELL = 1;   //风控下架
    public static final int REATIL_ISINCOMPLETE = 1;  //零售信息不完整
    public static final int FOOD_STATUS_NORMAL = 0;
    public static final int FOOD_STATUS_SPECIALTY = 1;
    public static final int FOOD_STATUS_RECOMMEND = 2;
    public static final int FOOD_STATUS_NEW = 3;
    public static final int FOOD_STATUS_HOT = 4;
    public static final int FOOD_HAS_RELATE = 1;
    /**
     * Sentinel stock values. getStockCount shows STOCK_NO_LIMIT as the caller's no-limit text and
     * STOCK_ERROR as an empty string. STOCK_ERROR is also the default of the stock field.
     */
    public static final int STOCK_NO_LIMIT = -1;
    public static final int STOCK_ERROR = -2;
    /**
     * Value of level that marks a product filed under a second-level tag. toTagVo and
     * getValidTagID test level for equality with it, and addTagVoToSpuVo compares against it.
     */
    public static final int SECONDARY_LEVEL = 3;
    /**
     * Values for sellStatus, which defaults to SALES_STATUS_ENALBLE.
     */
    public static final int SALES_STATUS_ENALBLE = 0; //  可售
    public static final int SALES_STATUS_STOP = 1; // 停售
    public static final int SALES_STATUS_AUDIT = 2; // 审核中


    public static final int ID_SIGN = 1; //标识
    /**
     * The combo methods below treat any label whose groupId equals ID_PACKAGE as the combo label.
     */
    public static final int ID_PACKAGE = 2; //套餐
    /**
     * Shares the value 1 with RISK_OFF_SELL, the offSellType value noted on that field.
     */
    public static final int OFF_SELL_TPE = 1;

    public long id;
    public String name;
    public long tagId;
    public String tagName;
    public long category_id;
    public double price;
    /**
     * Boxed, so it can be null; getStockCount maps null to an empty string, and a stock never set
     * stays STOCK_ERROR.
     */
    public Integer stock = STOCK_ERROR;
    public Integer monthSale = 0;
    public List<WmProductSkuVo> wmProductSkuVos;
    public List<WmProductLabelVo> wmProductLabelVos;
    public List<WmProductSpuAttrVo> wmProductSpuAttrVos;
    public String unit;
    public int minOrderCount;
    public int sellStatus = SALES_STATUS_ENALBLE;
    public int offSellType; // 1：风控下架
    public String description;
    public List<WmProductPicVo> wmProductPicVos;
    public RiskManaVo riskManaVo;
    public String shippingTimeX;
    public double discountPrice;
    public long secondTagId;
    public String secondTagName;
    /**
     * When this equals SECONDARY_LEVEL, secondTagId and secondTagName hold the product's own tag
     * and tagId and tagName hold its parent; otherwise tagId and tagName are the tag itself.
     */
    public long level;
    public boolean isChecked = false; //标记用户是否在新建商品的时候是否选择二级分类
    public String upcCode;
    public long brandId;
    public String brandName;
    public String originPlace;
    public long spTagId;
    public String spName;
    public int isIncomplete; // 是否有零售脏数据
    public int spuStatus;//功能性标签
    /**
     * 一级商品是否是 自动抓取 401, 除401以外的都是 其它
     */
    public int isAutoGrab;
    public String categoryName;
    /**
     * 0-正常 1-辣度为空
     */
    public String flavor;
    public long brandOuterId;
    public int sourceType; // 商品来源, 0-非SPU商品, 1-SPU商品
    public int isSp;
    public long spId;
    public int categoryLevel;
    public String categoryNamePath;
    public String categoryIdPath;
    public long categoryParentId;
    public int categoryIsLeaf;
    //商品纠错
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
    public boolean isRecommendSpu;
    //套餐
    public double skuMaxPrice;
    public boolean needBindTag = false;
    /**
     * 所有库存已售完标识
     * true: 库存售完
     */
    public boolean allSoldOut;
    public boolean someSoldOut;

    public ArrayList<FoodLabelValueInfo> customPropertiesValues;
    public WmProductVideo wmProductVideo;
    public long wmProductVideoId;
    public int productSpecialSug;
    //商品标签绑定
    public ArrayList<WmProductPropertiesValue> labelValues;
    //商品搜索词
    public ArrayList<WmProductSearchTermVo> searchTerms;
    //商品上新展示
    @SerializedName("example")
    public int previewSetting;

    /**
     * Maps a key to its list of label values; it is parceled by hand as a count followed by key
     * and list pairs.
     */
    public HashMap<String, ArrayList<FoodLabelValueInfo>> properties_values;

    public WmProductSpuVo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; parcel data carries no field
     * names, so one read out of step shifts every later value. A list written as null comes back
     * as null from createTypedArrayList.
     */
    public WmProductSpuVo(Parcel in) {
        id = in.readLong();
        name = in.readString();
        tagId = in.readLong();
        tagName = in.readString();
        price = in.readDouble();
        stock = in.readInt();
        monthSale = in.readInt();
        wmProductSkuVos = in.createTypedArrayList(WmProductSkuVo.CREATOR);
        wmProductLabelVos = in.createTypedArrayList(WmProductLabelVo.CREATOR);
        wmProductSpuAttrVos = in.createTypedArrayList(WmProductSpuAttrVo.CREATOR);
        unit = in.readString();
        minOrderCount = in.readInt();
        sellStatus = in.readInt();
        offSellType = in.readInt();
        description = in.readString();
        wmProductPicVos = in.createTypedArrayList(WmProductPicVo.CREATOR);
        riskManaVo = in.readParcelable(RiskManaVo.class.getClassLoader());
        shippingTimeX = in.readString();
        discountPrice = in.readDouble();
        secondTagId = in.readLong();
        secondTagName = in.readString();
        level = in.readLong();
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
        // category_id is streamed here, after the sold-out flags, not beside tagId; its position
        // must match writeToParcel.
        category_id = in.readLong();
        customPropertiesValues = in.createTypedArrayList(FoodLabelValueInfo.CREATOR);
        wmProductVideo = in.readParcelable(WmProductVideo.class.getClassLoader());
        wmProductVideoId = in.readLong();
        productSpecialSug = in.readInt();
        labelValues = in.createTypedArrayList(WmProductPropertiesValue.CREATOR);
        searchTerms = in.createTypedArrayList(WmProductSearchTermVo.CREATOR);
        previewSetting = in.readInt();
        // The map is always created, so a sender whose map was null yields an empty map here, not
        // null.
        properties_values = new HashMap<>();
        // size is the count written first by writeToParcel; each entry then reads its key followed
        // by its list.
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            properties_values.put(in.readString(), in.createTypedArrayList(FoodLabelValueInfo.CREATOR));
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(id);
        dest.writeString(name);
        dest.writeLong(tagId);
        dest.writeString(tagName);
        dest.writeDouble(price);
        dest.writeInt(stock);
        dest.writeInt(monthSale);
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
        dest.writeInt(previewSetting);
        // A null map is written as a count of 0, the same as an empty map, so the reader cannot
        // tell the two apart.
        if (properties_values != null) {
            dest.writeInt(properties_values.size());
            for (String key : properties_values.keySet()) {
                dest.writeString(key);
                dest.writeTypedList(properties_values.get(key));
            }
        } else {
            dest.writeInt(0);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances and arrays when unparceling, for example from an
     * Intent extra.
     */
    public static final Creator<WmProductSpuVo> CREATOR = new Creator<WmProductSpuVo>() {
        @Override
        public WmProductSpuVo createFromParcel(Parcel in) {
            return new WmProductSpuVo(in);
        }

        @Override
        public WmProductSpuVo[] newArray(int size) {
            return new WmProductSpuVo[size];
        }
    };

    /**
     * Starting point for a new product. It gets one SKU from WmProductSkuVo.createEmptySkuVo,
     * empty label, attribute, picture and label-value lists, the default unit string and a minimum
     * order of 1. Other lists, such as customPropertiesValues and searchTerms, stay null.
     */
    public static WmProductSpuVo newEmptySpuVo() {
        WmProductSpuVo product = new WmProductSpuVo();
        product.wmProductSkuVos = new ArrayList<>();
        WmProductSkuVo wmProductSkuVo = WmProductSkuVo.createEmptySkuVo();
        product.wmProductSkuVos.add(wmProductSkuVo);
        product.wmProductLabelVos = new ArrayList<>();
        product.wmProductSpuAttrVos = new ArrayList<>();
        product.wmProductPicVos = new ArrayList<>();
        product.unit = "份";
        product.minOrderCount = 1;
        product.labelValues = new ArrayList<>();
        return product;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        WmProductSpuVo o = null;
        try {
            o = (WmProductSpuVo) super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logDebug(e.toString());
        }
        return o;
    }

    /**
     * Builds a tag from the flat fields. For example, level 3, tagId 10, tagName "A", secondTagId
     * 25 and secondTagName "B" give id 25, name "B", parent 10 and "A", and level 2. Any other
     * level gives id 10, name "A", level 1 and no parent.
     */
    public WmProductTagVo toTagVo() {
        WmProductTagVo tagVo = new WmProductTagVo();
        if (SECONDARY_LEVEL == level) {
            tagVo.id = secondTagId;
            tagVo.name = secondTagName;
            tagVo.parentName = tagName;
            tagVo.parentId = tagId;
            tagVo.level = 2;
        } else {
            tagVo.id = tagId;
            tagVo.name = tagName;
            tagVo.level = 1;
        }
        return tagVo;
    }

    /**
     * Inverse of toTagVo: level is set one above the tag's level, so a level-1 tag gives level 2
     * and a level-2 tag gives level 3. For example, a level-2 tag with id 25 and parent 10 yields
     * secondTagId 25 and tagId 10.
     */
    public void addTagVoToSpuVo(WmProductTagVo tagVo) {
        level = tagVo.level + 1;
        // Tag levels of 2 or more take this branch and copy the tag's parent into tagId and
        // tagName.
        if (level >= SECONDARY_LEVEL) {
            secondTagId = tagVo.id;
            secondTagName = tagVo.name;
            tagName = tagVo.parentName;
            tagId = tagVo.parentId;
        } else {
            tagId = tagVo.id;
            tagName = tagVo.name;
            // Clearing the second-tag fields keeps an old second tag from surviving a move to a
            // first-level tag.
            secondTagId = 0;
            secondTagName = "";
        }
    }

    //清空纠错信息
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
        // Only the first SKU is touched; any other SKU keeps its upcCode.
        if (wmProductSkuVos != null && wmProductSkuVos.size() > 0) {
            wmProductSkuVos.get(0).upcCode = "";
        }

    }

    /**
     * Copies only the correction text and status fields from quoteSpu; spName, spId, sourceType
     * and upcCode keep their values. quoteSpu must not be null.
     */
    public void setCorrectFormSpu(WmProductSpuVo quoteSpu) {
        correctName = quoteSpu.correctName;
        correctBanner = quoteSpu.correctBanner;
        correctUnit = quoteSpu.correctUnit;
        correctPackage = quoteSpu.correctPackage;
        correctClassify = quoteSpu.correctClassify;
        correctPlace = quoteSpu.correctPlace;
        correctWeight = quoteSpu.correctWeight;
        correctPic = quoteSpu.correctPic;
        productNameCorrectStatus = quoteSpu.productNameCorrectStatus;
        productBannerCorrectStatus = quoteSpu.productBannerCorrectStatus;
        productWeightCorrectStatus = quoteSpu.productWeightCorrectStatus;
        productUnitCorrectStatus = quoteSpu.productUnitCorrectStatus;
        productPackageCorrectStatus = quoteSpu.productPackageCorrectStatus;
        productClassifyCorrectStatus = quoteSpu.productClassifyCorrectStatus;
        productPlaceCorrectStatus = quoteSpu.productPlaceCorrectStatus;
        productPicCorrectStatus = quoteSpu.productPicCorrectStatus;
        productCorrectCount = quoteSpu.productCorrectCount;
    }

    /**
     * Copies the same field set as setCorrectFormSpu, taken from a SpProductDetail; detail must
     * not be null.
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


    /**
     * True when at least one label has groupId ID_PACKAGE; a null label list counts as no combo.
     */
    public boolean isComboType() {
        if (wmProductLabelVos == null) {
            return false;
        }
        for (WmProductLabelVo labelVo : wmProductLabelVos) {
            if (labelVo.groupId == WmProductSpuVo.ID_PACKAGE) {
                return true;
            }
        }
        return false;
    }

    @Nullable
    public WmProductLabelVo getComboLabelVo() {
        if (wmProductLabelVos == null) {
            return null;
        }
        for (WmProductLabelVo labelVo : wmProductLabelVos) {
            if (labelVo.groupId == WmProductSpuVo.ID_PACKAGE) {
                return labelVo;
            }
        }
        return null;
    }

    //默认创建一个组合标签
    public WmProductLabelVo createComboLabelVo() {
        WmProductLabelVo comboLabelVo = new WmProductLabelVo();
        comboLabelVo.groupId = WmProductSpuVo.ID_PACKAGE;
        if(wmProductLabelVos==null){
            wmProductLabelVos = new ArrayList<>();
        }
        wmProductLabelVos.add(comboLabelVo);

        return comboLabelVo;
    }

    //删除组合相关数据
    public void removeComboData() {
        // Removes the label found by getComboLabelVo, so if several combo labels were added only
        // the first goes. labelValues is then set to null rather than emptied.
        WmProductLabelVo comboLabelVo = getComboLabelVo();
        if (comboLabelVo != null && wmProductLabelVos != null) {
            wmProductLabelVos.remove(comboLabelVo);
        }
        if(labelValues!=null){
            labelValues = null;
        }
    }

    public boolean isMultipleSku(){
        // True only with two or more SKUs; a null list or a one-item list counts as a single SKU.
        return wmProductSkuVos != null && wmProductSkuVos.size() > 1;
    }

   /**
    * Both picture getters read only the first picture. getPicUrl returns null when there are no
    * pictures, while getLargePicUrl returns an empty string.
    */
   public String getPicUrl() {
        return CollectionUtil.isEmpty(wmProductPicVos)?null:wmProductPicVos.get(0).picUrl;
    }

    public String getLargePicUrl(){
        return CollectionUtil.isEmpty(wmProductPicVos)?"":wmProductPicVos.get(0).picLargeUrl;
    }

    /**
     * 二级分类时用二级分类id
     */
    public long getValidTagID(){
        // Picks the id of the product's own tag: secondTagId when level is SECONDARY_LEVEL,
        // otherwise tagId.
        return level == WmProductSpuVo.SECONDARY_LEVEL ? secondTagId : tagId;
    }

    /**
     * Scans every SKU price once for the min and max. For example, prices 12.0, 8.5 and 12.0 give
     * "8.5-12.0". A single price of 10, or several equal prices of 10, give "10.0", since doubles
     * print with a decimal part. A null or empty SKU list gives an empty string.
     */
    public String getMultiSkuPriceStr(){
        if (wmProductSkuVos == null || wmProductSkuVos.size() == 0) {
            return "";
        }
        double min = wmProductSkuVos.get(0).price;
        double max = wmProductSkuVos.get(0).price;
        for(int i = 1; i < wmProductSkuVos.size(); i++){
            if(min > wmProductSkuVos.get(i).price){
                min = wmProductSkuVos.get(i).price;
            }
            if(max < wmProductSkuVos.get(i).price){
                max = wmProductSkuVos.get(i).price;
            }
        }
        if(min == max){
            return String.valueOf(min);
        }else {
            return String.format("%s-%s", min, max);
        }
    }

    /**
     * True when there are no pictures at all or any picture reports isLowPic; false only when
     * every picture passes.
     */
    public boolean hasLowPic() {
        if (CollectionUtil.isEmpty(wmProductPicVos)) {
            return true;
        }
        for (WmProductPicVo vo : wmProductPicVos) {
            if (vo.isLowPic()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Formats the stock passed in, not the stock field. For example, 5 gives "5", STOCK_NO_LIMIT
     * (-1) gives noLimit, and STOCK_ERROR (-2) or null gives an empty string.
     */
    public String getStockCount(Integer stock, String noLimit) {
        if (stock == null) {
            return "";
        }
        // stock is unboxed for these comparisons, and the null check above keeps that unboxing
        // from failing.
        if (stock == STOCK_NO_LIMIT) {
            return noLimit;
        } else if (stock == STOCK_ERROR) {
            return "";
        } else {
            return String.valueOf((int) stock);
        }
    }
}
