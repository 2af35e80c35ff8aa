/*
 * Holds the editable state of one retail product as loaded for the edit screen: its ids and
 * standard-product link, audit, appeal and lock status, one value-data object per editable
 * section, and the SKU and category-attribute lists. Instances pass between Android components as
 * a Parcelable, where the Parcel constructor must read fields in exactly the order writeToParcel
 * writes them; they can also be Java-serialized or shallow-cloned. convert2OldModel copies a
 * subset of fields into the older RetailEditProductValueData model and converts each SKU along the
 * way. categoryMatch and allMatchKeyAttr check whether the current category and key attributes
 * still agree with the standard product. allMatchKeyAttr hands each attribute pair to
 * valueListNotEquals, which builds its client-side lookup through findSelectedAttr.
 */
package com.sankuai.meituan.retail.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.LongSparseArray;

import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BrandValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.DescriptionValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FlavourValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.FloorPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OffShelfTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.OriginNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RisePriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.RiskCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SellStatusTypeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SellingPointValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ShippingTimeXValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpNameValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SpPicContentValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SugPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TagValueListData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.UpcImageValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.VideoValueData;
import com.sankuai.meituan.retail.modules.exfood.data.getspubyid.GetSpuByIdVoDialogData;
import com.sankuai.meituan.retail.modules.food.scan.model.UpcCheckRemind;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A bean whose fields are public and also reachable through getters and setters. Most fields are
 * nested Parcelable value objects, and any of them may be null, because readParcelable and
 * createTypedArrayList return null for sections that were written as null.
 */
public class RetailEditProductValueDataNew implements Parcelable, Cloneable, Serializable {

    public static final int ONE_VALUE = 1;

    /**
     * Parcelable requires this static CREATOR. createFromParcel hands the whole parcel to the
     * Parcel constructor, which reads the fields back in write order. newArray only allocates an
     * array whose slots are all null.
     */
    public static final Creator<RetailEditProductValueDataNew> CREATOR = new Creator<RetailEditProductValueDataNew>() {
        @Override
        public RetailEditProductValueDataNew createFromParcel(Parcel parcel) {
            return new RetailEditProductValueDataNew(parcel);
        }

        @Override
        public RetailEditProductValueDataNew[] newArray(int i) {
            return new RetailEditProductValueDataNew[i];
        }
    };

    public long id;      // SPU ID，标品和非标品均有该字段
    public int isSp;     //是否是标品：1为非标，不可送预售；2为非标，可以送预售；4为标品；0和3为未对照

    /**
     * 类目是否属于需审核
     */
    public boolean categoryNeedAudit = false;

    /**
     * 审核状态（0为待审核、1为审核通过、2为审核驳回、3为修改后审核取消、4为拦截、5为二审不通过、6为二审撤回
     */
    public int auditStatus;

    /**
     * 审核驳回原因 (auditStatus = 2 时有值)
     */
    public String auditRejectReason;
    /**
     * 商品审核提示标题，前端使用，无其他作用，auditStatus非0时有值
     */
    public String auditTipsTitle;
    /**
     * 商品审核提示内容，前端使用，无其他作用，auditStatus非0时有值
     */
    public String auditTipsMsg;
    /**
     * 商品审核补充提示标题，前端使用，无其他作用，auditStatus非0时有值
     */
    public String auditTipsTitleExtra;
    /**
     * 审核类型 0：非审核 1：待审核 3：修改后驳回
     */
    public int auditType;
    /**
     * 新版审核类型   0为不需要审核、1为去掉资质后重审、2为照片重审、3为文字重审、4用户修正时拦截、5资质被删除系统重审、6为资质过期系统重审 */
    public int odinAuditType;
    /**
     * 审核单状态 0待审，1审核通过，2审核不通过，3撤回,4二审不通过,5二审撤回
     */
    public int odinAuditStatus;

