/*
 * Holds one product (spu) record with its spec list, pictures, category tags, audit and
 * qualification flags, and a block of correction fields, and carries it between Android components
 * as a Parcelable. newEmptySpuVo builds a blank record for creation. The tag methods translate the
 * record's two category levels to and from a TagValue. The correction methods copy the nine
 * correct* strings and ten status counters in and out of CorrectData, another spu or
 * SpProductDetail. The qualification predicates combine notInBusinessScope, isPlatformStopSell,
 * isLackQualification and two tip strings into yes/no decisions, while equals and hashCode depend
 * on id alone.
 */
package com.sankuai.meituan.retail.product.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.SaleSpecAttribute;
import com.sankuai.meituan.retail.bean.SpProductDetail;
import com.sankuai.meituan.retail.domain.bean.ProductVideoBean;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValue;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.RiskManaVo;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.StockCleanLabelVo;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.modules.food.label.api.FoodLabelValueInfo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public and mutable, and callers read and write them directly. Cloneable gives a
 * shallow copy through clone, so lists, arrays and nested objects stay shared between a record and
 * its copy.
 */
public class WmProductSpuVo implements Cloneable, Parcelable {
    /**
     * All three of these constants equal 1, so the stored value alone does not tell them apart.
     */
    public static final int RISK_OFF_SELL = 1;
    public static final int REATIL_ISINCOMPLETE = 1;
    public static final int OFF_SELL_TPE = 1;

    public static final int SP_STANDARD = 1;  // SP商品满足标化
    public static final int SP_STANDARD_NOT = 2;

    public static final int SECONDARY_LEVEL = 3;

    /**
     * Codes for sellStatus. The field starts at SALES_STATUS_ENALBLE (0) on a record built with
     * the no-arg constructor, and the Parcel constructor overwrites it with whatever the parcel
     * carries.
     */
    public static final int SALES_STATUS_ENALBLE = 0;
    public static final int SALES_STATUS_STOP = 1;
    public static final int SALES_STATUS_AUDIT = 2;

    /**
     * These codes match the spuStatus field comment: 0 recycle bin, 1 normal, 2 non-standard.
     * Because IN_RECYCLE_BIN is 0, a freshly built record, whose spuStatus is 0, matches
     * IN_RECYCLE_BIN until the field is set.
     */
    public static final int IN_RECYCLE_BIN = 0;
    public static final int NOT_IN_RECYCLE_BIN = 1;
    public static final int NOT_NORMAL_OFFSHELL = 2;  // SP商品非标商品

    /**
     * Redirect holder passed to the PatchProxy checks in this class's own methods. It is static,
     * so one value covers all instances. The CREATOR declares its own separate field of the same
     * name.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9180230596048733447L);
    }

    /**
     * Retained only in source, so at runtime opType is a plain int and nothing checks that it
     * holds NEW_CREATE or EDIT.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface OPType {
        int NEW_CREATE = 1;
        int EDIT = 2;
    }

    /**
     * The only input to equals and hashCode: two records with the same id compare equal whatever
     * their other fields hold.
     */
    public long id;
    public String name;
    public String sellingPoint; //门店独立时有
    public long tagId;
    public String tagName;
    public double price;

    public List<StockCleanLabelVo> stockCleanLabelVos;

    public List<WmProductSkuVo> wmProductSkuVos;
    public List<LabelValue> wmProductLabelVos;
    public List<AttributeValue> wmProductSpuAttrVos;

    public String unit;//(单位:份、杯)
    public int minOrderCount; //起售
    public int sellStatus = SALES_STATUS_ENALBLE; //销售状态;云端下发过来的值
    public int offSellType; //下架类型
    public int offShellType;  //非标品反作弊下架类型
    public String description;
    public int monthSale;// 月销量
    public int stock; // 总库存
    public List<PicValue> wmProductPicVos;

    public RiskManaVo riskManaVo; //风险管控对象

    public String shippingTimeX; //有效期末
    public double discountPrice; //折后价

    public long[] tagList; //生鲜类目品牌tag

    public long videoId;// 视频ID

    public long secondTagId;// 二级类目ID
    public String secondTagName;// 二级类目名称

    /**
     * toTagVo and getValidTagID test for exactly 3, while addTagVoToSpuVo sets this field to the
     * incoming TagValue level plus one.
     */
    public long level;// 类目级别，类目id来自二级类目时，level==3
    public boolean isChecked; //是否选中
    /**
     * Starts at 2. toString prints it, but writeToParcel does not write it, so a record rebuilt
     * from a Parcel has 2 here again.
     */
    public int spPicContentRadio = 2;

    public String upcCode;
    public long brandId;
    public String brandName;
    /*
     * 原产地
     */
    public String originPlace;
    public long spTagId;
    public String spName;

    public int isIncomplete;

    /**
     * A new record has 0 here, which matches IN_RECYCLE_BIN until the field is assigned.
     */
    public int spuStatus; //商品状态（0 回收站、1状态正常、2非标商品）
    public int isAutoGrab; //是否绑定抓取（0没有绑定、1已绑定）
    public int relevanceType; //  关联类型，0-无、1-自动关联（业务上叫绑定）、2商家手动关联

    public String categoryName;//商品分类名称
    public String flavor;//口味

    public long brandOuterId; // 品牌统一 id
    public int sourceType;
    public int isSp;

    public long spId;     // sp目录级商品ID

    public int categoryLevel;
    public String categoryNamePath;
    public String categoryIdPath;
    public long categoryParentId;
    public int categoryIsLeaf;

