/*
 * Holds one product's edit data: correction ids and flags, a header tip, then product info,
 * product parameter and pricing sections, most of them held as nested value objects. The object
 * moves between components as a Parcelable, where writeToParcel and the Parcel constructor walk
 * the fields in one fixed order. It can also be shallow-copied through clone. convert2NewModel
 * builds the parallel RetailEditProductValueDataNew, passing most fields across unchanged and
 * converting each sku entry with its own convert2NewModel. All fields are public, so the getters
 * and setters are only optional access paths over the same state.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FlavourValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FloorPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OffShelfTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OriginNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RisePriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RiskCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SellStatusTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ShippingTimeXValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SugPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.VideoValueData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Implements Parcelable, Cloneable and Serializable at once; Cloneable is what lets Object.clone
 * inside clone() succeed instead of throwing, and the Parcelable contract is met by writeToParcel,
 * the Parcel constructor and CREATOR together.
 */
public class RetailEditProductValueData implements Parcelable, Cloneable, Serializable {
    /**
     * 修正信息 id
     **/
    public long id;
    /**
     * 修正信息 是否为SP
     **/
    public int isSp;
    /**
     * 修正信息 spId
     **/
    public long spId;
    /**
     * 修正信息 修正状态
     **/
    public int correction;
    /**
     * 修正信息 是否可修正
     **/
    public int correctable;
    /**
     * 修正信息 提示文字
     **/
    public String headTips;
    /**
     * 商品信息 商品条形码
     **/
    public UpcCodeValueData upcCode;
    /**
     * 商品信息 商品标题
     **/
    public TitleValueData title;
    /**
     * 商品信息 原名称
     **/
    public OriginNameValueData originName;
    /**
     * 商品信息 品牌名称
     **/
    public BrandValueData brand;
    /**
     * 商品信息 商品名称
     **/
    public SpNameValueData spName;
    /**
     * 商品信息 口味
     **/
    public FlavourValueData flavour;
    /**
     * 商品信息 标签
     **/
    public TagValueData tag;
    /**
     * 商品信息 标签列表
     **/
    public TagValueListData tagList;
    /**
     * 商品信息 图片
     **/
    public PicValueData pic;
    /**
     * 商品参数 视频
     **/
    public VideoValueData video;
    /**
     * 商品参数 描述
     **/
    public DescriptionValueData description;
    /**
     * 商品参数 属性
     **/
    public AttributeValueData attributes;
    /**
     * 商品参数 发货时间
     **/
    public ShippingTimeXValueData shippingTimeX;
    /**
     *商品参数 商品标签
     */
    public LabelValueData labels;
    /**
     * 商品参数 分类
     **/
    public CategoryValueData category;
    /**
     * 商品参数 最小购买量
     **/
    public MinOrderCountValueData minOrderCount;
    /**
     * 报价详情 规格列表
     **/
    public List<SkuValueData> skus;
    /**
     * 报价详情 建议零售价
     **/
    public SugPriceValueData suggestPrice;
    /**
     * 报价详情 加价
     **/
    public RisePriceValueData risePrice;
    /**
     * 报价详情 底价
     **/
    public FloorPriceValueData floorPrice;
    /**
     * 报价详情 售卖状态
     **/
    public SellStatusTypeValueData sellStatus;
    /**
     * 报价详情 下架类型
     **/
    public OffShelfTypeValueData offShelfType;
    /**
     * 风控信息
     **/
    public RiskCodeValueData riskManaVo;
    /**
     * 对话框
     **/
    public GetSpuByIdVoDialogData dialog;

    /**
     * Suggested category held as a CategoryValue rather than the CategoryValueData type used by
     * category; it is parceled second to last and handed unchanged to the new model by
     * convert2NewModel.
     */
    public CategoryValue suggestCategory;

    /**
     * Plain int with no named values in this class; it is the final value in the parcel, so it
     * must stay the last write in writeToParcel and the last read in the Parcel constructor.
     */
    public int validTimeTagType;
    public static final int ONE_VALUE = 1;


    /**
     * The getters and setters below read and write the public fields directly with no validation,
     * so whatever is set here is exactly what writeToParcel, clone and convert2NewModel see.
     */
    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public int getIsSp() {
        return isSp;
    }