    /**
     * 历史修改次数
     */
    public int modifiedNum;
    /**
     * 运营图误标：2为自动驳回，0为常规（默认）
     */
    public int opType;
    /**
     * SPU ID，为0说明没有此标品id
     */
    public long spId;
    /**
     * 是否有标品纠错 1：开启标品纠错
     */
    public int correction;
    /**
     * 是否可以打开标品页
     * 0:不可打开纠错（默认） 1：隐藏 2：置灰
     */
    public int correctable;
    /**
     * 标品图片的展示比例
     */
    public int spPicContentRadio;
    /**
     * 顶部提示
     */
    public String headTips;
    /**
     * UPC码
     */
    public UpcCodeValueData upcCode;
    /**
     * UPC图片
     */
    public UpcImageValueData upcImage;
    /**
     * 商品标题
     */
    public TitleValueData title;
    /**
     * 核心卖点
     */
    public SellingPointValueData sellingPoint;
    /**
     *产地
     */
    public OriginNameValueData originName;
    /**
     * 品牌
     */
    public BrandValueData brand;
    /**
     *标品图文
     */
    public SpPicContentValueData spPicContent;
    /**
     * 普通图文
     */
    public PicContentValueData picContent;
    /**
     * 品种
     */
    public SpNameValueData spName;
    /**
     * 口味
     */
    public FlavourValueData flavour;
    /**
     * 标签
     */
    public TagValueData tag;
    /**
     * 新标签
     */
    public TagValueListData tagList;
    /**
     * 图片
     */
    public PicValueData pic;
    /**
     * 商品横版视频和竖版视频
     */
    public VideoValueData video;
    /**
     * 标品横版视频
     */
    public VideoValueData spVideo;
    /**
     * 商品描述
     */
    public DescriptionValueData description;
    /**
     *标品属性
     */
    public AttributeValueData attributes;
    /**
     *承诺售后
     */
    public ShippingTimeXValueData shippingTimeX;
    /**
     * 标签
     */
    public LabelValueData labels;
    /**
     * 三级类目
     */
    public CategoryValueData category;
    /**
     * 最小购买件数
     */
    public MinOrderCountValueData minOrderCount;
    /**
     * sku列表
     */
    public List<SkuNewValueData> skus;
    /**
     *建议售价
     */
    public SugPriceValueData suggestPrice;
    /**
     *抬价周期
     */
    public RisePriceValueData risePrice;
    /**
     *保价周期
     */
    public FloorPriceValueData floorPrice;
    /**
     *售卖状态类型
     */
    public SellStatusTypeValueData sellStatus;
    /**
     *自动下架类型
     */
    public OffShelfTypeValueData offShelfType;
    /**
     *品控码
     */
    public RiskCodeValueData riskManaVo;

    /**
     * 提示信息
     */
    public GetSpuByIdVoDialogData dialog;

    /**
     * 建议类目
     */
    public CategoryValue suggestCategory;

    /**
     * 运营配置商品属性数据
     */
    public List<CategoryAttrAndValue> categoryAttr;

    /**
     * Upc核对提醒
     */
    public UpcCheckRemind upcCheckRemind;

    /**
     * 锁定状态
     */
    public int lockStatus;
    /**
     * 锁定tips
     */
    public String lockTips;

    //标品必填属性缺失标志
    public boolean missRequired;

    /**
     * 是否有标品短视频字段
     */
    public int spVideoStatus;

    /**
     * 标品三级类目id：用于判断类目是否匹配
     */
    public long spCategoryId;

    /**
     * 标品类目属性，用于显示到审核弹窗
     */
    public List<CategoryAttrAndValue> scSpSkuAttrList;

    /**
     * 审核后系统更新的部分信息，比如：条码和商品名称, 仅供比对处展示使用
     */
    public AuditSysUpdateInfo auditSysUpdateInfo;

    /**
     * 审核申诉状态
     */
    public int auditAppealStatus;
    /**
     * 审核申诉后端要求处理类型
     */
    public int bizAuditAppealHandleType;

    /**
     * This field is parcelled, cloned and passed to the old model by convert2OldModel, but no
     * method in this class reads or interprets its value.
     */
    public int validTimeTagType;

    /**
     * 审核驳回字段信息。驳回字段高亮展示
     */
    public AuditRejectInfo auditRejectInfo;

    /**
     * 售卖模式下的商品规格属性列表
     */
    public List<SaleSpecAttribute> saleSpecAttributeVoList;

    /**
     * 是否以单规格样式展示
     */
    public boolean isDisplaySingleSkuStyle;

    /**
     * The single-SKU display flag is neither written by writeToParcel nor read by the Parcel
     * constructor, so an instance rebuilt from a Parcel has it false. clone does carry it over,
     * because Object.clone copies every field.
     */
    public void setDisplaySingleSkuStyle(final boolean isDisplaySingleSkuStyle) {
        this.isDisplaySingleSkuStyle = isDisplaySingleSkuStyle;
    }

    public boolean isDisplaySingleSkuStyle() {
        return isDisplaySingleSkuStyle;
    }

    /**
     * Leaves object fields null, numeric fields zero and categoryNeedAudit false. The Parcel
     * constructor calls this first, so these defaults hold until the parcel values overwrite them.
     */
    public RetailEditProductValueDataNew() {
    }