    /*修正字段*/
    public String correctName;
    public String correctBanner;
    public String correctUnit;
    public String correctPackage;
    public String correctClassify;
    public String correctPlace;
    public String correctWeight;
    public String correctWeightUnit;
    public String correctPic;

    // 商品名称修正状态
    public int productNameCorrectStatus;
    // 商品主图修正状态
    public int productBannerCorrectStatus;
    // 商品重量修正状态
    public int productWeightCorrectStatus;
    // 商品重量单位修证状态
    public int productWeightUnitCorrectStatus;
    // 商品单位修正状态
    public int productUnitCorrectStatus;
    // 商品包装修正状态
    public int productPackageCorrectStatus;
    // 商品分类修正状态
    public int productClassifyCorrectStatus;
    // 商品产地修正状态
    public int productPlaceCorrectStatus;
    // 商品图片修正状态
    public int productPicCorrectStatus;
    // 商品修正总数
    public int  productCorrectCount;

    public boolean isRecommendSpu;//是否是本品推荐商品

    public double skuMaxPrice; //商品规格价格区间最大值,用于显示"多规格¥10～20"
    public boolean needBindTag;
    public boolean allSoldOut; //是否全部售罄
    public boolean someSoldOut; //是否部分售罄
    /**
     * Not part of the parcel layout, so a record rebuilt from a Parcel has 0 here.
     */
    public long category_id; // 类目id
    public String standardMessage; //标资提示
    public String lackQualificationTips; //缺证(资质过期、不足原因)提示
    public boolean notInBusinessScope; //是否不在营业范围
    public boolean approachSoldOut; //是否接近售罄
    /**
     * Neither this list nor properties_values is written to the parcel, so both are null on a
     * record rebuilt from a Parcel.
     */
    public ArrayList<FoodLabelValueInfo> customPropertiesValues; //自定义属性列表
    public HashMap<String, ArrayList<FoodLabelValueInfo>> properties_values; // 商品属性，用于编辑商品时回填数据
    public int spManualTitle; //0：不可修改 1：可修改
    public String urlH5;
    /**
     * Not written to the parcel either, so it is null after a round trip.
     */
    public ProductVideoBean wmRetailProductVideo;

    public List<SpuAttrs> spuAttrs; //定制信息
    public List<CategoryAttrAndValue> categoryAttr; //类目属性
    public int auditStatus; // 审核状态 ： 0  审核中； 1    审核失败（或缺证不全）；2  审核通过
    public long gracePeriodEndTime; // 宽展期时间戳，达到该时间自动下架，0 无宽展期
    public int opType; // 操作类型（用于查询失败skuVo,普通商品可以忽略）

    public long auditTime;    //操作待审核时间
    public int isModified;  //是否更改 0（未更改）  1   （修改sku）  2（修改商品属性）3（两者都修改

    /******UPC入参*****/

    public String upcImage;// UPC图片

    /**
     * Written to the parcel as an int and read back with == 1, unlike the other booleans, which
     * travel as single bytes. Both sides must keep this form.
     */
    public boolean isNeedAudit;

    public int auditSource;     //审核后源,  1：工具新增 ,2：工具编辑，
    // 3：快供新增，4：快供编辑    日志表特有

    public List<TagValue> tagVoList;
    public boolean missRequired;

    public int spVideoStatus;
    public boolean skipAudit; // 跳过资质审核, true是不需要检测资质，false是需要检测资质
    public int validTimeTagType; // 保质期case类型, 0是数字，1是固定的三个值
    public boolean combineProduct; // 组合商品
    public List<SaleSpecAttribute> saleSpecAttributeVoList;  // 售卖属性
    // 商品描述页 图片或文字项目
    public String picContent;
    /**
     * The value 1 feeds isQualificationInvalid, needDealWithEvent and needShowArrow. This field,
     * violationId, platformStopSellTips, legalMessage, odinAuditStatus and isLackQualification are
     * outside the parcel layout and come back as defaults after a round trip.
     */
    public int isPlatformStopSell; // 平台处罚 0:未处罚; 1：处罚中；
    public String violationId; // 惩罚Id
    public String platformStopSellTips; // 平台处罚 tips内容
    public String legalMessage;  // 法律法规弹窗信息
    public int odinAuditStatus;
    public CategoryAttrAndValue masterSaleAttr;
    /**
     * Only the value 1 makes isQualificationInvalid true. Any other value, including the default
     * 0, does not.
     */
    public int isLackQualification; // 是否缺证

    /**
     * Builds a blank record for creating a product. The sku, label, attribute, picture, spuAttrs
     * and categoryAttr lists are non-null, while stockCleanLabelVos, tagVoList and
     * saleSpecAttributeVoList stay null. The unit defaults to the single-serving unit string, the
     * minimum order is 1, and every other field keeps its Java default, so id is 0.
     */
    public static WmProductSpuVo newEmptySpuVo() {
        // Static method, so null is passed as the receiver and the flag is true, where the
        // instance methods below pass false. If a replacement is registered, its result is
        // returned and the body is skipped.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "b17518e0024ce3d60877365167a87bc3", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "b17518e0024ce3d60877365167a87bc3");
        }
        WmProductSpuVo spuVo = new WmProductSpuVo();
        spuVo.wmProductSkuVos = new ArrayList<>();
        // This single empty sku is also the one clearCorrectionAndBind would reach, since that
        // method only touches index 0. With only one entry, isMultipleSku reports false for a new
        // record.
        final WmProductSkuVo emptySkuVo = WmProductSkuVo.createEmptySkuVo();
        spuVo.wmProductSkuVos.add(emptySkuVo);
        spuVo.wmProductLabelVos = new ArrayList<>();
        spuVo.wmProductSpuAttrVos = new ArrayList<>();
        spuVo.wmProductPicVos = new ArrayList<>();
        spuVo.unit = "份";
        spuVo.minOrderCount = 1;

