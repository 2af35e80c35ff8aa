/*
 * Decides whether a form field on the product edit page is subject to audit, whether an audit can
 * be submitted, which audit type is offered and which step the audit starts at. The public checks
 * take the activity and its product data from a DynamicAttrComponent2. They combine edit mode, the
 * product's ODIN and audit status codes, the activity's getOdinAuditType and getBizAuditType
 * values, and shared-preference settings read through RetailInfoHelper.getLocalSPForPoi(), namely
 * the ODIN field list, category tag sets and audit field sets. All methods are static, and
 * settings are fetched again on each call rather than cached here.
 */
package com.sankuai.meituan.retail.audit;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.model.AuditConfig;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.utils.DynamicViewLogicHelper;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ItemNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderPriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class AuditRules {

    /**
     * Handed to every PatchProxy.isSupport guard below; when that guard reports a Robust patch for
     * a method, the patch's result is returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8518859551484408036L);
    }

    /**
     * 判断字段是否受审核控制
     */
    public static boolean isFieldAuditControlled(DynamicAttrComponent2 component, int auditFiled) {
        if (PatchProxy.isSupport(new Object[]{component, new Integer(auditFiled)}, null, changeQuickRedirect, true, "f82b7d0c7b421dfc84af15b96033c9ed", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{component, new Integer(auditFiled)}, null, changeQuickRedirect, true, "f82b7d0c7b421dfc84af15b96033c9ed");
        }
        // A field is controlled when an audit can be submitted for it or when the configured gray
        // rules lock it; canSubmitAudit runs first and short-circuits the second check.
        return canSubmitAudit(component) || isFieldAuditLocked(component, auditFiled);
    }

    public static boolean canSubmitAudit(DynamicAttrComponent2 component) {
        if (PatchProxy.isSupport(new Object[]{component}, null, changeQuickRedirect, true, "6d0c739631aeeec65a96050ebb18bec0", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{component}, null, changeQuickRedirect, true, "6d0c739631aeeec65a96050ebb18bec0");
        }
        if (component == null) {
            return false;
        }
        final RetailDynamicBaseActivity activity = component.activity;
        if (activity == null) {
            return false;
        }
        // Edit mode is required first, so the true flag here does not mean insert mode: it makes
        // isProductAuditPassable reduce to isAuditStatusPair (ODIN status 2, audit status 0, 2 or
        // 5) and makes isAuditRoleMatch test getOdinAuditType() == 1.
        return activity.isEditMode() && isOdinFieldEnabled(component) && isProductAuditPassable(activity.getProductValueData(), true)
                && isAuditRoleMatch(activity.getOdinAuditType(), activity.getBizAuditType(), true);
    }

    public static boolean isAuditPending(DynamicAttrComponent2 component) {
        if (PatchProxy.isSupport(new Object[]{component}, null, changeQuickRedirect, true, "5bbee35e59eabfe77a91b00756d6e0ae", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{component}, null, changeQuickRedirect, true, "5bbee35e59eabfe77a91b00756d6e0ae");
        }
        if (component == null) {
            return false;
        }
        final RetailDynamicBaseActivity activity = component.activity;
        if (activity == null) {
            return false;
        }
        final RetailEditProductValueDataNew productValueData = activity.getProductValueData();
        if (productValueData == null) {
            return false;
        }
        final boolean isAuditStatusPair = isAuditStatusPair(productValueData.getOdinAuditStatus(), productValueData.getAuditStatus());
        // Same conditions as canSubmitAudit except that the activity's audit type is not tested.
        // Example: edit mode, statuses (2, 5) and a listed field code give true even when
        // getOdinAuditType() is 2.
        return activity.isEditMode() && isAuditStatusPair && isOdinFieldEnabled(component);
    }

    public static boolean isFieldAuditLocked(DynamicAttrComponent2 component, int auditFiled) {
        if (PatchProxy.isSupport(new Object[]{component, auditFiled}, null, changeQuickRedirect, true, "cc1464a255086eee87e035f4ef4a0e6f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{component, auditFiled}, null, changeQuickRedirect, true, "cc1464a255086eee87e035f4ef4a0e6f");
        }
        if (component == null) {
            return false;
        }
        // A component whose activity is null also ends as false, through the null check in
        // isActivityFieldEditable.
        return isActivityFieldEditable(component.activity, auditFiled);
    }

    public static boolean isActivityFieldEditable(RetailDynamicBaseActivity activity, int auditFiled) {
        if (PatchProxy.isSupport(new Object[]{activity, auditFiled}, null, changeQuickRedirect, true, "332c3d4ac004743d9ef48bb3bd6be6f6", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{activity, auditFiled}, null, changeQuickRedirect, true, "332c3d4ac004743d9ef48bb3bd6be6f6");
        }
        if (activity == null) {
            return false;
        }
        final RetailEditProductValueDataNew productValueData = activity.getProductValueData();
        if (productValueData == null) {
            return false;
        }
        final boolean insert = !activity.isEditMode();
        // Both values are computed in every mode but only the edit-mode result uses them; with
        // false, the status check excludes audit statuses 3, 7, 4, 1 and 6 and the role check
        // reads getBizAuditType().
        final boolean passable = isProductAuditPassable(activity.getProductValueData(), false);
        final boolean roleMatch = isAuditRoleMatch(activity.getOdinAuditType(), activity.getBizAuditType(), false);
        final long categoryId;
        // New products use the category the page was opened with; edited products use the category
        // in the product data, or -1 when it is absent, and since -1 is also the match-all tag in
        // isPageGrayTagged, an absent category is tagged only when that tag is configured.
        if (insert) {
            categoryId = activity.getOriginCategoryId();
        } else if (productValueData.getCategory() == null || productValueData.getCategory().getValue() == null) {
            categoryId = -1;
        } else {
            categoryId = productValueData.getCategory().getValue().id;
        }
        boolean grayEditable = isGrayFieldAuditable(categoryId, auditFiled, insert);
        // For inserts only the gray field rule decides; for edits the status pair and audit type
        // must also pass. Example: edit mode, category 12 tagged, field listed, statuses (2, 0),
        // getBizAuditType() 1 gives true, and getBizAuditType() 2 gives false.
        if (insert) {
            return grayEditable;
        }
        return grayEditable && passable && roleMatch;
    }

    public static boolean isPageGrayTagged(long categoryId, boolean insert) {
        if (PatchProxy.isSupport(new Object[]{categoryId, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9053cf937f3e8391119511b4a199e11f", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{categoryId, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "9053cf937f3e8391119511b4a199e11f");
        }
        // Insert and edit pages keep separate sets of category ids; a missing config, or a set
        // that CollectionUtils2.isEmpty reports as empty, gives false.
        final AuditConfig auditConfig = RetailInfoHelper.getLocalSPForPoi().getAuditConfig();
        if (auditConfig != null) {
            final Set<Long> pageGrayTags;
            if (insert) {
                pageGrayTags = auditConfig.getInsertPageGrayTags();
            } else {
                pageGrayTags = auditConfig.getUpdatePageGrayTags();
            }
            if (!CollectionUtils2.isEmpty(pageGrayTags)) {
                // A -1 entry matches every category, otherwise the id must be listed. Example:
                // tags {-1} give true for any id; tags {12} give true for 12 and false for 13.
                if (pageGrayTags.contains(-1l)) {
                    return true;
                }
                return pageGrayTags.contains(categoryId);
            }
        }
        return false;
    }

    private static boolean isGrayFieldAuditable(long categoryId, int auditFiled, boolean insert) {
        if (PatchProxy.isSupport(new Object[]{categoryId, auditFiled, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "555c93e9e9be4209a87c223c898b2479", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{categoryId, auditFiled, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "555c93e9e9be4209a87c223c898b2479");
        }
        final AuditConfig auditConfig = RetailInfoHelper.getLocalSPForPoi().getAuditConfig();
        if (auditConfig == null) {
            return false;
        }
        // On insert pages a field is auditable only when the category is tagged for insert and the
        // non-empty insert field set names it, so untagged categories get false. On edit pages
        // every category has a field set: the gray set when tagged, the no-gray set otherwise.
        if (insert) {
            final Set<Integer> pageGrayBizAuditFields = auditConfig.getInsertPageGrayBizAuditFields();
            final boolean pageGrayTagged = isPageGrayTagged(categoryId, true);
            if (pageGrayTagged && !CollectionUtils2.isEmpty(pageGrayBizAuditFields)) {
                return pageGrayBizAuditFields.contains(auditFiled);
            }
        } else {
            final boolean pageGrayTagged = isPageGrayTagged(categoryId, false);
            final Set<Integer> pageNoGrayBizAuditFields;
            if (pageGrayTagged) {
                pageNoGrayBizAuditFields = auditConfig.getUpdatePageGrayBizAuditFields();
            } else {
                pageNoGrayBizAuditFields = auditConfig.getUpdatePageNoGrayBizAuditFields();
            }
            // A null set gives false; unlike the insert branch, an empty set needs no special case
            // because it simply contains nothing.
            return pageNoGrayBizAuditFields != null && pageNoGrayBizAuditFields.contains(auditFiled);
        }
        return false;
    }

    private static boolean isProductAuditPassable(@Nullable RetailEditProductValueDataNew productValueData, boolean insert) {
        if (PatchProxy.isSupport(new Object[]{productValueData, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4d800babac0175716350a045c937d438", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{productValueData, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "4d800babac0175716350a045c937d438");
        }
        // Null product data counts as not passable, which makes canSubmitAudit false.
        if (productValueData != null) {
            return isAuditStatusEditable(productValueData.getOdinAuditStatus(), productValueData.getAuditStatus(), insert);
        }
        return false;
    }

    private static boolean isAuditStatusEditable(int odinStatus, int auditStatus, boolean insert) {
        if (PatchProxy.isSupport(new Object[]{odinStatus, auditStatus, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b31fdbdce5b30a47223cdd524b37717d", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{odinStatus, auditStatus, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "b31fdbdce5b30a47223cdd524b37717d");
        }
        // While isAuditStatusPair admits only ODIN status 2 with audit status 0, 2 or 5, neither
        // exclusion list below can match a value that gets past this line, so the result equals
        // the pair check; the exclusions take effect only if that pair rule is widened.
        if (!isAuditStatusPair(odinStatus, auditStatus)) {
            return false;
        }
        if (insert) {
            return !(odinStatus == 3 || odinStatus == 1);
        }
        return !(auditStatus == 3 || auditStatus == 7 || auditStatus == 4 || auditStatus == 1 || auditStatus == 6);
    }

    /**
     * 判断组件对应字段是否在ODIN字段列表中
     */
    private static boolean isOdinFieldEnabled(DynamicAttrComponent2 component) {
        if (PatchProxy.isSupport(new Object[]{component}, null, changeQuickRedirect, true, "3b7c16485ca5f01b9d5a0fcb6298b749", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{component}, null, changeQuickRedirect, true, "3b7c16485ca5f01b9d5a0fcb6298b749");
        }
        final ArrayList<Integer> odinFieldList = RetailInfoHelper.getLocalSPForPoi().getOdinFieldList();
        // Without a stored ODIN field list no field is enabled.
        if (odinFieldList != null) {
            int field = resolveOdinFieldCode(component);
            // Codes rejected here stay disabled even when listed, and a component that resolves to
            // -1 passes only if the list itself holds -1.
            if (isSpecialOdinField(field)) {
                return false;
            }
            return odinFieldList.contains(field);
        }
        return false;
    }

    private static boolean isSpecialOdinField(int field) {
        if (PatchProxy.isSupport(new Object[]{new Integer(field)}, null, changeQuickRedirect, true, "be9c6c9f40ac2af2d49e81a72963bb07", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{new Integer(field)}, null, changeQuickRedirect, true, "be9c6c9f40ac2af2d49e81a72963bb07");
        }
        // These are the codes resolveOdinFieldCode assigns to the stock (908), skuNum (912),
        // skuPkgPrice (909), minBuyNum (17), sellDate (18) and productFeature (7) keys, so those
        // components never count as ODIN fields.
        return field == 908 || field == 912
                || field == 909 || field == 17
                || field == 18 || field == 7;
    }

    /**
     * 通过组件Key匹配odin字段编码
     */
    private static int resolveOdinFieldCode(DynamicAttrComponent2 component) {
        if (PatchProxy.isSupport(new Object[]{component}, null, changeQuickRedirect, true, "f82b81e83fdc0bb821ad1c54c34ad6a4", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{component}, null, changeQuickRedirect, true, "f82b81e83fdc0bb821ad1c54c34ad6a4");
        }
        // The non-null key check also keeps the string switch below from throwing on a null key;
        // any missing part gives -1.
        if (component == null || component.bean == null || component.getKey() == null) {
            return -1;
        }
        // The place and brand keys and the four extend item types share code 15, and this check
        // runs before the switch so it takes precedence; note that it reads bean.key while the
        // switch reads getKey().
        if (TextUtils.equals(component.bean.key, "productPlace")
                || TextUtils.equals(component.bean.key, "productBrand") || TextUtils.equals(component.bean.itemType, "extendGroup")
                || TextUtils.equals(component.bean.itemType, "extend_edit") || TextUtils.equals(component.bean.itemType, "extend_single_choice")
                || TextUtils.equals(component.bean.itemType, "extend_multi_choice")) {
            return 15;
        }
        switch (component.getKey()) {
            case "productTitle":
                return 10;
            case "productCategory":
                return 19;
            case "shopCategory":
                return 5;
            case "productPicture":
                return 20;
            case "productVideo":
                return 23;
            case "productDescription":
                return 12;
            case "productSku":
                return 907;
            case "skuUpcCode":
                return 913;
            case "skuWeight":
                return 914;
            case "price":
                return 901;
            case "stock":
                return 908;
            case "skuNum":
                return 912;
            case "skuPkgPrice":
                return 909;
            case "minBuyNum":
                return 17;
            case "productProperty":
                return 4;
            case "sellDate":
                return 18;
            case "productFeature":
                return 7;
        }
        // Any key not listed above gets -1 and so matches a configured field list only if that
        // list holds -1.
        return -1;
    }

    /**
     * 通过当前值匹配审核字段编码
     */
    public static boolean isValueFieldInList(BaseCharacterValueData valueData, List<Integer> auditFields) {
        if (PatchProxy.isSupport(new Object[]{valueData, auditFields}, null, changeQuickRedirect, true, "bf2574ec01c42113f87cf0e2ff5ffbd9", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{valueData, auditFields}, null, changeQuickRedirect, true, "bf2574ec01c42113f87cf0e2ff5ffbd9");
        }
        // Maps the runtime type of the value to the code resolveOdinFieldCode gives the matching
        // key (SkuUpcCodeValueData 913, WeightValueData 914, PriceValueData 901, StockValueData
        // 908, ItemNumValueData 912, LadderPriceValueData 909, MinOrderCountValueData 17).
        // auditFields is read only when a type matches, so it must be non-null then; a null or
        // unlisted value returns false.
        if (valueData instanceof SkuUpcCodeValueData) {
            return auditFields.contains(913);
        } else if (valueData instanceof WeightValueData) {
            return auditFields.contains(914);
        } else if (valueData instanceof PriceValueData) {
            return auditFields.contains(901);
        } else if (valueData instanceof StockValueData) {
            return auditFields.contains(908);
        } else if (valueData instanceof ItemNumValueData) {
            return auditFields.contains(912);
        } else if (valueData instanceof LadderPriceValueData) {
            return auditFields.contains(909);
        } else if (valueData instanceof MinOrderCountValueData) {
            return auditFields.contains(17);
        }
        return false;
    }

    public static boolean isSupportedAuditType(RetailEditProductValueDataNew valueData, int needAuditType) {
        if (PatchProxy.isSupport(new Object[]{valueData, needAuditType}, null, changeQuickRedirect, true, "d75e311a6126505fc392a4d994944f3b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{valueData, needAuditType}, null, changeQuickRedirect, true, "d75e311a6126505fc392a4d994944f3b");
        }
        // Data with getMissRequired() set and getIsSp() equal to 1 is rejected before any setting
        // is read; null data skips this check.
        if (valueData != null && valueData.getMissRequired() && valueData.getIsSp() == 1)
            return false;
        final boolean supportNormalAudit = RetailInfoHelper.getLocalSPForPoi().isSupportNormalAudit();
        final boolean supportCorrectionAudit = RetailInfoHelper.getLocalSPForPoi().isSupportCorrectionAudit();
        // Type 1 needs normal audit support and type 2 needs correction support; with both enabled
        // every type value is accepted, since the last expression is always true there. Example:
        // normal only with type 2 gives false, and both enabled with type 3 gives true.
        if (!supportNormalAudit && !supportCorrectionAudit) {
            return false;
        } else if (supportNormalAudit && !supportCorrectionAudit) {
            return needAuditType == 1;
        } else if (!supportNormalAudit && supportCorrectionAudit) {
            return needAuditType == 2;
        } else {
            return supportNormalAudit && supportCorrectionAudit;
        }
    }

    public static int resolveAuditStep(RetailEditProductValueDataNew valueData, boolean canSubmitAudit, DynamicViewLogicHelper tabLogicHelper, int needAuditType, boolean categoryUpdate) {
        if (PatchProxy.isSupport(new Object[]{valueData, new Byte(canSubmitAudit ? (byte) 1 : (byte) 0), tabLogicHelper, new Integer(needAuditType), new Byte(categoryUpdate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7d4881fed08eb020c42c266a894f68fa", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{valueData, new Byte(canSubmitAudit ? (byte) 1 : (byte) 0), tabLogicHelper, new Integer(needAuditType), new Byte(categoryUpdate ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7d4881fed08eb020c42c266a894f68fa");
        }
        // Null data gives step 0; otherwise the step starts at 1.
        if (valueData == null) {
            return 0;
        }
        int auditStep = 1;
        // When an audit can be submitted, audit status 2 takes the helper's category type, status
        // 4 gives step 2, and any other status keeps 1. Example: status 4 gives 2, status 0 gives
        // 1.
        if (canSubmitAudit) {
            switch (valueData.getAuditStatus()) {
                case 2:
                    auditStep = tabLogicHelper.getCategoryType();
                    break;
                case 4:
                    auditStep = 2;
                    break;
                default:
                    break;
            }
        } else {
            // Otherwise only needAuditType 2 changes the result: missing required data forces step
            // 1 and wins over a category update, which takes the category type. tabLogicHelper is
            // dereferenced only on the category-type paths, so it must be non-null there.
            if (needAuditType == 2 &&
                    valueData.getMissRequired()) {
                return 1;
            } else if (needAuditType == 2 && categoryUpdate) {
                return tabLogicHelper.getCategoryType();
            }
        }
        return auditStep;
    }

    public static boolean isAuditStatusPair(int odinStatus, int auditStatus) {
        if (PatchProxy.isSupport(new Object[]{odinStatus, auditStatus}, null, changeQuickRedirect, true, "35210fb8d25d82369550b8daa1264067", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{odinStatus, auditStatus}, null, changeQuickRedirect, true, "35210fb8d25d82369550b8daa1264067");
        }
        // Accepts only ODIN status 2 paired with audit status 0, 2 or 5. Example: (2, 5) gives
        // true, (2, 3) gives false, (1, 0) gives false.
        if (odinStatus != 2)
            return false;
        if (auditStatus != 0
                && auditStatus != 2
                && auditStatus != 5)
            return false;
        return true;
    }

    private static boolean isAuditRoleMatch(int odinAuditType, int bizAuditType, boolean insert) {
        if (PatchProxy.isSupport(new Object[]{odinAuditType, bizAuditType, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c8747913d915501089955ce77a9d323", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{odinAuditType, bizAuditType, new Byte(insert ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, "7c8747913d915501089955ce77a9d323");
        }
        // The flag picks which audit type is tested rather than describing the page:
        // canSubmitAudit passes true and tests getOdinAuditType(), while isActivityFieldEditable
        // passes false and tests getBizAuditType(); only the value 1 matches.
        if (insert) {
            return odinAuditType == 1;
        }
        return bizAuditType == 1;
    }
}