    /**
     * Rebuilds an instance from a Parcel produced by writeToParcel. A Parcel stores no field
     * names, only a sequence of values. Each read must therefore match the write at the same
     * position and of the same type; one shifted or mistyped read misaligns every field after it.
     */
    public RetailEditProductValueDataNew(Parcel parcel) {
        this();
        id = parcel.readLong();
        isSp = parcel.readInt();
        // categoryNeedAudit travels as an int. writeToParcel writes 1 for true and 0 for false,
        // and only the value 1 reads back as true.
        categoryNeedAudit = parcel.readInt() == 1;
        auditStatus = parcel.readInt();
        auditRejectReason = parcel.readString();
        auditTipsTitle = parcel.readString();
        auditTipsMsg = parcel.readString();
        auditTipsTitleExtra = parcel.readString();
        auditType = parcel.readInt();
        odinAuditType = parcel.readInt();
        odinAuditStatus = parcel.readInt();
        modifiedNum = parcel.readInt();
        opType = parcel.readInt();
        spId = parcel.readLong();
        correction = parcel.readInt();
        correctable = parcel.readInt();
        spPicContentRadio = parcel.readInt();
        headTips = parcel.readString();
        // Each nested section is read with readParcelable using that class's loader. A section
        // written as null comes back as null, so absent sections stay absent after the round trip.
        upcCode = parcel.readParcelable(UpcCodeValueData.class.getClassLoader());
        upcImage = parcel.readParcelable(UpcImageValueData.class.getClassLoader());
        title = parcel.readParcelable(TitleValueData.class.getClassLoader());
        sellingPoint = parcel.readParcelable(SellingPointValueData.class.getClassLoader());
        originName = parcel.readParcelable(OriginNameValueData.class.getClassLoader());
        brand = parcel.readParcelable(BrandValueData.class.getClassLoader());
        spPicContent = parcel.readParcelable(SpPicContentValueData.class.getClassLoader());
        picContent = parcel.readParcelable(PicContentValueData.class.getClassLoader());
        spName = parcel.readParcelable(SpNameValueData.class.getClassLoader());
        flavour = parcel.readParcelable(FlavourValueData.class.getClassLoader());
        tag = parcel.readParcelable(TagValueData.class.getClassLoader());
        tagList = parcel.readParcelable(TagValueData.class.getClassLoader());
        pic = parcel.readParcelable(PicValueData.class.getClassLoader());
        video = parcel.readParcelable(VideoValueData.class.getClassLoader());
        spVideo = parcel.readParcelable(VideoValueData.class.getClassLoader());
        description = parcel.readParcelable(DescriptionValueData.class.getClassLoader());
        attributes = parcel.readParcelable(AttributeValueData.class.getClassLoader());
        shippingTimeX = parcel.readParcelable(ShippingTimeXValueData.class.getClassLoader());
        labels = parcel.readParcelable(LabelValueData.class.getClassLoader());
        category = parcel.readParcelable(CategoryValueData.class.getClassLoader());
        minOrderCount = parcel.readParcelable(MinOrderCountValueData.class.getClassLoader());
        // createTypedArrayList pairs with writeTypedList and builds each element through
        // SkuNewValueData.CREATOR. A list written as null reads back as null, not as an empty
        // list.
        skus = parcel.createTypedArrayList(SkuNewValueData.CREATOR);
        suggestPrice = parcel.readParcelable(SugPriceValueData.class.getClassLoader());
        risePrice = parcel.readParcelable(RisePriceValueData.class.getClassLoader());
        floorPrice = parcel.readParcelable(FloorPriceValueData.class.getClassLoader());
        sellStatus = parcel.readParcelable(SellStatusTypeValueData.class.getClassLoader());
        offShelfType = parcel.readParcelable(OffShelfTypeValueData.class.getClassLoader());
        riskManaVo = parcel.readParcelable(RiskCodeValueData.class.getClassLoader());
        dialog = parcel.readParcelable(GetSpuByIdVoDialogData.class.getClassLoader());
        suggestCategory = parcel.readParcelable(CategoryValue.class.getClassLoader());
        // categoryAttr and scSpSkuAttrList share the CategoryAttrAndValue element type. Their
        // relative position still matters: they are separated by several other reads and must stay
        // in the same slots as in writeToParcel.
        categoryAttr = parcel.createTypedArrayList(CategoryAttrAndValue.CREATOR);
        upcCheckRemind = parcel.readParcelable(UpcCheckRemind.class.getClassLoader());
        lockStatus = parcel.readInt();
        lockTips = parcel.readString();
        // missRequired is encoded as a single byte, unlike categoryNeedAudit, so it must be read
        // with readByte to stay aligned with the write.
        missRequired = parcel.readByte() != 0;
        spVideoStatus = parcel.readInt();
        spCategoryId = parcel.readLong();
        scSpSkuAttrList = parcel.createTypedArrayList(CategoryAttrAndValue.CREATOR);
        auditSysUpdateInfo = parcel.readParcelable(AuditSysUpdateInfo.class.getClassLoader());
        auditAppealStatus = parcel.readInt();
        bizAuditAppealHandleType = parcel.readInt();
        validTimeTagType = parcel.readInt();
        auditRejectInfo = parcel.readParcelable(AuditRejectInfo.class.getClassLoader());
        // This is the last value in the stream. A new parcelled field must be appended both here
        // and at the end of writeToParcel, at the same position and with matching read and write
        // calls.
        saleSpecAttributeVoList = parcel.createTypedArrayList(SaleSpecAttribute.CREATOR);
    }