        spuVo.spuAttrs = new ArrayList<>();
        spuVo.categoryAttr = new ArrayList<>();

        return spuVo;
    }

    /**
     * Object.clone copies fields one by one, so the clone holds the same list, array and nested
     * object references. A list changed through one copy is changed in the other. If super.clone
     * throws, the exception is logged and null is returned, so a caller casting the result must
     * allow for null.
     */
    @Override
    public Object clone() {
        Object object = null;
        try {
            object = super.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowable(e);
        }
        return object;
    }

    /**
     * Leaves every field at its declared default: sellStatus 0, spPicContentRadio 2, and
     * everything else zero, false or null. Use newEmptySpuVo when non-null lists are needed.
     */
    public WmProductSpuVo() {
    }


    /**
     * Builds the TagValue for the deepest category this record points to. At level 3 the
     * second-level tag becomes the TagValue, with the first-level tag as its parent, marked level
     * 2. Any other level, including 0 on a blank record, yields the first-level tag alone at level
     * 1 with no parent set. Example: level 3, tagId 10 and secondTagId 25 give id 25, parentId 10,
     * level 2.
     */
    public TagValue toTagVo() {
        // Instance form of the PatchProxy guard: this record is the receiver, and a registered
        // replacement's TagValue is returned instead of building one here.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d82a2206ff26fb30a87ca7be64e7be31", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d82a2206ff26fb30a87ca7be64e7be31");
        } else {
            TagValue tagVo = new TagValue();
            if (this.level == 3) {
                tagVo.id = this.secondTagId;
                tagVo.name = this.secondTagName;
                tagVo.parentName = this.tagName;
                tagVo.parentId = this.tagId;
                tagVo.level = 2;
            } else {
                tagVo.id = this.tagId;
                tagVo.name = this.tagName;
                tagVo.level = 1;
            }
            return tagVo;
        }
    }


    /**
     * Inverse of toTagVo: the record's level becomes the TagValue level plus one. A level-2
     * TagValue therefore sets level 3, fills the second-tag fields from its id and name, and fills
     * the first-tag fields from its parent. Round trip: a level-1 record goes out as a level-1
     * TagValue and comes back with level 2. tagVo must not be null.
     */
    public void addTagVoToSpuVo(TagValue tagVo) {
        if (PatchProxy.isSupport(new Object[]{tagVo}, this, changeQuickRedirect, false, "8a889644e230163f5244c33f6e90ca52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{tagVo}, this, changeQuickRedirect, false, "8a889644e230163f5244c33f6e90ca52");
            return;
        }
        this.level = tagVo.level + 1;
        // A TagValue level of 2 or more takes this branch. Level 0 or 1 takes the else branch.
        if (this.level >= 3) {
            this.secondTagId = tagVo.id;
            this.secondTagName = tagVo.name;
            this.tagName = tagVo.parentName;
            this.tagId = tagVo.parentId;
        } else {
            this.tagId = tagVo.id;
            this.tagName = tagVo.name;

            // Reset here so a record moved from a second-level tag to a first-level tag does not
            // keep the old second tag.
            this.secondTagId = 0;
            this.secondTagName = "";
        }
    }

    /**
     * True only when both standardMessage and lackQualificationTips are non-empty.
     * TextUtils.isEmpty treats null and "" as empty, so one tip alone gives false. Example:
     * standardMessage set and lackQualificationTips null gives false.
     */
    public boolean hasQualificationProblem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "572ed377b4ebc8e79e1c03c87df073cb", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "572ed377b4ebc8e79e1c03c87df073cb")).booleanValue();
        }
        // 标资提示和缺证提示都存在时才算资质有问题
        return !TextUtils.isEmpty(standardMessage) && !TextUtils.isEmpty(lackQualificationTips) ? true : false;
    }

    /**
     * Has no PatchProxy check and ignores the tip strings: any one of the three flags is enough.
     * Example: isLackQualification 1 with both tips empty gives true here but false from
     * hasQualificationProblem.
     */
    public boolean isQualificationInvalid() {
        return notInBusinessScope || isPlatformStopSell == 1 || isLackQualification == 1;
    }

    public boolean needDealWithEvent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3706699d1e06a3201996239e811ec76d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3706699d1e06a3201996239e811ec76d")).booleanValue();
        } else {
            // Does not consult isLackQualification, so a record whose only set flag is
            // isLackQualification returns false here while isQualificationInvalid returns true.
            return isPlatformStopSell == 1 || hasQualificationProblem() || notInBusinessScope;
        }
    }

    /**
     * Platform stop-sell is checked first and returns true whatever the other fields hold.
     * Otherwise a record outside the business scope gets false even when both tips are present,
     * and only after that does hasQualificationProblem decide. Example: isPlatformStopSell 0,
     * notInBusinessScope true and both tips set make needDealWithEvent true but this method false.
     */
    public boolean needShowArrow() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "42cc48c58b1f2e9a63a48b34bbca1c4e", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "42cc48c58b1f2e9a63a48b34bbca1c4e")).booleanValue();
        } else if (isPlatformStopSell == 1) {
            // 处罚出图标，标准化和点击无关。
            return true;
        } else {
            return !notInBusinessScope && hasQualificationProblem();
        }
    }

    /**
     * 清空修正相关值
     */
    public void clearCorrection() {
        // Strings are reset to empty rather than null, and every counter to 0. Unlike
        // clearCorrectionAndBind, this has no PatchProxy check and leaves the binding fields and
        // the sku UPC untouched.
        correctName = "";
        correctBanner = "";
        correctUnit = "";
        correctPackage = "";
        correctClassify = "";
        correctPlace = "";
        correctWeight = "";
        correctWeightUnit = "";
        correctPic = "";

        productNameCorrectStatus = 0;
        productBannerCorrectStatus = 0;
        productWeightCorrectStatus = 0;
        productWeightUnitCorrectStatus = 0;
        productUnitCorrectStatus = 0;
        productPackageCorrectStatus = 0;
        productClassifyCorrectStatus = 0;
        productPlaceCorrectStatus = 0;
        productPicCorrectStatus = 0;
        productCorrectCount = 0;
    }

    /**
     * 清空修正相关值和解绑定
     */
    public void clearCorrectionAndBind() {
        // Patched implementations replace the whole reset, including the sku UPC step below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62bf3bde02e70543f0fc9270082b5f9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62bf3bde02e70543f0fc9270082b5f9d");
            return;
        }
        // The unbinding part: name, UPC, spId and sourceType return to empty or 0, then the
        // correction fields are cleared the same way clearCorrection clears them.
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
        correctWeightUnit = "";
        correctPic = "";

        productNameCorrectStatus = 0;
        productBannerCorrectStatus = 0;
        productWeightCorrectStatus = 0;
        productWeightUnitCorrectStatus = 0;
        productUnitCorrectStatus = 0;
        productPackageCorrectStatus = 0;
        productClassifyCorrectStatus = 0;
        productPlaceCorrectStatus = 0;
        productPicCorrectStatus = 0;
        productCorrectCount = 0;

        // Only the first sku's UPC is cleared and the other skus keep theirs. A null or empty list
        // skips this step.
        if (wmProductSkuVos != null && !wmProductSkuVos.isEmpty()) {
            wmProductSkuVos.get(0).upcCode =  "";
        }
    }

    /**
     * Returns a new CorrectData holding the current nine correct* strings and ten status counters.
     * Assigning this record's fields later does not change the returned object.
     */
    public CorrectData getCorrectData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dca453d4f3d8f3b0f955ce4fb45fdd5e", 4611686018427387904L)) {
            return (CorrectData) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dca453d4f3d8f3b0f955ce4fb45fdd5e");
        } else {
            CorrectData correctData = new CorrectData();
            correctData.correctName = correctName;
            correctData.correctBanner = correctBanner;
            correctData.correctUnit = correctUnit;
            correctData.correctPackage = correctPackage;
            correctData.correctClassify = correctClassify;
            correctData.correctPlace = correctPlace;
            correctData.correctWeight = correctWeight;
            correctData.correctWeightUnit = correctWeightUnit;
            correctData.correctPic = correctPic;

            correctData.productNameCorrectStatus = productNameCorrectStatus;
            correctData.productBannerCorrectStatus = productBannerCorrectStatus;
            correctData.productWeightCorrectStatus = productWeightCorrectStatus;
            correctData.productWeightUnitCorrectStatus = productWeightUnitCorrectStatus;
            correctData.productUnitCorrectStatus = productUnitCorrectStatus;
            correctData.productPackageCorrectStatus = productPackageCorrectStatus;
            correctData.productClassifyCorrectStatus = productClassifyCorrectStatus;
            correctData.productPlaceCorrectStatus = productPlaceCorrectStatus;
            correctData.productPicCorrectStatus = productPicCorrectStatus;
            correctData.productCorrectCount = productCorrectCount;

            return correctData;
        }
    }

    /**
     * 从修正数据取修正字段
     */
    public void setCorrectFormCorrect(CorrectData correctData) {
        if (PatchProxy.isSupport(new Object[]{correctData}, this, changeQuickRedirect, false, "a50606c2137a14b99494c027494f8fc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{correctData}, this, changeQuickRedirect, false, "a50606c2137a14b99494c027494f8fc2");
            return;
        }
        // correctData must not be null. All nineteen fields are overwritten, null values included,
        // so nothing is merged with the current values.
        correctName = correctData.correctName;
        correctBanner = correctData.correctBanner;
        correctUnit = correctData.correctUnit;
        correctPackage = correctData.correctPackage;
        correctClassify = correctData.correctClassify;
        correctPlace = correctData.correctPlace;
        correctWeight = correctData.correctWeight;
        correctWeightUnit = correctData.correctWeightUnit;
        correctPic = correctData.correctPic;

        productNameCorrectStatus = correctData.productNameCorrectStatus;
        productBannerCorrectStatus = correctData.productBannerCorrectStatus;
        productWeightCorrectStatus = correctData.productWeightCorrectStatus;
        productWeightUnitCorrectStatus = correctData.productWeightUnitCorrectStatus;
        productUnitCorrectStatus = correctData.productUnitCorrectStatus;
        productPackageCorrectStatus = correctData.productPackageCorrectStatus;
        productClassifyCorrectStatus = correctData.productClassifyCorrectStatus;
        productPlaceCorrectStatus = correctData.productPlaceCorrectStatus;
        productPicCorrectStatus = correctData.productPicCorrectStatus;
        productCorrectCount = correctData.productCorrectCount;
    }

    /**
     * 从spu中取出修正字段
     * @param spu
     */
    public void setCorrectFormSpu(WmProductSpuVo spu) {
        if (PatchProxy.isSupport(new Object[]{spu}, this, changeQuickRedirect, false, "5256daf1a822d5d67c287d9529d508f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spu}, this, changeQuickRedirect, false, "5256daf1a822d5d67c287d9529d508f3");
            return;
        }
        // Copies the same nineteen correction fields from another record. spu must not be null,
        // and passing this record itself leaves it unchanged.
        correctName = spu.correctName;
        correctBanner = spu.correctBanner;
        correctUnit = spu.correctUnit;
        correctPackage = spu.correctPackage;
        correctClassify = spu.correctClassify;
        correctPlace = spu.correctPlace;
        correctWeight = spu.correctWeight;
        correctWeightUnit = spu.correctWeightUnit;
        correctPic = spu.correctPic;

        productNameCorrectStatus = spu.productNameCorrectStatus;
        productBannerCorrectStatus = spu.productBannerCorrectStatus;
        productWeightCorrectStatus = spu.productWeightCorrectStatus;
        productWeightUnitCorrectStatus = spu.productWeightUnitCorrectStatus;
        productUnitCorrectStatus = spu.productUnitCorrectStatus;
        productPackageCorrectStatus = spu.productPackageCorrectStatus;
        productClassifyCorrectStatus = spu.productClassifyCorrectStatus;
        productPlaceCorrectStatus = spu.productPlaceCorrectStatus;
        productPicCorrectStatus = spu.productPicCorrectStatus;
        productCorrectCount = spu.productCorrectCount;
    }

    /**
     * 从商品详情取出修正字段
     * @param spuDetail
     */
    public void setCorrectFromDetail(SpProductDetail spuDetail) {
        if (PatchProxy.isSupport(new Object[]{spuDetail}, this, changeQuickRedirect, false, "1be49860abe56a6b280a74460c5f80da", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{spuDetail}, this, changeQuickRedirect, false, "1be49860abe56a6b280a74460c5f80da");
            return;
        }
        // Same nineteen fields taken from a SpProductDetail, with the same overwrite-everything
        // rule. spuDetail must not be null.
        correctName = spuDetail.correctName;
        correctBanner = spuDetail.correctBanner;
        correctUnit = spuDetail.correctUnit;
        correctPackage = spuDetail.correctPackage;
        correctClassify = spuDetail.correctClassify;
        correctPlace = spuDetail.correctPlace;
        correctWeight = spuDetail.correctWeight;
        correctWeightUnit = spuDetail.correctWeightUnit;
        correctPic = spuDetail.correctPic;

        productNameCorrectStatus = spuDetail.productNameCorrectStatus;
        productBannerCorrectStatus = spuDetail.productBannerCorrectStatus;
        productWeightCorrectStatus = spuDetail.productWeightCorrectStatus;
        productWeightUnitCorrectStatus = spuDetail.productWeightUnitCorrectStatus;
        productUnitCorrectStatus = spuDetail.productUnitCorrectStatus;
        productPackageCorrectStatus = spuDetail.productPackageCorrectStatus;
        productClassifyCorrectStatus = spuDetail.productClassifyCorrectStatus;
        productPlaceCorrectStatus = spuDetail.productPlaceCorrectStatus;
        productPicCorrectStatus = spuDetail.productPicCorrectStatus;
        productCorrectCount = spuDetail.productCorrectCount;
    }

    /**
     * 检查的Mutil Sku
     */
    public boolean isMultipleSku() {
        // A null list and a one-sku list both count as single. A record from newEmptySpuVo, with
        // its one empty sku, returns false.
        return wmProductSkuVos != null && wmProductSkuVos.size() > 1;
    }

    public String getPicUrl() {
        // Uses the first picture only and returns null when CollectionUtil reports the list empty.
        // getLargePicUrl returns an empty string in the same case, so callers must handle both
        // forms.
        return CollectionUtil.isEmpty(wmProductPicVos) ? null : wmProductPicVos.get(0).getPicUrl();
    }

    /**
     * 获取商品的大图URL
     */
    public String getLargePicUrl() {
        return CollectionUtil.isEmpty(wmProductPicVos) ? "" : wmProductPicVos.get(0).getPicLargeUrl();
    }

    /**
     * 标资类目ID
     * 二级类目level为3
     * */
    public long getValidTagID() {
        // Example: level 3 with secondTagId 25 returns 25, and level 2 with tagId 10 returns 10.
        return this.level == 3 ? this.secondTagId : this.tagId;
    }


    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    /**
     * Writes fields in one fixed order, and the Parcel constructor reads them back by position.
     * Adding, removing or reordering a write without the matching read shifts every later field.
     * Booleans go out as single bytes, except isNeedAudit, which goes out as an int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // monthSale and stock lead the layout even though they are declared further down. Only
        // this order, not declaration order, matters.
        dest.writeInt(this.monthSale);
        dest.writeInt(this.stock);
        dest.writeLong(this.id);
        dest.writeString(this.name);
        dest.writeString(this.sellingPoint);
        dest.writeLong(this.tagId);
        dest.writeString(this.tagName);
        dest.writeDouble(this.price);
        // writeTypedList records a null list as -1, which createTypedArrayList turns back into
        // null, so null and empty lists stay distinct across the parcel.
        dest.writeTypedList(this.stockCleanLabelVos);
        dest.writeTypedList(this.wmProductSkuVos);
        dest.writeTypedList(this.wmProductLabelVos);
        dest.writeTypedList(this.wmProductSpuAttrVos);
        dest.writeString(this.unit);
        dest.writeInt(this.minOrderCount);
        dest.writeInt(this.sellStatus);
        dest.writeInt(this.offSellType);
        dest.writeInt(this.offShellType);
        dest.writeString(this.description);
        dest.writeTypedList(this.wmProductPicVos);
        // Passes the caller's flags through. The constructor reads this value back with
        // RiskManaVo's class loader.
        dest.writeParcelable(this.riskManaVo, flags);
        dest.writeString(this.shippingTimeX);
        dest.writeDouble(this.discountPrice);
        // A null array is written as -1 and read back by createLongArray as null.
        dest.writeLongArray(this.tagList);
        dest.writeLong(this.videoId);
        dest.writeLong(this.secondTagId);
        dest.writeString(this.secondTagName);
        // Level travels as a long to match its declared type, so the read side must use readLong.
        dest.writeLong(this.level);
        dest.writeByte((byte) (this.isChecked ? 1 : 0));
        dest.writeString(this.upcCode);
        dest.writeLong(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.originPlace);
        dest.writeLong(this.spTagId);
        dest.writeString(this.spName);
        dest.writeInt(this.isIncomplete);
        dest.writeInt(this.spuStatus);
        dest.writeInt(this.isAutoGrab);
        dest.writeInt(this.relevanceType);
        dest.writeString(this.categoryName);
        dest.writeString(this.flavor);
        dest.writeLong(this.brandOuterId);
        dest.writeInt(this.sourceType);
        dest.writeInt(this.isSp);
        dest.writeLong(this.spId);
        dest.writeInt(this.categoryLevel);
        dest.writeString(this.categoryNamePath);
        dest.writeString(this.categoryIdPath);
        dest.writeLong(this.categoryParentId);
        dest.writeInt(this.categoryIsLeaf);
        dest.writeString(this.correctName);
        dest.writeString(this.correctBanner);
        dest.writeString(this.correctUnit);
        dest.writeString(this.correctPackage);
        dest.writeString(this.correctClassify);
        dest.writeString(this.correctPlace);
        dest.writeString(this.correctWeight);
        dest.writeString(this.correctWeightUnit);
        dest.writeString(this.correctPic);

        dest.writeInt(this.productNameCorrectStatus);
        dest.writeInt(this.productBannerCorrectStatus);
        dest.writeInt(this.productWeightCorrectStatus);
        dest.writeInt(this.productWeightUnitCorrectStatus);
        dest.writeInt(this.productUnitCorrectStatus);
        dest.writeInt(this.productPackageCorrectStatus);
        dest.writeInt(this.productClassifyCorrectStatus);
        dest.writeInt(this.productPlaceCorrectStatus);
        dest.writeInt(this.productPicCorrectStatus);
        dest.writeInt(this.productCorrectCount);

        dest.writeByte((byte) (this.isRecommendSpu ? 1 : 0));
        dest.writeDouble(this.skuMaxPrice);
        dest.writeByte((byte) (this.needBindTag ? 1 : 0));
        dest.writeByte((byte) (this.allSoldOut ? 1 : 0));
        dest.writeByte((byte) (this.someSoldOut ? 1 : 0));
        dest.writeString(this.standardMessage);
        dest.writeString(this.lackQualificationTips);
        dest.writeInt(this.spManualTitle);
        dest.writeString(this.urlH5);
        dest.writeTypedList(this.spuAttrs);
        dest.writeTypedList(this.categoryAttr);
        dest.writeInt(this.auditStatus);
        dest.writeLong(this.gracePeriodEndTime);
        dest.writeInt(this.opType);
        dest.writeInt(this.isModified);
        dest.writeString(this.upcImage);
        dest.writeLong(this.auditTime);
        // Encoded as 1 or 0 in a full int, which the constructor turns back with == 1.
        dest.writeInt(this.isNeedAudit ? 1 : 0);
        dest.writeInt(this.auditSource);
        dest.writeTypedList(this.tagVoList);
        dest.writeByte((byte) (this.missRequired ? 1 : 0));
        dest.writeInt(this.spVideoStatus);
        dest.writeByte((byte) (this.skipAudit ? 1 : 0));
        dest.writeByte((byte) (this.notInBusinessScope ? 1 : 0));
        dest.writeInt(this.validTimeTagType);
        dest.writeByte((byte) (this.combineProduct ? 1 : 0));
        dest.writeTypedList(this.saleSpecAttributeVoList);
        dest.writeString(this.picContent);
        // Last entry in the layout. The constructor's final read must stay the matching
        // readParcelable.
        dest.writeParcelable(this.masterSaleAttr, flags);
    }

    /**
     * Reads in exactly the order writeToParcel wrote. Fields outside that layout, such as
     * category_id, spPicContentRadio, the custom property collections, wmRetailProductVideo and
     * the platform stop-sell fields, keep their declared defaults.
     */
    public WmProductSpuVo(Parcel in) {
        this.monthSale = in.readInt();
        this.stock = in.readInt();
        this.id = in.readLong();
        this.name = in.readString();
        this.sellingPoint = in.readString();
        this.tagId = in.readLong();
        this.tagName = in.readString();
        this.price = in.readDouble();
        this.stockCleanLabelVos = in.createTypedArrayList(StockCleanLabelVo.CREATOR);
        // Each element is rebuilt through the sku CREATOR into a new ArrayList, or the field is
        // null if a null list was written.
        this.wmProductSkuVos = in.createTypedArrayList(WmProductSkuVo.CREATOR);
        this.wmProductLabelVos = in.createTypedArrayList(LabelValue.CREATOR);
        this.wmProductSpuAttrVos = in.createTypedArrayList(AttributeValue.CREATOR);
        this.unit = in.readString();
        this.minOrderCount = in.readInt();
        this.sellStatus = in.readInt();
        this.offSellType = in.readInt();
        this.offShellType = in.readInt();
        this.description = in.readString();
        this.wmProductPicVos = in.createTypedArrayList(PicValue.CREATOR);
        this.riskManaVo = in.readParcelable(RiskManaVo.class.getClassLoader());
        this.shippingTimeX = in.readString();
        this.discountPrice = in.readDouble();
        this.tagList = in.createLongArray();
        this.videoId = in.readLong();
        this.secondTagId = in.readLong();
        this.secondTagName = in.readString();
        this.level = in.readLong();
        // Any nonzero byte reads as true, matching the 1/0 written for each boolean.
        this.isChecked = in.readByte() != 0;
        this.upcCode = in.readString();
        this.brandId = in.readLong();
        this.brandName = in.readString();
        this.originPlace = in.readString();
        this.spTagId = in.readLong();
        this.spName = in.readString();
        this.isIncomplete = in.readInt();
        this.spuStatus = in.readInt();
        this.isAutoGrab = in.readInt();
        this.relevanceType = in.readInt();
        this.categoryName = in.readString();
        this.flavor = in.readString();
        this.brandOuterId = in.readLong();
        this.sourceType = in.readInt();
        this.isSp = in.readInt();
        this.spId = in.readLong();
        this.categoryLevel = in.readInt();
        this.categoryNamePath = in.readString();
        this.categoryIdPath = in.readString();
        this.categoryParentId = in.readLong();
        this.categoryIsLeaf = in.readInt();
        this.correctName = in.readString();
        this.correctBanner = in.readString();
        this.correctUnit = in.readString();
        this.correctPackage = in.readString();
        this.correctClassify = in.readString();
        this.correctPlace = in.readString();
        this.correctWeight = in.readString();
        this.correctWeightUnit = in.readString();
        this.correctPic = in.readString();

        this.productNameCorrectStatus = in.readInt();
        this.productBannerCorrectStatus = in.readInt();
        this.productWeightCorrectStatus = in.readInt();
        this.productWeightUnitCorrectStatus = in.readInt();
        this.productUnitCorrectStatus = in.readInt();
        this.productPackageCorrectStatus = in.readInt();
        this.productClassifyCorrectStatus = in.readInt();
        this.productPlaceCorrectStatus = in.readInt();
        this.productPicCorrectStatus = in.readInt();
        this.productCorrectCount = in.readInt();

        this.isRecommendSpu = in.readByte() != 0;
        this.skuMaxPrice = in.readDouble();
        this.needBindTag = in.readByte() != 0;
        this.allSoldOut = in.readByte() != 0;
        this.someSoldOut = in.readByte() != 0;
        this.standardMessage = in.readString();
        this.lackQualificationTips = in.readString();
        this.spManualTitle = in.readInt();
        this.urlH5 = in.readString();
        this.spuAttrs = in.createTypedArrayList(SpuAttrs.CREATOR);
        this.categoryAttr = in.createTypedArrayList(CategoryAttrAndValue.CREATOR);
        this.auditStatus = in.readInt();
        this.gracePeriodEndTime = in.readLong();
        this.opType = in.readInt();
        this.isModified = in.readInt();
        this.upcImage = in.readString();
        this.auditTime = in.readLong();
        // Only exactly 1 gives true, which is what writeToParcel emits for true.
        this.isNeedAudit = in.readInt() == 1;
        this.auditSource = in.readInt();
        this.tagVoList = in.createTypedArrayList(TagValue.CREATOR);

        this.missRequired = in.readByte() != 0;
        this.spVideoStatus = in.readInt();
        this.skipAudit = in.readByte() != 0;
        this.notInBusinessScope = in.readByte() != 0;
        this.validTimeTagType = in.readInt();
        this.combineProduct = in.readByte() != 0;
        this.saleSpecAttributeVoList = in.createTypedArrayList(SaleSpecAttribute.CREATOR);
        this.picContent = in.readString();
        // Uses CategoryAttrAndValue's class loader to find the class named in the parcel.
        this.masterSaleAttr = in.readParcelable(CategoryAttrAndValue.class.getClassLoader());
    }

    /**
     * Compares ids only. The getClass check means an instance of a subclass never equals a plain
     * record, even with the same id.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WmProductSpuVo that = (WmProductSpuVo) o;

        return this.id == that.id;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int by XOR of its high and low halves, then adds 31, so
        // equal ids give equal hashes as equals requires. Example: id 5 gives 31 + 5 = 36. Id
        // 4294967297 (2^32 + 1) folds to 4294967296, whose int cast is 0, giving 31.
        return 31 + (int) (id ^ (id >>> 32));
    }

    @Override
    public String toString() {
        // Includes fields the parcel does not carry, such as category_id and spPicContentRadio, so
        // a logged record can show values that a parcelled copy lacks. tagList goes through
        // Arrays.toString, so its contents appear rather than the array identity.
        return "WmProductSpuVo{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", sellingPoint='" + sellingPoint + '\'' +
                ", tagId=" + tagId +
                ", tagName='" + tagName + '\'' +
                ", price=" + price +
                ", stockCleanLabelVos=" + stockCleanLabelVos +
                ", wmProductSkuVos=" + wmProductSkuVos +
                ", wmProductLabelVos=" + wmProductLabelVos +
                ", wmProductSpuAttrVos=" + wmProductSpuAttrVos +
                ", unit='" + unit + '\'' +
                ", minOrderCount=" + minOrderCount +
                ", sellStatus=" + sellStatus +
                ", offSellType=" + offSellType +
                ", offShellType=" + offShellType +
                ", description='" + description + '\'' +
                ", monthSale=" + monthSale +
                ", stock=" + stock +
                ", wmProductPicVos=" + wmProductPicVos +
                ", riskManaVo=" + riskManaVo +
                ", shippingTimeX='" + shippingTimeX + '\'' +
                ", discountPrice=" + discountPrice +
                ", tagList=" + Arrays.toString(tagList) +
                ", videoId=" + videoId +
                ", secondTagId=" + secondTagId +
                ", secondTagName='" + secondTagName + '\'' +
                ", level=" + level +
                ", isChecked=" + isChecked +
                ", spPicContentRadio=" + spPicContentRadio +
                ", upcCode='" + upcCode + '\'' +
                ", brandId=" + brandId +
                ", brandName='" + brandName + '\'' +
                ", originPlace='" + originPlace + '\'' +
                ", spTagId=" + spTagId +
                ", spName='" + spName + '\'' +
                ", isIncomplete=" + isIncomplete +
                ", spuStatus=" + spuStatus +
                ", isAutoGrab=" + isAutoGrab +
                ", relevanceType=" + relevanceType +
                ", categoryName='" + categoryName + '\'' +
                ", flavor='" + flavor + '\'' +
                ", brandOuterId=" + brandOuterId +
                ", sourceType=" + sourceType +
                ", isSp=" + isSp +
                ", spId=" + spId +
                ", categoryLevel=" + categoryLevel +
                ", categoryNamePath='" + categoryNamePath + '\'' +
                ", categoryIdPath='" + categoryIdPath + '\'' +
                ", categoryParentId=" + categoryParentId +
                ", categoryIsLeaf=" + categoryIsLeaf +
                ", correctName='" + correctName + '\'' +
                ", correctBanner='" + correctBanner + '\'' +
                ", correctUnit='" + correctUnit + '\'' +
                ", correctPackage='" + correctPackage + '\'' +
                ", correctClassify='" + correctClassify + '\'' +
                ", correctPlace='" + correctPlace + '\'' +
                ", correctWeight='" + correctWeight + '\'' +
                ", correctWeightUnit='" + correctWeightUnit + '\'' +
                ", correctPic='" + correctPic + '\'' +
                ", productNameCorrectStatus=" + productNameCorrectStatus +
                ", productBannerCorrectStatus=" + productBannerCorrectStatus +
                ", productWeightCorrectStatus=" + productWeightCorrectStatus +
                ", productWeightUnitCorrectStatus=" + productWeightUnitCorrectStatus +
                ", productUnitCorrectStatus=" + productUnitCorrectStatus +
                ", productPackageCorrectStatus=" + productPackageCorrectStatus +
                ", productClassifyCorrectStatus=" + productClassifyCorrectStatus +
                ", productPlaceCorrectStatus=" + productPlaceCorrectStatus +
                ", productPicCorrectStatus=" + productPicCorrectStatus +
                ", productCorrectCount=" + productCorrectCount +
                ", isRecommendSpu=" + isRecommendSpu +
                ", skuMaxPrice=" + skuMaxPrice +
                ", needBindTag=" + needBindTag +
                ", allSoldOut=" + allSoldOut +
                ", someSoldOut=" + someSoldOut +
                ", category_id=" + category_id +
                ", standardMessage='" + standardMessage + '\'' +
                ", lackQualificationTips='" + lackQualificationTips + '\'' +
                ", notInBusinessScope=" + notInBusinessScope +
                ", approachSoldOut=" + approachSoldOut +
                ", customPropertiesValues=" + customPropertiesValues +
                ", properties_values=" + properties_values +
                ", spManualTitle=" + spManualTitle +
                ", urlH5='" + urlH5 + '\'' +
                ", wmRetailProductVideo=" + wmRetailProductVideo +
                ", spuAttrs=" + spuAttrs +
                ", categoryAttr=" + categoryAttr +
                ", auditStatus=" + auditStatus +
                ", gracePeriodEndTime=" + gracePeriodEndTime +
                ", opType=" + opType +
                ", auditTime=" + auditTime +
                ", isModified=" + isModified +
                ", upcImage='" + upcImage + '\'' +
                ", isNeedAudit=" + isNeedAudit +
                ", auditSource=" + auditSource +
                ", tagVoList=" + tagVoList +
                ", missRequired=" + missRequired +
                ", spVideoStatus=" + spVideoStatus +
                ", skipAudit=" + skipAudit +
                ", validTimeTagType=" + validTimeTagType +
                ", combineProduct=" + combineProduct +
                ", saleSpecAttributeVoList=" + saleSpecAttributeVoList +
                ", picContent='" + picContent + '\'' +
                ", isPlatformStopSell=" + isPlatformStopSell +
                ", violationId='" + violationId + '\'' +
                ", platformStopSellTips='" + platformStopSellTips + '\'' +
                ", legalMessage='" + legalMessage + '\'' +
                ", odinAuditStatus='" + odinAuditStatus + '\'' +
                ", isLackQualification='" + isLackQualification + '\'' +
                '}';
    }

    /**
     * The Parcelable contract looks this field up by name. createFromParcel delegates to the
     * Parcel constructor after its own PatchProxy check, which uses the CREATOR's own redirect
     * field rather than the outer class's.
     */
    public static final Creator<WmProductSpuVo> CREATOR = new Creator<WmProductSpuVo>() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final WmProductSpuVo createFromParcel(Parcel parcel) {
            if (PatchProxy.isSupport(new Object[]{parcel}, this, changeQuickRedirect, false, "64d541e6ef3f712b9d6cf620294b3cc9", 4611686018427387904L)) {
                return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{parcel}, this, changeQuickRedirect, false, "64d541e6ef3f712b9d6cf620294b3cc9");
            }
            return new WmProductSpuVo(parcel);
        }

        @Override
        public final WmProductSpuVo[] newArray(int i) {
            // Returns an array of nulls of the requested length, for Parcel to fill when reading
            // typed arrays.
            return new WmProductSpuVo[i];
        }
    };
}