    public void setIsSp(int isSp) {
        this.isSp = isSp;
    }

    public long getSpId() {
        return spId;
    }

    public void setSpId(long spId) {
        this.spId = spId;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(int correction) {
        this.correction = correction;
    }

    public int getCorrectable() {
        return correctable;
    }

    public void setCorrectable(int correctable) {
        this.correctable = correctable;
    }

    public String getHeadTips() {
        return headTips;
    }

    public void setHeadTips(String headTips) {
        this.headTips = headTips;
    }

    public UpcCodeValueData getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(UpcCodeValueData upcCode) {
        this.upcCode = upcCode;
    }

    public TitleValueData getTitle() {
        return title;
    }

    public void setTitle(TitleValueData title) {
        this.title = title;
    }

    public OriginNameValueData getOriginName() {
        return originName;
    }

    public void setOriginName(OriginNameValueData originName) {
        this.originName = originName;
    }

    public BrandValueData getBrand() {
        return brand;
    }

    public void setBrand(BrandValueData brand) {
        this.brand = brand;
    }

    public SpNameValueData getSpName() {
        return spName;
    }

    public void setSpName(SpNameValueData spName) {
        this.spName = spName;
    }

    public FlavourValueData getFlavour() {
        return flavour;
    }

    public void setFlavour(FlavourValueData flavour) {
        this.flavour = flavour;
    }

    public TagValueData getTag() {
        return tag;
    }

    public void setTag(TagValueData tag) {
        this.tag = tag;
    }

    public TagValueListData getTagList() {
        return tagList;
    }

    public void setTagList(TagValueListData tagList) {
        this.tagList = tagList;
    }

    public PicValueData getPic() {
        return pic;
    }

    public void setPic(PicValueData pic) {
        this.pic = pic;
    }

    public VideoValueData getVideo() {
        return video;
    }

    public void setVideo(VideoValueData video) {
        this.video = video;
    }

    public DescriptionValueData getDescription() {
        return description;
    }

    public void setDescription(DescriptionValueData description) {
        this.description = description;
    }

    public AttributeValueData getAttributes() {
        return attributes;
    }

    public void setAttributes(AttributeValueData attributes) {
        this.attributes = attributes;
    }

    public ShippingTimeXValueData getShippingTimeX() {
        return shippingTimeX;
    }

    public void setShippingTimeX(ShippingTimeXValueData shippingTimeX) {
        this.shippingTimeX = shippingTimeX;
    }

    public LabelValueData getLabels() {
        return labels;
    }

    public void setLabels(LabelValueData labels) {
        this.labels = labels;
    }

    public CategoryValueData getCategory() {
        return category;
    }

    public void setCategory(CategoryValueData category) {
        this.category = category;
    }

    public MinOrderCountValueData getMinOrderCount() {
        return minOrderCount;
    }

    public void setMinOrderCount(MinOrderCountValueData minOrderCount) {
        this.minOrderCount = minOrderCount;
    }

    /**
     * Returns the live list rather than a copy, so changes made through it are seen by
     * writeToParcel and convert2NewModel; it can be null, for example after unparceling a null
     * list.
     */
    public List<SkuValueData> getSkus() {
        return skus;
    }

    /**
     * Stores the given reference as is; null is accepted, and convert2NewModel treats a null list
     * as empty.
     */
    public void setSkus(List<SkuValueData> skus) {
        this.skus = skus;
    }

    public SugPriceValueData getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(SugPriceValueData suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public RisePriceValueData getRisePrice() {
        return risePrice;
    }

    public void setRisePrice(RisePriceValueData risePrice) {
        this.risePrice = risePrice;
    }

    public FloorPriceValueData getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(FloorPriceValueData floorPrice) {
        this.floorPrice = floorPrice;
    }

    public RiskCodeValueData getRiskManaVo() {
        return riskManaVo;
    }

    public void setRiskManaVo(RiskCodeValueData riskManaVo) {
        this.riskManaVo = riskManaVo;
    }

    public SellStatusTypeValueData getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(SellStatusTypeValueData sellStatus) {
        this.sellStatus = sellStatus;
    }

    public OffShelfTypeValueData getOffShelfType() {
        return offShelfType;
    }

    public void setOffShelfType(OffShelfTypeValueData offShelfType) {
        this.offShelfType = offShelfType;
    }

    public GetSpuByIdVoDialogData getDialog() {
        return dialog;
    }

    public void setDialog(GetSpuByIdVoDialogData dialog) {
        this.dialog = dialog;
    }

    public CategoryValue getSuggestCategory() {
        return suggestCategory;
    }

    public void setSuggestCategory(CategoryValue suggestCategory) {
        this.suggestCategory = suggestCategory;
    }

    public int getValidTimeTagType() {
        return validTimeTagType;
    }

    public void setValidTimeTagType(int validTimeTagType) {
        this.validTimeTagType = validTimeTagType;
    }

    @Override
    public int describeContents() {
        // No file descriptors are flattened into the parcel, so the contents mask is 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.id);
        dest.writeInt(this.isSp);
        dest.writeLong(this.spId);
        dest.writeInt(this.correction);
        dest.writeInt(this.correctable);
        // headTips may be null; writeString and readString carry null through unchanged.
        dest.writeString(this.headTips);
        dest.writeParcelable(this.upcCode, flags);
        dest.writeParcelable(this.title, flags);
        dest.writeParcelable(this.originName, flags);
        dest.writeParcelable(this.brand, flags);
        dest.writeParcelable(this.spName, flags);
        dest.writeParcelable(this.flavour, flags);
        dest.writeParcelable(this.tag, flags);
        dest.writeParcelable(this.tagList, flags);
        dest.writeParcelable(this.pic, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.description, flags);
        dest.writeParcelable(this.attributes, flags);
        dest.writeParcelable(this.shippingTimeX, flags);
        dest.writeParcelable(this.labels, flags);
        dest.writeParcelable(this.category, flags);
        dest.writeParcelable(this.minOrderCount, flags);
        // The sku list is written as a typed list using each element's own writeToParcel rather
        // than as a Parcelable; a null list is written as length -1, which createTypedArrayList
        // later reads back as null.
        dest.writeTypedList(this.skus);
        dest.writeParcelable(this.suggestPrice, flags);
        dest.writeParcelable(this.risePrice, flags);
        dest.writeParcelable(this.floorPrice, flags);
        dest.writeParcelable(this.sellStatus, flags);
        dest.writeParcelable(this.offShelfType, flags);
        dest.writeParcelable(this.riskManaVo, flags);
        dest.writeParcelable(this.dialog, flags);
        dest.writeParcelable(this.suggestCategory, flags);
        dest.writeInt(this.validTimeTagType);
    }

    /**
     * Leaves every reference null and every number 0; the Parcel constructor starts from this
     * state through this() before filling each field.
     */
    public RetailEditProductValueData() {
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them; each
     * nested object is read with a class's loader so the parcel can instantiate the stored type.
     */
    public RetailEditProductValueData(Parcel in) {
        this();
        this.id = in.readLong();
        this.isSp = in.readInt();
        this.spId = in.readLong();
        this.correction = in.readInt();
        this.correctable = in.readInt();
        this.headTips = in.readString();
        this.upcCode = in.readParcelable(UpcCodeValueData.class.getClassLoader());
        this.title = in.readParcelable(TitleValueData.class.getClassLoader());
        this.originName = in.readParcelable(OriginNameValueData.class.getClassLoader());
        this.brand = in.readParcelable(BrandValueData.class.getClassLoader());
        this.spName = in.readParcelable(SpNameValueData.class.getClassLoader());
        this.flavour = in.readParcelable(FlavourValueData.class.getClassLoader());
        this.tag = in.readParcelable(TagValueData.class.getClassLoader());
        this.tagList = in.readParcelable(TagValueData.class.getClassLoader());
        this.pic = in.readParcelable(PicValueData.class.getClassLoader());
        this.video = in.readParcelable(VideoValueData.class.getClassLoader());
        this.description = in.readParcelable(DescriptionValueData.class.getClassLoader());
        this.attributes = in.readParcelable(AttributeValueData.class.getClassLoader());
        this.shippingTimeX = in.readParcelable(ShippingTimeXValueData.class.getClassLoader());
        this.labels = in.readParcelable(LabelValueData.class.getClassLoader());
        this.category = in.readParcelable(CategoryValueData.class.getClassLoader());
        this.minOrderCount = in.readParcelable(MinOrderCountValueData.class.getClassLoader());
        // Reads with SkuValueData.CREATOR directly, matching writeTypedList, which stores no
        // per-element class name.
        this.skus = in.createTypedArrayList(SkuValueData.CREATOR);
        this.suggestPrice = in.readParcelable(SugPriceValueData.class.getClassLoader());
        this.risePrice = in.readParcelable(RisePriceValueData.class.getClassLoader());
        this.floorPrice = in.readParcelable(FloorPriceValueData.class.getClassLoader());
        this.sellStatus = in.readParcelable(SellStatusTypeValueData.class.getClassLoader());
        this.offShelfType = in.readParcelable(OffShelfTypeValueData.class.getClassLoader());
        this.riskManaVo = in.readParcelable(RiskCodeValueData.class.getClassLoader());
        this.dialog = in.readParcelable(GetSpuByIdVoDialogData.class.getClassLoader());
        this.suggestCategory = in.readParcelable(CategoryValue.class.getClassLoader());
        this.validTimeTagType = in.readInt();
    }

    /**
     * Android's unparceling looks up this static CREATOR field by name; createFromParcel delegates
     * to the Parcel constructor, and newArray allocates an array of the requested size with every
     * slot null.
     */
    public static final Creator<RetailEditProductValueData> CREATOR = new Creator<RetailEditProductValueData>() {
        @Override
        public RetailEditProductValueData createFromParcel(Parcel source) {
            return new RetailEditProductValueData(source);
        }

        @Override
        public RetailEditProductValueData[] newArray(int size) {
            return new RetailEditProductValueData[size];
        }
    };

    @Override
    public Object clone() {
        Object obj = null;
        try {
            obj = super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return obj;
    }


    @NonNull
    public RetailEditProductValueDataNew convert2NewModel() {
        RetailEditProductValueDataNew datas = new RetailEditProductValueDataNew();
        datas.setId(this.id);
        datas.setIsSp(this.isSp);
        datas.setSpId(this.spId);
        datas.setCorrection(this.correction);
        datas.setCorrectable(this.correctable);
        datas.setHeadTips(this.headTips);
        datas.setUpcCode(this.upcCode);
        datas.setTitle(this.title);
        datas.setOriginName(this.originName);
        datas.setBrand(this.brand);
        datas.setSpName(this.spName);
        datas.setFlavour(this.flavour);
        datas.setTag(this.tag);
        datas.setTagList(this.tagList);
        datas.setPic(this.pic);
        datas.setVideo(this.video);
        datas.setDescription(this.description);
        datas.setAttributes(this.attributes);
        datas.setShippingTimeX(this.shippingTimeX);
        datas.setLabels(this.labels);
        datas.setCategory(this.category);
        datas.setMinOrderCount(this.minOrderCount);
        ArrayList<SkuNewValueData> skuNewValueDatas = new ArrayList<>();
        // A null skus list, as a parcel that carried a null list leaves it, gives an empty list.
        // Null entries are dropped, so the converted list can be shorter than the source, for
        // example 3 entries with one null give 2.
        for (SkuValueData skuValueData : this.skus != null ? this.skus : new ArrayList<SkuValueData>()) {
            if (skuValueData == null) continue;
            // How a single sku maps to the new model is decided by SkuValueData.convert2NewModel,
            // not here.
            skuNewValueDatas.add(skuValueData.convert2NewModel());
        }
        datas.setSkus(skuNewValueDatas);
        datas.setSuggestPrice(this.suggestPrice);
        datas.setRisePrice(this.risePrice);
        datas.setFloorPrice(this.floorPrice);
        datas.setSellStatus(this.sellStatus);
        datas.setOffShelfType(this.offShelfType);
        datas.setRiskManaVo(this.riskManaVo);
        datas.setDialog(this.dialog);
        // Like the other fields other than skus, suggestCategory and validTimeTagType are handed
        // over unchanged; a field added to this class needs a line here as well, or the new model
        // will lack it.
        datas.setSuggestCategory(this.suggestCategory);
        datas.setValidTimeTagType(this.validTimeTagType);
        return datas;
    }
}
