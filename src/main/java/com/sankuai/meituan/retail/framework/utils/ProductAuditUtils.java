/*
 * Helper methods for the product edit flow. They check category attributes, SKU codes and weights,
 * and audit status, and they turn edit-screen data into a WmProductSpuVo. updateChangedActivities
 * works out which activity-bound fields differ between the edited product and its original data.
 * It reads fields through getActivityFields and looks up their activities with findFieldById or
 * findSkuField. It then writes change labels and deduplicated activities into lists owned by the
 * caller. Every method first offers its arguments to PatchProxy; the static redirect field is the
 * only shared state.
 */
package com.sankuai.meituan.retail.framework.utils;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.model.ActivityField;
import com.sankuai.meituan.retail.model.SpuActivityInfo;
import com.sankuai.meituan.retail.model.SpuActivityInfoValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.RiskManaVo;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.UnitConverter;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 商品编辑流程公共工具方法
 */
public final class ProductAuditUtils {
    /**
     * Each method reads this field first. When PatchProxy.isSupport accepts the call, the method
     * returns the result of PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8486295211644160023L);
    }

    /**
     * 检查商品类目属性不能为空
     *
     * @param data 类目属性列表
     * @return true 有有效的类目属性，false 没有有效类目属性
     */
    public static boolean hasValidCategoryAttr(List<CategoryAttrAndValue> data) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "a50d6d9fcc8f503a64a8184750f2a6ad", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "a50d6d9fcc8f503a64a8184750f2a6ad")).booleanValue();
        }
        // A null or empty list counts as having no valid attribute.
        if (CollectionUtils2.isEmpty(data)) {
            return false;
        }
        boolean hasValidAttr = false;
        // Null entries and ids of zero or below are skipped, and the loop stops at the first id
        // above zero. For example, [null, attrId 0, attrId 7] gives true.
        for (CategoryAttrAndValue categoryAttrAndValue : data) {
            if (categoryAttrAndValue != null && categoryAttrAndValue.getAttrId() > 0) {
                hasValidAttr = true;
                break;
            }
        }
        return hasValidAttr;
    }

    /**
     * 检查商品类目属性中是否有必填属性
     *
     * @param data 类目属性列表
     * @return true 有必填属性, false 没有必填属性
     */
    public static boolean hasRequiredCategoryAttr(List<CategoryAttrAndValue> data) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "0a1f2d5f5921da8570c81119c017e417", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "0a1f2d5f5921da8570c81119c017e417")).booleanValue();
        }
        // Only a null list is handled here. An empty list falls through the loop and gives false.
        if (data == null) return false;
        for (CategoryAttrAndValue attr : data) {
            // A require value of exactly 1 marks a required attribute; any other value is not
            // required.
            if (attr.getRequire() == 1) {
                return true;
            }
        }
        return false;
    }

    public static WmProductSpuVo convertToSpuVo(RetailEditProductValueDataNew repvdn, boolean isNeedAudit, int auditSource, boolean skipAudit) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{repvdn, new Byte(isNeedAudit ? (byte) 1 : (byte) 0), new Integer(auditSource), new Byte(skipAudit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e2259d014b6988f43416ce846328a52e", 4611686018427387904L)) {
            return (WmProductSpuVo) PatchProxy.accessDispatch(new Object[]{repvdn, new Byte(isNeedAudit ? (byte) 1 : (byte) 0), new Integer(auditSource), new Byte(skipAudit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "e2259d014b6988f43416ce846328a52e");
        }
        // Starts from an empty SPU value object so that fields not copied below keep its defaults.
        WmProductSpuVo spuVo = WmProductSpuVo.newEmptySpuVo();
        // With null source data, only flavor, isNeedAudit, auditSource and skipAudit are set
        // below; everything else keeps the empty object's values.
        if (repvdn != null) {
            spuVo.id = repvdn.getId();
            spuVo.isSp = repvdn.getIsSp();
            spuVo.spId = repvdn.getSpId();
            spuVo.productCorrectCount = repvdn.getCorrection();
            // The attribute value is cast to ArrayList because the SPU field is assigned from it
            // directly.
            spuVo.wmProductSpuAttrVos = repvdn.getAttributes() != null ? (ArrayList) repvdn.getAttributes().getValue() : null;
            spuVo.wmProductLabelVos = repvdn.getLabels() != null ? repvdn.getLabels().getValue() : null;
            // A missing risk holder gives a fresh RiskManaVo rather than null.
            spuVo.riskManaVo = repvdn.getRiskManaVo() != null ? repvdn.getRiskManaVo().getValue() : new RiskManaVo();
            // Missing holders for off-shelf type, sell status and minimum order count give 0.
            spuVo.offSellType = repvdn.getOffShelfType() != null ? repvdn.getOffShelfType().getValue().intValue() : 0;
            spuVo.sellStatus = repvdn.getSellStatus() != null ? repvdn.getSellStatus().getValue().intValue() : 0;
            spuVo.minOrderCount = repvdn.getMinOrderCount() != null ? repvdn.getMinOrderCount().getValue().intValue() : 0;
            spuVo.wmProductSkuVos = RetailProductMapper.convertSkus(repvdn.getSkus());
            spuVo.categoryAttr = repvdn.getCategoryAttr();
            spuVo.saleSpecAttributeVoList = repvdn.getSaleSpecAttributeVoList();
            // The picture list is joined with commas and no trailing separator. For example,
            // ["a","b","c"] becomes "a,b,c", and a null or empty list becomes "".
            StringBuilder result = new StringBuilder();
            if (repvdn.getPicContent() != null && !CollectionUtils2.isEmpty(repvdn.getPicContent().getValue())) {
                List<String> data = repvdn.getPicContent().getValue();
                for (int i = 0; i < data.size(); i++) {
                    result.append(data.get(i));
                    if (i != data.size() - 1) {
                        result.append(",");
                    }
                }
            }
            spuVo.picContent = result.toString();
        }
        // Flavor is always reset to an empty string, whatever the source data holds.
        spuVo.flavor = "";
        spuVo.isNeedAudit = isNeedAudit;
        spuVo.auditSource = auditSource;
        if (repvdn != null) {
            spuVo.auditStatus = repvdn.getAuditStatus();
        }
        spuVo.skipAudit = skipAudit;
        return spuVo;
    }

    public static boolean updateChangedActivities(WmProductSpuVo spuVo, SpuActivityInfoValue activityData, List<String> changedTypes, RetailEditProductValueDataNew orgData, List<SpuActivityInfo> changedActivities) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{spuVo, activityData, changedTypes, orgData, changedActivities}, null, changeQuickRedirect, true, "62c9b616ab358f936eb3e8b8f26c56fd", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{spuVo, activityData, changedTypes, orgData, changedActivities}, null, changeQuickRedirect, true, "62c9b616ab358f936eb3e8b8f26c56fd")).booleanValue();
        }
        // Fields come from getActivityFields, so a null activityData gives an empty list and the
        // method returns false below.
        List<ActivityField> fields = getActivityFields(activityData);
        List<SpuActivityInfo> diffActs = new ArrayList<>();
        // With no original data or no fields there is nothing to compare, and the caller's lists
        // are left untouched.
        if (orgData == null || CollectionUtil.isEmpty(fields)) {
            return false;
        }
        // Each field id selects one comparison. Ids 1, 2 and 4 compare name, pictures and selling
        // point; id 5 compares one SKU's weight; other ids add nothing. A detected change appends
        // that field's activities to diffActs and a label to changedTypes.
        for (ActivityField af : fields) {
            if (af.getFieldId() == 1) {
                // The name comparison runs only when both the current and original names are
                // present. A null on either side counts as unchanged.
                if (spuVo.name != null && orgData.getTitle() != null && !spuVo.name.equals(orgData.getTitle().getValue())) {
                    diffActs.addAll(findFieldById(1, activityData).getActivityList());
                    changedTypes.add("\u5546\u54c1\u540d\u79f0");
                }
            } else if (af.getFieldId() == 2) {
                // This branch and the next cover one side having pictures while the other has
                // none. Both empty counts as unchanged, because no branch matches.
                if (CollectionUtil.isEmpty(spuVo.wmProductPicVos) && orgData.getPic() != null && !CollectionUtil.isEmpty(orgData.getPic().getValue())) {
                    diffActs.addAll(findFieldById(2, activityData).getActivityList());
                    changedTypes.add("\u56fe\u7247");
                } else if (!CollectionUtil.isEmpty(spuVo.wmProductPicVos) && (orgData.getPic() == null || CollectionUtil.isEmpty(orgData.getPic().getValue()))) {
                    diffActs.addAll(findFieldById(2, activityData).getActivityList());
                    changedTypes.add("\u56fe\u7247");
                } else if (!CollectionUtil.isEmpty(spuVo.wmProductPicVos) && orgData.getPic() != null && !CollectionUtil.isEmpty(orgData.getPic().getValue())) {
                    // Different picture count counts as changed; otherwise changed if a current picture is missing in the original
                    boolean changed = true;
                    // URLs are gathered only when the counts match. For example, with three
                    // current and three original pictures whose large URLs all appear in the
                    // original list, changed ends false.
                    if (spuVo.wmProductPicVos.size() == orgData.getPic().getValue().size()) {
                        List<String> orgPicUrlList = new ArrayList<>();
                        for (PicValue picValue : orgData.getPic().getValue()) {
                            if (picValue != null) {
                                orgPicUrlList.add(picValue.getPicLargeUrl());
                            }
                        }
                        Iterator<PicValue> it = spuVo.wmProductPicVos.iterator();
                        while (true) {
                            if (!it.hasNext()) {
                                changed = false;
                                break;
                            }
                            PicValue picVo = it.next();
                            // Null current pictures are ignored. If every original entry was null,
                            // the URL list is empty and no picture counts as changed.
                            if (picVo == null || CollectionUtil.isEmpty(orgPicUrlList) || orgPicUrlList.contains(picVo.getPicLargeUrl())) {
                            } else {
                                changed = true;
                                break;
                            }
                        }
                    }
                    if (changed) {
                        diffActs.addAll(findFieldById(2, activityData).getActivityList());
                        changedTypes.add("\u56fe\u7247");
                    }
                }
            } else if (af.getFieldId() != 3) {
                if (af.getFieldId() == 4) {
                    // The outer else covers an original selling point that is absent or has a null
                    // value while the current one is non-empty; that counts as changed.
                    if (orgData.getSellingPoint() != null && orgData.getSellingPoint().getValue() != null || TextStyleUtils.isEmptyOrNull(spuVo.sellingPoint)) {
                        // Current empty and original non-empty counts as changed. When both are
                        // empty, including "" against "", neither inner branch fires.
                        if (TextStyleUtils.isEmptyOrNull(spuVo.sellingPoint) && orgData.getSellingPoint() != null && !TextStyleUtils.isEmptyOrNull(orgData.getSellingPoint().getValue())) {
                            diffActs.addAll(findFieldById(4, activityData).getActivityList());
                            changedTypes.add("\u5546\u54c1\u5356\u70b9");
                        } else if (orgData.getSellingPoint() != null && spuVo.sellingPoint != null && !spuVo.sellingPoint.equals(orgData.getSellingPoint().getValue())) {
                            diffActs.addAll(findFieldById(4, activityData).getActivityList());
                            changedTypes.add("\u5546\u54c1\u5356\u70b9");
                        }
                    } else {
                        diffActs.addAll(findFieldById(4, activityData).getActivityList());
                        changedTypes.add("\u5546\u54c1\u5356\u70b9");
                    }
                } else if (af.getFieldId() == 5) {
                    // The SKU is matched by id on both sides. Neither loop breaks, so if ids
                    // repeat, the last match wins.
                    long skuId = af.getSkuId();
                    SkuNewValueData orgSku = null;
                    for (SkuNewValueData skuValueData : orgData.getSkus()) {
                        if (skuValueData.getId() == skuId) {
                            orgSku = skuValueData;
                        }
                    }
                    WmProductSkuVo currentSku = null;
                    for (WmProductSkuVo skuValueData2 : spuVo.wmProductSkuVos) {
                        if (skuValueData2.id == skuId) {
                            currentSku = skuValueData2;
                        }
                    }
                    // If the SKU is missing on either side, this field adds nothing.
                    if (orgSku != null && currentSku != null) {
                        // An original weight that is absent but now positive counts as changed.
                        // The weight label is added at most once per call, even when several SKUs
                        // change.
                        if ((orgSku.getWeight() == null || orgSku.getWeight().getValue() == null) && currentSku.weight > 0.0d) {
                            // The activities come from the field entry for this SKU id and field
                            // id 5, not from the first entry with field id 5.
                            diffActs.addAll(findSkuField(skuId, 5, activityData).getActivityList());
                            if (!changedTypes.contains("\u91cd\u91cf")) {
                                changedTypes.add("\u91cd\u91cf");
                            }
                        } else if (currentSku.weight <= 0.0d && orgSku.getWeight() != null && orgSku.getWeight().getValue() != null && orgSku.getWeight().getValue().doubleValue() > 0.0d) {
                            diffActs.addAll(findSkuField(skuId, 5, activityData).getActivityList());
                            if (!changedTypes.contains("\u91cd\u91cf")) {
                                changedTypes.add("\u91cd\u91cf");
                            }
                        } else if (orgSku.getWeight() != null && orgSku.getWeight().getValue() != null && orgSku.getWeightUnit() != null && orgSku.getWeightUnit().getValue() != null && NumberUtils.doubleNotEquals(UnitConverter.toGrams(orgSku.getWeight().getValue().doubleValue(), orgSku.getWeightUnit().getValue()), UnitConverter.toGrams(currentSku.weight, currentSku.weightUint))) {
                            diffActs.addAll(findSkuField(skuId, 5, activityData).getActivityList());
                            if (!changedTypes.contains("\u91cd\u91cf")) {
                                changedTypes.add("\u91cd\u91cf");
                            }
                        }
                    }
                }
            }
        }
        // Activities can repeat when several fields share them, so duplicates are removed by
        // equals while first-seen order is kept.
        List<SpuActivityInfo> newChangedActList = new ArrayList<>();
        for (SpuActivityInfo a : diffActs) {
            if (!newChangedActList.contains(a)) {
                newChangedActList.add(a);
            }
        }
        // When CollectionUtil.containsAll accepts the new list against the caller's current list,
        // nothing is replaced and false is returned.
        if (CollectionUtil.containsAll(newChangedActList, changedActivities)) {
            return false;
        }
        // The caller's list is replaced in place, so a caller holding a reference to it sees the
        // new activities.
        changedActivities.clear();
        changedActivities.addAll(newChangedActList);
        return true;
    }

    public static List<ActivityField> getActivityFields(SpuActivityInfoValue activityData) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{activityData}, null, changeQuickRedirect, true, "2ff174e30dd1a72637690468f18e074e", 4611686018427387904L)) {
            return (List<ActivityField>) PatchProxy.accessDispatch(new Object[]{activityData}, null, changeQuickRedirect, true, "2ff174e30dd1a72637690468f18e074e");
        }
        // A new empty list stands in when there is no data or no fields, so callers can iterate
        // without a null check.
        List<ActivityField> fields = new ArrayList<>();
        if (activityData != null && !CollectionUtil.isEmpty(activityData.getFields())) {
            fields = activityData.getFields();
        }
        return fields;
    }

    public static ActivityField findFieldById(int fieldId, SpuActivityInfoValue v) {
        ActivityField fe = null;
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Integer(fieldId), v}, null, changeQuickRedirect, true, "e7ecc1d8aef038cf75d3c2f84d700cdc", 4611686018427387904L)) {
            return (ActivityField) PatchProxy.accessDispatch(new Object[]{new Integer(fieldId), v}, null, changeQuickRedirect, true, "e7ecc1d8aef038cf75d3c2f84d700cdc");
        }
        // A field id of 0, null data or an empty field list gives null. Otherwise the first
        // non-null field with a matching id is returned, or null if none matches.
        if (fieldId != 0 && v != null && !CollectionUtil.isEmpty(v.getFields())) {
            Iterator<ActivityField> it = v.getFields().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityField f = it.next();
                if (f != null && f.getFieldId() == fieldId) {
                    fe = f;
                    break;
                }
            }
            return fe;
        }
        return null;
    }

    public static ActivityField findSkuField(long skuId, int fieldId, SpuActivityInfoValue v) {
        ActivityField fe = null;
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{new Long(skuId), new Integer(fieldId), v}, null, changeQuickRedirect, true, "bca9d62032f79f3077d90556156f1354", 4611686018427387904L)) {
            return (ActivityField) PatchProxy.accessDispatch(new Object[]{new Long(skuId), new Integer(fieldId), v}, null, changeQuickRedirect, true, "bca9d62032f79f3077d90556156f1354");
        }
        // Both the SKU id and the field id must be non-zero and must match the same entry. This
        // separates per-SKU entries that share one field id.
        if (fieldId != 0 && skuId != 0 && v != null && !CollectionUtil.isEmpty(v.getFields())) {
            Iterator<ActivityField> it = v.getFields().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                ActivityField f = it.next();
                if (f != null && f.getSkuId() == skuId && f.getFieldId() == fieldId) {
                    fe = f;
                    break;
                }
            }
            return fe;
        }
        return null;
    }

    /**
     * 判断多规格商品中是否有sku的必填条码或重量未填写
     */
    public static boolean requiresSkuCodeOrWeight(RetailEditProductValueDataNew data) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{data}, null, changeQuickRedirect, true, "44b7ef54ee21dcdea6afd343150a0028", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{data}, null, changeQuickRedirect, true, "44b7ef54ee21dcdea6afd343150a0028")).booleanValue();
        }
        // Only products with more than one SKU are checked. A single SKU, or null data, always
        // gives false.
        if (data != null && CollectionUtils2.getSize(data.getSkus()) > 1) {
            for (SkuNewValueData sku : data.getSkus()) {
                if (sku != null) {
                    // A required UPC counts as missing only when it is empty and the SKU is not
                    // marked noUpc(). A required weight counts as missing when it is null or below 0.
                    if ((sku.getUpcCode() != null && sku.getUpcCode().isRequire() && TextUtils.isEmpty(sku.getUpcCode().getValue()) && !sku.noUpc()) || (sku.getWeight() != null && sku.getWeight().isRequire() && (sku.getWeight().getValue() == null || sku.getWeight().getValue().doubleValue() < 0))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * 判断商品审核状态是否允许编辑，审核状态为2或4时不允许
     *
     * @param productValueDataNew 商品
     * @param isSupprtedExEdit    为true时不允许编辑
     * @return true 支持编辑，false 不支持编辑
     */
    public static boolean isAuditStatusAllowed(RetailEditProductValueDataNew productValueDataNew, boolean isSupprtedExEdit) {
        ChangeQuickRedirect changeQuickRedirect = ProductAuditUtils.changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[]{productValueDataNew, new Byte(isSupprtedExEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4dde30019a6eacea175a552a1cd02bc0", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{productValueDataNew, new Byte(isSupprtedExEdit ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4dde30019a6eacea175a552a1cd02bc0")).booleanValue();
        }
        // Null product data is treated as not editable.
        if (productValueDataNew == null) {
            return false;
        }
        int auditStatus = productValueDataNew.getAuditStatus();
        // When the flag is false, any status other than 2 or 4 allows editing; for example, status
        // 3 gives true. When the flag is true, the result is false whatever the status.
        if (!isSupprtedExEdit) {
            return (auditStatus == 2 || auditStatus == 4) ? false : true;
        }
        return false;
    }
}