    public long getId() {
        return id;
    }

    public void setId(final long id) {
        this.id = id;
    }

    public int getIsSp() {
        return isSp;
    }

    public void setIsSp(final int isSp) {
        this.isSp = isSp;
    }

    public boolean isCategoryNeedAudit() {
        return categoryNeedAudit;
    }

    public void setCategoryNeedAudit(final boolean categoryNeedAudit) {
        this.categoryNeedAudit = categoryNeedAudit;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(final int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public String getAuditRejectReason() {
        return auditRejectReason;
    }

    public void setAuditRejectReason(final String auditRejectReason) {
        this.auditRejectReason = auditRejectReason;
    }

    public String getAuditTipsTitle() {
        return auditTipsTitle;
    }

    public void setAuditTipsTitle(final String auditTipsTitle) {
        this.auditTipsTitle = auditTipsTitle;
    }

    public String getAuditTipsMsg() {
        return auditTipsMsg;
    }

    public void setAuditTipsMsg(final String auditTipsMsg) {
        this.auditTipsMsg = auditTipsMsg;
    }

    public String getAuditTipsTitleExtra() {
        return auditTipsTitleExtra;
    }

    public void setAuditTipsTitleExtra(final String auditTipsTitleExtra) {
        this.auditTipsTitleExtra = auditTipsTitleExtra;
    }

    public int getAuditType() {
        return auditType;
    }

    public void setAuditType(final int auditType) {
        this.auditType = auditType;
    }

    public int getOdinAuditType() {
        return odinAuditType;
    }

    public void setOdinAuditType(final int odinAuditType) {
        this.odinAuditType = odinAuditType;
    }

    public int getOdinAuditStatus() {
        return odinAuditStatus;
    }

    public void setOdinAuditStatus(final int odinAuditStatus) {
        this.odinAuditStatus = odinAuditStatus;
    }

    public int getModifiedNum() {
        return modifiedNum;
    }

    public void setModifiedNum(final int modifiedNum) {
        this.modifiedNum = modifiedNum;
    }

    public int getOpType() {
        return opType;
    }

    public void setOpType(final int opType) {
        this.opType = opType;
    }

    public long getSpId() {
        return spId;
    }

    public void setSpId(final long spId) {
        this.spId = spId;
    }

    public int getCorrection() {
        return correction;
    }

    public void setCorrection(final int correction) {
        this.correction = correction;
    }

    public int getCorrectable() {
        return correctable;
    }

    public void setCorrectable(final int correctable) {
        this.correctable = correctable;
    }

    public int getSpPicContentRadio() {
        return spPicContentRadio;
    }

    public void setSpPicContentRadio(final int spPicContentRadio) {
        this.spPicContentRadio = spPicContentRadio;
    }

    public String getHeadTips() {
        return headTips;
    }

    public void setHeadTips(final String headTips) {
        this.headTips = headTips;
    }

    public UpcCodeValueData getUpcCode() {
        return upcCode;
    }

    public void setUpcCode(final UpcCodeValueData upcCode) {
        this.upcCode = upcCode;
    }

    public UpcImageValueData getUpcImage() {
        return upcImage;
    }

    public void setUpcImage(final UpcImageValueData upcImage) {
        this.upcImage = upcImage;
    }

    public TitleValueData getTitle() {
        return title;
    }

    public void setTitle(final TitleValueData title) {
        this.title = title;
    }

    public SellingPointValueData getSellingPoint() {
        return sellingPoint;
    }

    public void setSellingPoint(final SellingPointValueData sellingPoint) {
        this.sellingPoint = sellingPoint;
    }

    public OriginNameValueData getOriginName() {
        return originName;
    }

    public void setOriginName(final OriginNameValueData originName) {
        this.originName = originName;
    }

    public BrandValueData getBrand() {
        return brand;
    }

    public void setBrand(final BrandValueData brand) {
        this.brand = brand;
    }

    public SpPicContentValueData getSpPicContent() {
        return spPicContent;
    }

    public void setSpPicContent(final SpPicContentValueData spPicContent) {
        this.spPicContent = spPicContent;
    }

    public PicContentValueData getPicContent() {
        return picContent;
    }

    public void setPicContent(final PicContentValueData picContent) {
        this.picContent = picContent;
    }

    public SpNameValueData getSpName() {
        return spName;
    }

    public void setSpName(final SpNameValueData spName) {
        this.spName = spName;
    }

    public FlavourValueData getFlavour() {
        return flavour;
    }

    public void setFlavour(final FlavourValueData flavour) {
        this.flavour = flavour;
    }

    public TagValueData getTag() {
        return tag;
    }

    public void setTag(final TagValueData tag) {
        this.tag = tag;
    }

    public TagValueListData getTagList() {
        return tagList;
    }

    public void setTagList(final TagValueListData tagList) {
        this.tagList = tagList;
    }

    public PicValueData getPic() {
        return pic;
    }

    public void setPic(final PicValueData pic) {
        this.pic = pic;
    }

    public VideoValueData getVideo() {
        return video;
    }

    public void setVideo(final VideoValueData video) {
        this.video = video;
    }

    public VideoValueData getSpVideo() {
        return spVideo;
    }

    public void setSpVideo(final VideoValueData spVideo) {
        this.spVideo = spVideo;
    }

    public DescriptionValueData getDescription() {
        return description;
    }

    public void setDescription(final DescriptionValueData description) {
        this.description = description;
    }

    public AttributeValueData getAttributes() {
        return attributes;
    }

    public void setAttributes(final AttributeValueData attributes) {
        this.attributes = attributes;
    }

    public ShippingTimeXValueData getShippingTimeX() {
        return shippingTimeX;
    }

    public void setShippingTimeX(final ShippingTimeXValueData shippingTimeX) {
        this.shippingTimeX = shippingTimeX;
    }

    public LabelValueData getLabels() {
        return labels;
    }

    public void setLabels(final LabelValueData labels) {
        this.labels = labels;
    }

    public CategoryValueData getCategory() {
        return category;
    }

    public void setCategory(final CategoryValueData category) {
        this.category = category;
    }

    public MinOrderCountValueData getMinOrderCount() {
        return minOrderCount;
    }

    public void setMinOrderCount(final MinOrderCountValueData minOrderCount) {
        this.minOrderCount = minOrderCount;
    }

    public List<SkuNewValueData> getSkus() {
        return skus;
    }

    public void setSkus(final List<SkuNewValueData> skus) {
        this.skus = skus;
    }

    public SugPriceValueData getSuggestPrice() {
        return suggestPrice;
    }

    public void setSuggestPrice(final SugPriceValueData suggestPrice) {
        this.suggestPrice = suggestPrice;
    }

    public RisePriceValueData getRisePrice() {
        return risePrice;
    }

    public void setRisePrice(final RisePriceValueData risePrice) {
        this.risePrice = risePrice;
    }

    public FloorPriceValueData getFloorPrice() {
        return floorPrice;
    }

    public void setFloorPrice(final FloorPriceValueData floorPrice) {
        this.floorPrice = floorPrice;
    }

    public RiskCodeValueData getRiskManaVo() {
        return riskManaVo;
    }

    public void setRiskManaVo(final RiskCodeValueData riskManaVo) {
        this.riskManaVo = riskManaVo;
    }

    public SellStatusTypeValueData getSellStatus() {
        return sellStatus;
    }

    public void setSellStatus(final SellStatusTypeValueData sellStatus) {
        this.sellStatus = sellStatus;
    }

    public OffShelfTypeValueData getOffShelfType() {
        return offShelfType;
    }

    public void setOffShelfType(final OffShelfTypeValueData offShelfType) {
        this.offShelfType = offShelfType;
    }


    public GetSpuByIdVoDialogData getDialog() {
        return dialog;
    }

    public void setDialog(final GetSpuByIdVoDialogData dialog) {
        this.dialog = dialog;
    }

    public CategoryValue getSuggestCategory() {
        return suggestCategory;
    }

    public void setSuggestCategory(final CategoryValue suggestCategory) {
        this.suggestCategory = suggestCategory;
    }
    public int getValidTimeTagType() {
        return validTimeTagType;
    }

    public void setValidTimeTagType(final int validTimeTagType) {
        this.validTimeTagType = validTimeTagType;
    }

    public List<SaleSpecAttribute> getSaleSpecAttributeVoList() {
        return saleSpecAttributeVoList;
    }

    public void setSaleSpecAttributeVoList(final List<SaleSpecAttribute> saleSpecAttributeVoList) {
        this.saleSpecAttributeVoList = saleSpecAttributeVoList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeLong(id);
        parcel.writeInt(isSp);
        // The boolean is written as an int, 1 or 0, to match the int read and the == 1 test in the
        // Parcel constructor.
        parcel.writeInt(categoryNeedAudit ? 1 : 0);
        parcel.writeInt(auditStatus);
        parcel.writeString(auditRejectReason);
        parcel.writeString(auditTipsTitle);
        parcel.writeString(auditTipsMsg);
        parcel.writeString(auditTipsTitleExtra);
        parcel.writeInt(auditType);
        parcel.writeInt(odinAuditType);
        parcel.writeInt(odinAuditStatus);
        parcel.writeInt(modifiedNum);
        parcel.writeInt(opType);
        parcel.writeLong(spId);
        parcel.writeInt(correction);
        parcel.writeInt(correctable);
        parcel.writeInt(spPicContentRadio);
        parcel.writeString(headTips);
        parcel.writeParcelable(upcCode, i);
        parcel.writeParcelable(upcImage, i);
        parcel.writeParcelable(title, i);
        parcel.writeParcelable(sellingPoint, i);
        parcel.writeParcelable(originName, i);
        parcel.writeParcelable(brand, i);
        parcel.writeParcelable(spPicContent, i);
        parcel.writeParcelable(picContent, i);
        parcel.writeParcelable(spName, i);
        parcel.writeParcelable(flavour, i);
        parcel.writeParcelable(tag, i);
        parcel.writeParcelable(tagList, i);
        parcel.writeParcelable(pic, i);
        parcel.writeParcelable(video, i);
        parcel.writeParcelable(spVideo, i);
        parcel.writeParcelable(description, i);
        parcel.writeParcelable(attributes, i);
        parcel.writeParcelable(shippingTimeX, i);
        parcel.writeParcelable(labels, i);
        parcel.writeParcelable(category, i);
        parcel.writeParcelable(minOrderCount, i);
        // Typed lists are written without per-element class names, so the reader must supply the
        // element CREATOR. skus, categoryAttr, scSpSkuAttrList and saleSpecAttributeVoList all use
        // this pattern, each at its own fixed position.
        parcel.writeTypedList(skus);
        parcel.writeParcelable(suggestPrice, i);
        parcel.writeParcelable(risePrice, i);
        parcel.writeParcelable(floorPrice, i);
        parcel.writeParcelable(sellStatus, i);
        parcel.writeParcelable(offShelfType, i);
        parcel.writeParcelable(riskManaVo, i);
        parcel.writeParcelable(dialog, i);
        parcel.writeParcelable(suggestCategory, i);
        parcel.writeTypedList(categoryAttr);
        parcel.writeParcelable(upcCheckRemind, i);
        parcel.writeInt(lockStatus);
        parcel.writeString(lockTips);
        // missRequired is written as a byte, 1 or 0, so that the readByte in the Parcel
        // constructor lines up with it.
        parcel.writeByte((byte) (missRequired ? 1 : 0));
        parcel.writeInt(spVideoStatus);
        parcel.writeLong(spCategoryId);
        parcel.writeTypedList(scSpSkuAttrList);
        parcel.writeParcelable(auditSysUpdateInfo, i);
        parcel.writeInt(auditAppealStatus);
        parcel.writeInt(bizAuditAppealHandleType);
        parcel.writeInt(validTimeTagType);
        parcel.writeParcelable(auditRejectInfo, i);
        parcel.writeTypedList(saleSpecAttributeVoList);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return o;
    }

    public List<CategoryAttrAndValue> getCategoryAttr() {
        return categoryAttr;
    }

    public void setCategoryAttr(List<CategoryAttrAndValue> categoryAttr) {
        this.categoryAttr = categoryAttr;
    }

    public UpcCheckRemind getUpcCheckRemind() {
        return upcCheckRemind;
    }

    public void setUpcCheckRemind(UpcCheckRemind upcCheckRemind) {
        this.upcCheckRemind = upcCheckRemind;
    }

    public int getLockStatus() {
        return lockStatus;
    }

    public void setLockStatus(int lockStatus) {
        this.lockStatus = lockStatus;
    }

    public String getLockTips() {
        return lockTips;
    }

    public void setLockTips(String lockTips) {
        this.lockTips = lockTips;
    }

    public boolean getMissRequired() {
        return missRequired;
    }

    public void setMissRequired(boolean missRequired) {
        this.missRequired = missRequired;
    }

    public int getSpVideoStatus() {
        return spVideoStatus;
    }

    public void setSpVideoStatus(int spVideoStatus) {
        this.spVideoStatus = spVideoStatus;
    }

    public long getSpCategoryId() {
        return spCategoryId;
    }

    public void setSpCategoryId(long spCategoryId) {
        this.spCategoryId = spCategoryId;
    }

    public List<CategoryAttrAndValue> getScSpSkuAttrList() {
        return scSpSkuAttrList;
    }

    public void setScSpSkuAttrList(List<CategoryAttrAndValue> scSpSkuAttrList) {
        this.scSpSkuAttrList = scSpSkuAttrList;
    }

    /**
     * There is no setter for this field here; its value comes from the Parcel constructor or from
     * direct assignment to the public field.
     */
    public AuditSysUpdateInfo getAuditSysUpdateInfo() {
        return auditSysUpdateInfo;
    }

    public int getAuditAppealStatus() {
        return auditAppealStatus;
    }

    public void setAuditAppealStatus(int auditAppealStatus) {
        this.auditAppealStatus = auditAppealStatus;
    }

    public int getBizAuditAppealHandleType() {
        return bizAuditAppealHandleType;
    }

    public void setBizAuditAppealHandleType(int bizAuditAppealHandleType) {
        this.bizAuditAppealHandleType = bizAuditAppealHandleType;
    }

    /**
     * Like auditSysUpdateInfo, this field has only a getter and is set through parcelling or the
     * public field.
     */
    public AuditRejectInfo getAuditRejectInfo() {
        return auditRejectInfo;
    }

    @NonNull
    public RetailEditProductValueData convert2OldModel() {
        RetailEditProductValueData retailEditProductValueData = new RetailEditProductValueData();
        retailEditProductValueData.setId(id);
        retailEditProductValueData.setIsSp(isSp);
        retailEditProductValueData.setSpId(spId);
        retailEditProductValueData.setCorrection(correction);
        retailEditProductValueData.setCorrectable(correctable);
        retailEditProductValueData.setHeadTips(headTips);
        retailEditProductValueData.setUpcCode(upcCode);
        retailEditProductValueData.setTitle(title);
        retailEditProductValueData.setOriginName(originName);
        retailEditProductValueData.setBrand(brand);
        retailEditProductValueData.setSpName(spName);
        retailEditProductValueData.setFlavour(flavour);
        retailEditProductValueData.setTag(tag);
        retailEditProductValueData.setTagList(tagList);
        retailEditProductValueData.setPic(pic);
        retailEditProductValueData.setVideo(video);
        retailEditProductValueData.setDescription(description);
        retailEditProductValueData.setAttributes(attributes);
        retailEditProductValueData.setShippingTimeX(shippingTimeX);
        retailEditProductValueData.setLabels(labels);
        retailEditProductValueData.setCategory(category);
        retailEditProductValueData.setMinOrderCount(minOrderCount);
        // skus must be non-null here, because the for-each loop dereferences it directly. Null
        // entries are dropped, and each remaining SKU is converted by its own convert2OldModel.
        // For example, skus [a, null, b] become a two-element old list [a', b'] in the same order.
        List<SkuValueData> skuValueDataList = new ArrayList<>();
        for (SkuNewValueData skuNewValueData : skus) {
            if (skuNewValueData == null) {
                continue;
            }
            skuValueDataList.add(skuNewValueData.convert2OldModel());
        }
        retailEditProductValueData.setSkus(skuValueDataList);
        retailEditProductValueData.setSuggestPrice(suggestPrice);
        retailEditProductValueData.setRisePrice(risePrice);
        retailEditProductValueData.setFloorPrice(floorPrice);
        retailEditProductValueData.setSellStatus(sellStatus);
        retailEditProductValueData.setOffShelfType(offShelfType);
        retailEditProductValueData.setRiskManaVo(riskManaVo);
        retailEditProductValueData.setDialog(dialog);
        retailEditProductValueData.setSuggestCategory(suggestCategory);
        retailEditProductValueData.setValidTimeTagType(validTimeTagType);

        return retailEditProductValueData;
    }

    /**
     * 判断当前三级类目与标品三级类目是否一致
     */
    public boolean categoryMatch() {
        // A missing category, or a category with no value, counts as id 0. For example, a category
        // value id of 123 with spCategoryId 123 returns true, and spCategoryId 456 returns false.
        // With no category chosen, the result is true only when spCategoryId is also 0.
        long newCategoryId = getCategory() != null && getCategory().getValue() != null ? getCategory().getValue().id : 0;
        return newCategoryId == spCategoryId;
    }

    /**
     * 判断两组属性是否相同值
     * 1.当前属性是否存在。
     * 2.应该是同一个属性
     * 3.是否属性值都相同。
     */
    public boolean allMatchKeyAttr(List<CategoryAttrAndValue> allServerAttr,
            LongSparseArray<CategoryAttrAndValue> allClientAttr) {
        // allClientAttr is keyed by attribute id and must be non-null, because size() is called on
        // it directly. CollectionUtils2.isEmpty decides whether the server list counts as empty.
        boolean isServerEmpty = CollectionUtils2.isEmpty(allServerAttr);
        boolean isClientEmpty = allClientAttr.size() == 0;
        // The order of these two checks matters: the both-empty case must be handled before the
        // either-empty case, or two empty inputs would be reported as different.
        if (isServerEmpty && isClientEmpty) {
            // 都为空，视为相同
            return true;
        }
        if (isServerEmpty || isClientEmpty) {
            // 其中一个为空，不相同
            return false;
        }
        //2个属性数量不同
        if (allServerAttr.size() != allClientAttr.size()) {
            // After this count check, the loop walks only the server list. Each server attribute
            // must find a client entry under the same attrId, and the two value sets must then
            // agree.
            return false;
        }

        // 2个属性数量相同。找同属性去判断值
        for (int i = 0; i < allServerAttr.size(); i++) {
            // The loop returns at the first mismatch, so attributes after it are neither compared
            // nor logged.
            CategoryAttrAndValue serverAttrAndValue = allServerAttr.get(i);
            // A null server attribute cannot be matched to a client entry, so it counts as a
            // difference.
            if (serverAttrAndValue == null) {
                return false;
            }
            //找同属性修改前后对比
            CategoryAttrAndValue clientAttrAndValue = allClientAttr.get(serverAttrAndValue.getAttrId());
            // If there is no client attribute under the server's attrId, the sets differ. For
            // example, with server ids {10, 20} and client keys {10, 30}, the sizes match and
            // attribute 10 has its values compared. Attribute 20 is then absent from the client
            // map, and the method returns false.
            if (clientAttrAndValue == null) {
                return false;
            }
            // The debug logs under this tag trace the comparison and do not affect the result.
            AppLogger.logDebug("testValueId",
                    clientAttrAndValue.getAttrName() + " 开始比较");
            // valueListNotEquals returns true when the values differ, so a true result here ends
            // the whole check with false.
            if (valueListNotEquals(serverAttrAndValue, clientAttrAndValue)) {
                AppLogger.logDebug("testValueId", clientAttrAndValue.getAttrName() + "不匹配");
                return false;
            }
        }
        // This is reached only when every server attribute found a client entry whose selected
        // values match its own.
        return true;
    }

    /**
     * 判断同一属性的服务端值与客户端已选值是否不一致
     */
    private boolean valueListNotEquals(CategoryAttrAndValue serverAttrAndValue,
            CategoryAttrAndValue clientAttrAndValue) {
        // Compares the server's value list for one attribute with only those client values marked
        // selected. A result of true means the two differ.
        List<ExtendAttrValue> serverValueList = serverAttrAndValue.getValueList();
        LongSparseArray<String> selectedClient = findSelectedAttr(clientAttrAndValue);
        AppLogger.logDebug("testValueId",
                "服务端 size :" + serverValueList.size() + ", 客户端：" + selectedClient.size());
        // Counts are compared first: the size of the server list, from CollectionUtils2.getSize,
        // against the number of distinct valueIds among the selected client values.
        // findSelectedAttr keys its result by valueId, so selected values that repeat an id count
        // only once.
        if (CollectionUtils2.getSize(serverValueList) != selectedClient.size()) {
            return true;
        } else {
            // Null server entries are skipped here, even though they were included in the size
            // compared above.
            for (ExtendAttrValue serverValue : serverValueList) {
                if (serverValue == null) {
                    continue;
                }
                // A nonzero valueId is looked up by key, and the text must then also be equal.
                // TextUtils.equals treats two null texts as equal. For example, server {5, "red"}
                // matches client key 5 holding "red", but not client key 5 holding "Red".
                if (serverValue.valueId != 0L) { //有valueId，按valueId查找后比较value
                    String selectedClientAttr = selectedClient.get(serverValue.valueId);
                    // If no selected client value has this valueId, the selection differs from the
                    // server's.
                    if (selectedClientAttr == null) {
                        AppLogger.logDebug("testValueId", "本地数据中没找到");
                        return true;
                    } else if (!TextUtils.equals(serverValue.value,
                            selectedClientAttr)) {
                        AppLogger.logDebug("testValueId",
                                "服务端:" + serverValue.value +", 客户端：" + selectedClientAttr);
                        return true;
                    }
                } else {//无valueId，用value去本地匹配
                    // A server value without an id is matched by text against every selected
                    // client value, whatever its key. isChange becomes true as soon as one equal
                    // text is found; if it stays false, the values differ. For example, with
                    // server [{5, "red"}, {0, "large"}] and client selected {5: "red", 0:
                    // "large"}, the sizes are 2 and 2. Key 5 finds "red", the scan finds "large",
                    // and the method returns false.
                    boolean isChange = false;
                    for (int i = 0, size = selectedClient.size(); i < size; i++) {
                        if (!TextUtils.equals(serverValue.value, selectedClient.valueAt(i))) {
                            continue;
                        }
                        isChange = true;
                        break;
                    }
                    if (!isChange) {
                        return true;
                    }
                }
            }
            // Every non-null server value found its counterpart among the selected client values,
            // so they are treated as equal.
            return false;
        }
    }

    /**
     * 找到已选中的属性值
     */
    @NonNull
    private LongSparseArray<String> findSelectedAttr(CategoryAttrAndValue clientAttrAndValue) {
        // Collects the selected client values as a map from valueId to text, skipping null and
        // unselected entries. The value list must be non-null, because the loop dereferences it.
        // Selected values that share an id, including several with id 0, overwrite one another,
        // and only the last text survives under that key.
        LongSparseArray<String> selectedClient = new LongSparseArray<>();
        for (ExtendAttrValue clientValue : clientAttrAndValue.getValueList()) {
            if (clientValue == null || !clientValue.isSelected()) {
                continue;
            }
            selectedClient.put(clientValue.valueId, clientValue.value);
        }
        return selectedClient;
    }
}
