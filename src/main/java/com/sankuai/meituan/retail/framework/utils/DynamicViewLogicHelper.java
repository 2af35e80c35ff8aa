/*
 * Reads and writes the state of a dynamic product edit screen for its activity, which it holds
 * only through a weak reference. Many getters first call isItemEnabled to learn whether a field
 * key is not degraded; if so they read the activity's RetailEditProductValueDataNew, otherwise
 * they fall back to the component found by that key and its controller. Setters push values into
 * those components' controllers. Two recommendation requests are started with deduplication
 * through lastTitle and lastUseCaseParams. Recommended attributes flow through updateExtendAttrs
 * into extendAttrs and matchedAttrs, which buildExtendAttrMap turns into request parameters, and
 * most activity-dependent methods return early or an empty default once the activity is gone.
 */
package com.sankuai.meituan.retail.framework.utils;

import com.meituan.robust.ChangeQuickRedirect;

import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.audit.AuditRules;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.bubble.dataholder.ProductFieldHolder;
import com.sankuai.meituan.retail.bubble.dataholder.ProductPictureHolder;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.controller.CategoryController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.controller.ExtendAttrPresenter;
import com.sankuai.meituan.retail.controller.PictureController;
import com.sankuai.meituan.retail.controller.ProductTitleController;
import com.sankuai.meituan.retail.controller.ShopCategoryController;
import com.sankuai.meituan.retail.controller.SkuAuditController;
import com.sankuai.meituan.retail.controller.categoryattr.AttrIdRegistry;
import com.sankuai.meituan.retail.controller.categoryattr.CategoryAttrHelper;
import com.sankuai.meituan.retail.controller.upccode.UpcCodeController2;
import com.sankuai.meituan.retail.framework.component.ScanDynamicView;
import com.sankuai.meituan.retail.framework.component.SkuDynamicView;
import com.sankuai.meituan.retail.framework.component.WeightDynamicView;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.framework.model.viewmodel.DynamicProductViewModel;
import com.sankuai.meituan.retail.manager.ProductJsEngine;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.PicValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.modules.food.scan.ConfirmPopDialog;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.usecase.RecommendCategoryAttrUseCase;
import com.sankuai.meituan.retail.usecase.RecommendSkuUseCase;
import com.sankuai.meituan.retail.view.RetailDynamicBaseActivity;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextResources;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/*
* DynamicProductActivity 逻辑辅助处理
* */
public final class DynamicViewLogicHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Keyword of the last SKU recommendation request; requestRecommendSku skips a request whose
     * keyword equals it, and overwrites it before each request it sends.
     */
    public String lastTitle = "";
    /**
     * Source of getSkuWeightText: its weight and weightUint are compared with the first SKU of the
     * product data, and they are only reported when they differ.
     */
    public WmProductSkuVo productSkuVo;
    /**
     * Set by setCompleteCount from the counter stream; a null emission is stored as 0.
     */
    public int completeCount = 0;
    /**
     * Cached mapping flag: returned as is when the productSku item is enabled, and refreshed from
     * the SKU view's recover-stock visibility otherwise.
     */
    public boolean skuMapped = false;

    /**
     * SKU ids picked on the page; the mapped and deleted id lists are computed against it, and
     * both stay empty while it is empty.
     */
    public List<Long> selectedSkuIds = new ArrayList<>();
    /**
     * Weak, so the helper does not keep a finished activity alive; every lookup must check get()
     * for null, which is why most methods return early or return an empty default.
     */
    public WeakReference<RetailDynamicBaseActivity> activityRef;
    /**
     * Last value passed to setCategoryValue, kept even when the category view is missing.
     */
    public CategoryValue categoryValue;

    // 当前属性集合
    public List<CategoryAttrAndValue> extendAttrs = new ArrayList<>();
    /**
     * Subset of extendAttrs whose values differ from the full category attribute list; rebuilt by
     * updateMatchedAttrs and read by buildExtendAttrMap.
     */
    public List<CategoryAttrAndValue> matchedAttrs = new ArrayList<>();

    /**
     * Shares the same weak activity reference, so picture handling also stops once the activity is
     * collected.
     */
    public PictureUploader picLoader;

    /**
     * The uploader is built here so it receives the same weak reference the helper uses.
     */
    public DynamicViewLogicHelper(RetailDynamicBaseActivity activity) {
        activityRef = new WeakReference<>(activity);
        picLoader = new PictureUploader(activityRef);
    }

    /**
     * Returns the ids of the SKUs in the activity's audit origin data, skipping null SKUs. Returns
     * an empty list unless the activity is alive, is a RetailDynamicProductActivity, and has
     * origin data with at least one SKU.
     */
    private List<Long> getAuditSkuIds() {
        List<Long> skuIds = new ArrayList<>();
        if (activityRef != null && activityRef.get() != null
                && activityRef.get() instanceof RetailDynamicProductActivity
                && ((RetailDynamicProductActivity) activityRef.get()).getAuditOriginProductValueData() != null
                && !CollectionUtils2.isEmpty(((RetailDynamicProductActivity) activityRef.get())
                .getAuditOriginProductValueData().getSkus())) {
            // The activity and origin data are fetched again on each access; no local copy is
            // kept.
            for (SkuNewValueData sku : ((RetailDynamicProductActivity) activityRef.get())
                    .getAuditOriginProductValueData().getSkus()) {
                // Null SKUs are skipped, but a SKU whose id is null still reaches the add call.
                if (sku != null) {
                    skuIds.add(sku.getId());
                }
            }
        }
        // A fresh list is built on every call; callers below call this repeatedly, so each call
        // rereads the activity.
        return skuIds;
    }

    /**
     * getAuditSkuIds and selectedSkuIds have intersection
     * @return the intersection of selectedSkuIds and getAuditSkuIds()
     */
    public final List<Long> getMappedSkuIds() {
        // Keeps the audit ids that also appear in selectedSkuIds, in audit order. Example: audit
        // ids [1, 2, 3] and selected [2, 3, 5] give [2, 3]. A selected id listed twice adds its
        // audit id twice.
        List<Long> mapIds = new ArrayList<>();
        // Both lists must be non-empty; with nothing selected the result is empty even if audit
        // ids exist.
        if (!CollectionUtils2.isEmpty(selectedSkuIds) && !CollectionUtils2.isEmpty(getAuditSkuIds())) {
            // getAuditSkuIds() is rebuilt on each call in this loop header and body, so the
            // activity is queried several times per iteration.
            for (int i = 0; i < getAuditSkuIds().size(); i++) {
                if (getAuditSkuIds().get(i) != null) {
                    long skuId = getAuditSkuIds().get(i);
                    for (int j = 0; j < selectedSkuIds.size(); j++) {
                        // Compares a primitive long with a Long element, so the element is
                        // unboxed; this works by value rather than by reference.
                        if (skuId == selectedSkuIds.get(j)) {
                            mapIds.add(skuId);
                        }
                    }
                }
            }
        }
        return mapIds;
    }

    /**
     * Returns the mapped ids joined with '#', but only while isSkuMapped is true. Example: mapped
     * [2, 3] with mapping on gives "2#3"; with mapping off it gives "".
     */
    private String getMappedSkuIdsText() {
        return TextUtils.isEmpty(joinIds(getMappedSkuIds(), "#"))|| !isSkuMapped() ? "" : joinIds(getMappedSkuIds(), "#");
    }

    /**
     * 删skuId列表 = getAuditSkuIds - selectedSkuIds
     */
    public final List<Long> getDeletedSkuIds() {
        // Audit ids not present in selectedSkuIds. Example: audit [1, 2, 3] and selected [2, 3, 5]
        // give [1]. Returns empty when nothing is selected, so an empty selection reports no
        // deletions.
        List<Long> delIds = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(selectedSkuIds) && !CollectionUtils2.isEmpty(getAuditSkuIds())) {
            for (int i = 0; i < getAuditSkuIds().size(); i++) {
                if (getAuditSkuIds().get(i) != null) {
                    long skuId = getAuditSkuIds().get(i);
                    // contains boxes skuId and matches by Long.equals, so values compare by
                    // number.
                    if (!selectedSkuIds.contains(skuId)) {
                        delIds.add(skuId);
                    }
                }
            }
        }
        return delIds;
    }

    /**
     * Deleted ids joined with '#'; the isEmpty check only maps an empty join to "", which is the
     * same value.
     */
    private String getDeletedSkuIdsText() {
        return TextUtils.isEmpty(joinIds(getDeletedSkuIds(), "#")) ? "" : joinIds(getDeletedSkuIds(), "#");
    }

    /**
     * Joins the non-null ids, each followed by split, then drops the last character. Example: [3,
     * null, 7] with "#" builds "3#7#" and returns "3#7". Only one trailing character is removed,
     * so the result is exact only for one-character separators.
     */
    public final String joinIds(List<Long> ids, String split) {
        // A null or empty list returns "" before any string work.
        if (CollectionUtils2.isEmpty(ids)) {
            return "";
        }
        String skuIds = "";
        for (int i = 0; i < ids.size(); i++) {
            if (ids.get(i) != null) {
                skuIds = skuIds + String.valueOf(ids.get(i)) + split;
            }
        }
        // A single-digit id such as [5] builds "5#", whose length is 2, so the separator is still
        // stripped to "5".
        if(skuIds.length()>1) {
            skuIds = skuIds.substring(0, skuIds.length() - 1);
        }
        return skuIds;
    }
    /**
     * Replaces the list reference itself, so later changes the caller makes to that list are seen
     * here.
     */
    private void setSelectedSkuIds(List<Long> selectedSkuIds) {
        this.selectedSkuIds = selectedSkuIds;
    }

    /**
     * Selected ids joined with '#', or "" when none are selected.
     */
    private String getSelectedSkuIdsText() {
        return TextUtils.isEmpty(joinIds(selectedSkuIds, "#")) ? "" : joinIds(selectedSkuIds, "#");
    }

    /**
     * Builds the SKU counters for analytics: the selected count, 1 or 0 for mapping, the mapped
     * count (0 while unmapped) and the deleted count. Example: selected [2, 3, 5], audit [1, 2, 3]
     * with mapping on gives sku_cnt 3, is_map 1, map_sku_cnt 2, del_sku_cnt 1.
     */
    private Map<String, Integer> buildSkuCountMap() {
        Map<String, Integer> counts = new HashMap<>();
        // A null selection counts as 0 instead of failing.
        counts.put("sku_cnt", selectedSkuIds == null ? 0 : selectedSkuIds.size());
        counts.put("is_map", isSkuMapped() ? 1 : 0);
        // Reading isSkuMapped here may also refresh the cached skuMapped flag from the SKU view.
        counts.put("map_sku_cnt", isSkuMapped() && (getMappedSkuIds() != null) ? getMappedSkuIds().size() : 0);
        // getDeletedSkuIds never returns null, so the null check only guards against future
        // changes in that method.
        counts.put("del_sku_cnt", getDeletedSkuIds() != null ? getDeletedSkuIds().size() : 0);
        return counts;
    }

    /**
     * Only updates the cached flag; when the productSku item is not enabled, the next isSkuMapped
     * call overwrites it from the view.
     */
    private void setSkuMapped(boolean skuMapped) {
        this.skuMapped = skuMapped;
    }

    /**
     * When productSku is enabled, the cached flag is the answer. Otherwise the flag is taken from
     * the SKU view's recover-stock helper and cached, so a missing or other view type leaves the
     * previous value in place.
     */
    public final boolean isSkuMapped() {
        if (isItemEnabled("productSku")) {
            return skuMapped;
        }

        // The SKU component is fetched only in the fallback branch and cast only after an
        // instanceof check.
        DynamicAttrComponent2 skuDynamicView = getDynamicView("productSku");
        if (skuDynamicView instanceof SkuDynamicView) {
            skuMapped = ((SkuDynamicView) skuDynamicView).recoverStockHelper.isRecoverStockVisible();
        }

        return skuMapped;
    }

    /**
     * Note that this dereferences activityRef without a null check on the reference itself.
     */
    private boolean isActivityAlive() {
        return activityRef.get() != null;
    }

    /**
     * Looks up a component by its key in the activity's dynamic view map; returns null once the
     * activity is collected, which callers treat as "field not shown".
     */
    public final DynamicAttrComponent2 getDynamicView(String xKey) {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (activity != null) {
            return activity.getDynamicViewByKey(xKey);
        }
        return null;
    }

    /**
     * Puts the shop category controller into its loading state; does nothing if the view is absent
     * or uses a different controller.
     */
    public void resetShopCategoryView() {
        DynamicAttrComponent2 shopCategoryView = getDynamicView("shopCategory");
        if (shopCategoryView == null) {
            return;
        }
        if (shopCategoryView.controller instanceof ShopCategoryController) {
            ((ShopCategoryController) shopCategoryView.controller).showLoadingState();
        }
    }

    /**
     * Resets the shop category view and then updates the category suggestion state. The early
     * return means a missing shop category view also skips the category update.
     */
    public void refreshCategoryViews() {
        DynamicAttrComponent2 shopCateGoryView = getDynamicView("shopCategory");
        if (shopCateGoryView == null) {
            return;
        }
        if (shopCateGoryView.controller instanceof ShopCategoryController) {
            ((ShopCategoryController) shopCateGoryView.controller).resetCategoryView();
        }
        // Reached only after the shop category view was found.
        DynamicAttrComponent2 categoryView = getDynamicView("productCategory");
        if (categoryView == null) {
            return;
        }
        if (categoryView.controller instanceof CategoryController) {
            ((CategoryController) categoryView.controller).updateSuggestionState();
        }
    }

    /**
     * Same reset as the first half of refreshCategoryViews, without touching the category
     * suggestion.
     */
    public void refreshShopCategory() {
        DynamicAttrComponent2 shopCateGoryView = getDynamicView("shopCategory");
        if (shopCateGoryView == null) {
            return;
        }
        if (shopCateGoryView.controller instanceof ShopCategoryController) {
            ((ShopCategoryController) shopCateGoryView.controller).resetCategoryView();
        }
    }

    /**
     * When the title item is enabled, the title comes from the product data, with "" for null or
     * blank values; otherwise it is the live input text of the title controller.
     */
    public final String getProductTitle() {
        // If the activity is gone, isItemEnabled is false, the view lookup returns null, and the
        // method ends with "".
        if (isItemEnabled("productTitle")) {
            return getProductValueData3() != null && getProductValueData3().getTitle() != null && !TextStyleUtils.isEmptyOrNull(getProductValueData3().getTitle().getValue()) ? getProductValueData3().getTitle().getValue() : "";
        }
        // The controller null check after instanceof always passes, since instanceof is false for
        // null.
        DynamicAttrComponent2 titleView = getDynamicView("productTitle");
        if (titleView != null && (titleView.controller instanceof ProductTitleController)) {
            ProductTitleController titleController = (ProductTitleController) titleView.controller;
            if (titleController != null) {
                return titleController.getInputText();
            }
        }
        return "";
    }

    /**
     * Returns the activity only when it is alive and is the product activity subtype; all the
     * product-specific getters go through this.
     */
    public final RetailDynamicProductActivity getProductActivity() {
        return activityRef != null && activityRef.get() != null && activityRef.get() instanceof RetailDynamicProductActivity ? (RetailDynamicProductActivity) activityRef.get() : null;
    }

    /**
     * Product data of the live product activity, or null; it is looked up afresh on each call, so
     * callers that call it several times in one expression read it repeatedly.
     */
    public final RetailEditProductValueDataNew getProductValueData3() {
        if (getProductActivity() == null) {
            return null;
        }
        return getProductActivity().getProductValueData();
    }

    /**
     * True only when the activity is a live product activity, the key is non-null, its logic
     * center and degrade rule exist, and the degrade rule does not match the key. Every false case
     * sends the calling getters to their view-based fallback.
     */
    public final boolean isItemEnabled(String xKey) {
        return activityRef != null && activityRef.get() != null && activityRef.get() instanceof RetailDynamicProductActivity && xKey != null && ((RetailDynamicProductActivity) activityRef.get()).getLogicCenter() != null && ((RetailDynamicProductActivity) activityRef.get()).getLogicCenter().getDegrade() != null && !((RetailDynamicProductActivity) activityRef.get()).getLogicCenter().getDegrade().matches(xKey);
    }

    /**
     * Returns the first SKU's UPC from the product data when productSku is enabled, otherwise the
     * upcCode held by the UPC controller; "" if neither source is available.
     */
    public String getFirstSkuUpc() {
        // Only the first SKU is read; any other SKUs are ignored.
        if (isItemEnabled("productSku")) {
            return getProductValueData3() != null && !CollectionUtils2.isEmpty(getProductValueData3().getSkus()) && getProductValueData3().getSkus().get(0) != null && getProductValueData3().getSkus().get(0).getUpcCode() != null  ? getProductValueData3().getSkus().get(0).getUpcCode().getValue() : "";
        }
        // The instanceof check already excludes a null controller, so the extra null check does
        // not change the result.
        DynamicAttrComponent2 dynamicView = getDynamicView("skuUpcCode");
        return dynamicView != null && (dynamicView.controller instanceof UpcCodeController2) && dynamicView.controller != null ? ((UpcCodeController2) dynamicView.controller).upcCode : "";
    }

    /**
     * Joins the SKU UPC codes with '#' and removes one trailing '#'. Example: ["a", "b"] becomes
     * "a#b". The enabled branch reads the product data, and the fallback branch reads the set held
     * by the SKU audit controller.
     */
    public final String getSkuUpcCodesText() {
        String upcCodesText = "";
        // getSkuUpcCodes is called twice here, so the product SKU list is walked twice.
        if (isItemEnabled("productSku")) {
            if (!CollectionUtil.isEmpty(getSkuUpcCodes())) {
                for (String upcCode : getSkuUpcCodes()) {
                    upcCodesText += upcCode + "#";
                }
            }
            // Only a single trailing '#' is stripped, so a final empty code such as ["a", ""]
            // gives "a#".
            return upcCodesText.endsWith("#") ? upcCodesText.substring(0, upcCodesText.length() - 1) : upcCodesText;
        }
        // In this branch the order follows the controller's Set, which may not match the SKU
        // order.
        DynamicAttrComponent2 dynamicAttrComponent2 = getDynamicView("productSku");
        Set<String> upcCodes = null;
        if (dynamicAttrComponent2 != null && (dynamicAttrComponent2.controller instanceof SkuAuditController) && dynamicAttrComponent2.controller != null) {
            upcCodes = ((SkuAuditController) dynamicAttrComponent2.controller).getUpcCodes();
        }
        if (!CollectionUtil.isEmpty(upcCodes)) {
            for (String upcCode : upcCodes) {
                upcCodesText += upcCode + "#";
            }
        }
        return upcCodesText.endsWith("#") ? upcCodesText.substring(0, upcCodesText.length() - 1) : upcCodesText;
    }

    /**
     * Collects UPC values from every SKU that has a UPC field; a null value inside a field is
     * still added. When productSku is not enabled, the codes are copied from the SKU audit
     * controller's set, and an empty list is returned when no source applies.
     */
    public final List<String> getSkuUpcCodes() {
        if (isItemEnabled("productSku")) {
            List<String> upcCodes = new ArrayList<>();
            if (getProductValueData3() != null && !CollectionUtils2.isEmpty(getProductValueData3().getSkus())) {
                for (SkuNewValueData skuValueData : getProductValueData3().getSkus()) {
                    if (skuValueData != null && skuValueData.getUpcCode() != null) {
                        upcCodes.add(skuValueData.getUpcCode().getValue());
                    }
                }
            }
            return upcCodes;
        }
        // The list is returned whether or not the controller's set had entries, so the early
        // return inside the branch gives the same result.
        List<String> upcCoes = new ArrayList<>();
        DynamicAttrComponent2 dynamicAttrComponent2 = getDynamicView("productSku");
        if (dynamicAttrComponent2 != null && (dynamicAttrComponent2.controller instanceof SkuAuditController) && dynamicAttrComponent2.controller != null) {
            Set<String> upcCodes = ((SkuAuditController) dynamicAttrComponent2.controller).getUpcCodes();
            if (!CollectionUtils2.isEmpty(upcCodes)) {
                upcCoes.addAll(upcCodes);
                return upcCoes;
            }
        }
        return upcCoes;
    }

    /**
     * Same '#' join as getSkuUpcCodesText, using lastIndexOf to cut at the final '#'. Example:
     * ["a", "b"] gives "a#b". If the only code is "", the '#' sits at index 0 and the result is
     * "".
     */
    public String getSkuUpcText() {
        StringBuilder skuCodes = new StringBuilder();
        String modifiedSkuCodes = "";
        if (isItemEnabled("productSku")) {
            if (!CollectionUtils2.isEmpty(getSkuUpcCodes())) {
                for (String code : getSkuUpcCodes()) {
                    skuCodes.append(code).append("#");
                }
                // lastIndexOf finds the separator appended after the last code, so the substring
                // drops exactly that separator.
                int lastIndexOf = skuCodes.lastIndexOf("#");
                // Requiring an index above 0 turns a result that would hold only empty codes into
                // "".
                if (lastIndexOf > 0) {
                    modifiedSkuCodes = skuCodes.substring(0, lastIndexOf);
                }
            }
            return modifiedSkuCodes;
        }

        // Fallback when productSku is degraded: the codes come from the audit controller's set,
        // joined the same way.
        DynamicAttrComponent2 dynamicAttrComponent2 = getDynamicView("productSku");
        if (dynamicAttrComponent2 != null && (dynamicAttrComponent2.controller instanceof SkuAuditController) && dynamicAttrComponent2.controller != null) {
            Set<String> upcCodes = ((SkuAuditController) dynamicAttrComponent2.controller).getUpcCodes();
            if (!CollectionUtils2.isEmpty(upcCodes)) {
                for (String code : upcCodes) {
                    skuCodes.append(code).append("#");
                }
                int lastIndexOf = skuCodes.lastIndexOf("#");
                if (lastIndexOf > 0) {
                    modifiedSkuCodes = skuCodes.substring(0, lastIndexOf);
                }
            }
        }
        return modifiedSkuCodes;
    }

    /**
     * When the picture item is degraded, the large image URLs of the product data are wrapped as
     * "{url1,url2}", and null entries are skipped. Otherwise the picture controller supplies the
     * string. Returns "" when the activity is gone or there is no picture data.
     */
    public final String getPicUrlsJson() {
        RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return "";
        }
        // This asks EditPageDegrade directly instead of isItemEnabled, so here a match means the
        // product data is used.
        if (EditPageDegrade.getInstance().matches("productPicture")) {
            RetailEditProductValueDataNew productValueData = activity.getProductValueData();
            if (productValueData == null) {
                return "";
            }
            PicValueData picValueDatas = productValueData.getPic();
            if (picValueDatas != null && !CollectionUtils2.isEmpty(picValueDatas.getValue())) {
                // Example: two pictures with URLs u1 and u2 build "{u1,u2," then "{u1,u2}".
                StringBuilder remain = new StringBuilder();
                remain.append("{");
                for (int i = 0; i < picValueDatas.getValue().size(); i++) {
                    PicValue picValue = picValueDatas.getValue().get(i);
                    if (picValue != null) {
                        remain.append(picValue.getPicLargeUrl()).append(",");
                    }
                }
                // The trailing comma is cut only when at least one non-null picture was appended.
                if (remain.toString().endsWith(",")) {
                    remain = new StringBuilder(remain.substring(0, remain.length() - 1));
                }
                remain.append("}");
                return remain.toString();
            } else {
                return "";
            }
        }

        // Non-degraded path: the picture component's controller formats the URLs itself.
        DynamicAttrComponent2 dynamicView = getDynamicView("productPicture");
        if (dynamicView != null && dynamicView.controller instanceof PictureController) {
            PictureController controller = (PictureController) dynamicView.controller;
            if (controller != null) {
                return controller.getPicUrls();
            }
        }
        return "";
    }

    /**
     * Returns 2 when the category needs audit and 1 otherwise. The flutter category path reads the
     * audit origin data, and the other path reads the flag on the category controller.
     */
    public final int getCategoryType() {
        RetailDynamicProductActivity productActivity = getProductActivity();
        // getProductActivity is called again inside the branch although productActivity already
        // holds the same result.
        if (productActivity != null && getProductActivity().categoryIsFlutter()) {
            return getProductActivity().getAuditOriginProductValueData() != null && getProductActivity()
                    .getAuditOriginProductValueData().isCategoryNeedAudit() ? 2 : 1;
        }
        // A missing view or a different controller type gives 1.
        DynamicAttrComponent2 dynamicView = getDynamicView("productCategory");
        return dynamicView != null && (dynamicView.controller instanceof CategoryController) && dynamicView.controller != null && ((CategoryController) dynamicView.controller).categoryNeedAudit  ? 2 : 1;
    }

    /**
     * Returns the third-level category id: when the category item is enabled it is element 2 of
     * the product data's category list, otherwise it comes from the category controller. Example:
     * a list [10, 20, 30] gives 30; a list of two or fewer entries gives null.
     */
    public final Long getThirdCategoryId() {
        if (isCategoryEnabled()) {
            if (getProductActivity() != null && getProductActivity().getProductValueData() != null && getProductActivity().getProductValueData().getCategory() != null) {
                List<Long> categoryList = getProductActivity().getProductValueData().getCategory().getCategoryList();
                // A size above 2 is needed before index 2 can be read.
                if (categoryList != null && categoryList.size() > 2) {
                    return categoryList.get(2);
                }
            }
            return null;
        } else {
            // Fallback when the category is degraded or the activity is finishing, since
            // isCategoryEnabled is false in both cases.
            DynamicAttrComponent2 dynamicView = getDynamicView("productCategory");
            if (dynamicView != null && dynamicView.controller instanceof CategoryController) {
                CategoryController controller = (CategoryController) dynamicView.controller;
                if (controller != null) {
                    return controller.getThirdLevelCategoryId();
                }
            }
            return null;
        }
    }

    /**
     * Builds the category, weight and attribute request fields. They are filled together when at
     * least one source is non-null, with "" standing in for empty parts. Returns null when the map
     * stays empty.
     */
    public final Map<String, Object> buildCategoryParams() {
        Map<String, Object> map = new HashMap<>();

        // getExtendAttrMap may return an empty map, which counts as empty here. So only a non-null
        // category id or weight text can trigger the puts in that case.
        if (getCategoryId() != null || getWeightText() != null || !CollectionUtils2.isEmpty(getExtendAttrMap())) {
            map.put("category_id", TextUtils.isEmpty(getCategoryId()) ? "" : getCategoryId());
            map.put("weight", TextUtils.isEmpty(getWeightText()) ? "" : getWeightText());
            map.put("attribute", CollectionUtils2.isEmpty(getExtendAttrMap()) ? "" : getExtendAttrMap());
        }

        // Callers must handle null rather than an empty map.
        return !CollectionUtils2.isEmpty(map) ? map : null;
    }

    /**
     * When the extend item is enabled, the map is built from matchedAttrs; otherwise it comes from
     * the extend presenter's current values. Returns null when neither is available.
     */
    private Map<String, String> getExtendAttrMap() {
        if (isItemEnabled("extend")) {
            return buildExtendAttrMap();
        }

        DynamicAttrComponent2 dynamicView = getDynamicView("extend");
        if (dynamicView != null && dynamicView.controller instanceof ExtendAttrPresenter) {
            ExtendAttrPresenter controller = (ExtendAttrPresenter) dynamicView.controller;
            if (controller != null) {
                return controller.getAttrValueMap();
            }
        }
        return null;
    }

    /**
     * Rebuilds extendAttrs from recommended attributes: each recommendation that has values is
     * located in a fresh list from CategoryAttrHelper.cloneList by indexOf, given the recommended
     * values, and added. updateMatchedAttrs then derives matchedAttrs.
     */
    void updateExtendAttrs(List<CategoryAttrAndValue> recommendAttrList) {
        extendAttrs.clear();
        matchedAttrs.clear();
        // The attribute id registry is cleared together with both lists, so even an early return
        // below leaves all three empty.
        AttrIdRegistry.getInstance().clearAll();

        if (getProductValueData3() == null
                || CollectionUtils2.isEmpty(recommendAttrList)) {
            return;
        }

        // Locating by indexOf relies on CategoryAttrAndValue.equals; an attribute absent from this
        // full list is logged and skipped.
        List<CategoryAttrAndValue> cloneList = CategoryAttrHelper
                .cloneList(getProductValueData3().getCategoryAttr()); // 全集类目属性列表
        if (CollectionUtils2.isEmpty(cloneList)) {
            return;
        }

        for (CategoryAttrAndValue recommendAttr : recommendAttrList) {
            if (recommendAttr != null && !CollectionUtils2.isEmpty(recommendAttr.getValueList())) {
                // Only the first equal entry is found; a duplicate recommendation resolves to that
                // same entry, and its values are overwritten.
                int offset = cloneList.indexOf(recommendAttr);
                if (offset < 0) {
                    AppLogger.logError("ExtendController", "推荐属性，不在全集列表中 " + recommendAttr.toString());
                    continue;
                }
                CategoryAttrAndValue target = cloneList.get(offset);
                // The target entry from the full list keeps its own fields but takes the
                // recommended value list, and that entry becomes the element stored in
                // extendAttrs.
                target.setValueList(recommendAttr.getValueList());
                extendAttrs.add(target);
            }
        }
        // Must run after extendAttrs is filled, since it only reads that list.
        updateMatchedAttrs();
    }

    /**
     * Keeps the extendAttrs entries whose values differ, according to
     * CategoryAttrHelper.isAttrChanged, from the matching entry in a second list from cloneList.
     * Only those entries are sent as attribute parameters.
     */
    private void updateMatchedAttrs() {
        matchedAttrs.clear();

        if (getProductValueData3() == null
                || CollectionUtils2.isEmpty(extendAttrs)) {
            return;
        }

        // A separate cloneList call is made for the comparison rather than reusing the list from
        // updateExtendAttrs.
        List<CategoryAttrAndValue> cloneList = CategoryAttrHelper
                .cloneList(getProductValueData3().getCategoryAttr()); // 全集类目属性列表
        if (CollectionUtils2.isEmpty(cloneList)) {
            return;
        }

        for (CategoryAttrAndValue attr : extendAttrs) {
            if (attr == null || CollectionUtils2.isEmpty(attr.getValueList())) {
                continue;
            }
            int offset = cloneList.indexOf(attr);
            if (offset < 0) {
                AppLogger.logError("DynamicViewLogicHelper", "update unused 推荐属性，不在全集列表中 " + attr.toString());
                continue;
            }
            CategoryAttrAndValue target = cloneList.get(offset);

            // Attributes whose recommended values equal the full-list values are left out of
            // matchedAttrs.
            if (CategoryAttrHelper.isAttrChanged(attr, target)) {
                matchedAttrs.add(attr);
            }
        }
    }

    /**
     * Maps each matched attribute's name to its non-null values joined by '#'. Example: values
     * "red" and "blue" give "red#blue". An attribute with no values maps to "". A repeated
     * attribute name keeps the last entry.
     */
    private Map<String, String> buildExtendAttrMap() {
        if (CollectionUtils2.isEmpty(matchedAttrs)) {
            return Collections.emptyMap();
        }

        Map<String, String> map = new HashMap<>();
        for (CategoryAttrAndValue item : matchedAttrs) {
            if (item == null) {
                continue;
            }
            StringBuilder stringValue = new StringBuilder();
            String splitValue = "";
            if (!CollectionUtils2.isEmpty(item.getValueList())) {
                for (ExtendAttrValue attrValue : item.getValueList()) {
                    if (attrValue == null) {
                        continue;
                    }
                    stringValue.append(attrValue.getValue()).append("#");
                }

                // Cutting at the last '#' removes only the separator after the final value; if
                // that separator is at index 0 (a single empty value), splitValue stays "".
                int length = stringValue.lastIndexOf("#");
                if (length > 0) {
                    splitValue = stringValue.substring(0, length);
                }
            }
            // A null attribute name is allowed as a HashMap key.
            map.put(item.getAttrName(), splitValue);
        }
        return map;
    }

    /**
     * Suggested category id text from the category controller; null when the view is absent or
     * uses another controller, which buildCategoryParams then reports as "".
     */
    private String getCategoryId() {
        DynamicAttrComponent2 dynamicView = getDynamicView("productCategory");
        if (dynamicView != null && dynamicView.controller instanceof CategoryController) {
            CategoryController controller = (CategoryController) dynamicView.controller;
            if (controller != null) {
                return controller.getSuggestCategoryIdText();
            }
        }
        return null;
    }

    /**
     * When productSku is enabled, the weight comes from getSkuWeightText. Otherwise it comes from
     * the weight view's value, and it is null when that view is absent.
     */
    private String getWeightText() {
        if (isItemEnabled("productSku")) {
            return getSkuWeightText();
        }

        DynamicAttrComponent2 dynamicView = getDynamicView("skuWeight");
        if (dynamicView != null && dynamicView instanceof WeightDynamicView) {
            return ((WeightDynamicView) dynamicView).getWeightValue();
        }

        return null;
    }

    /**
     * Returns "" unless productSkuVo has a positive weight and a unit, and the product has exactly
     * one non-null SKU with both a weight and a unit.
     */
    private String getSkuWeightText() {
        if (productSkuVo == null || productSkuVo.weight <= 0 || productSkuVo.weightUint == null) {
            return "";
        }

        // Only a single-SKU product is compared; two or more SKUs give "".
        if (getProductValueData3() == null || CollectionUtils2.isEmpty(getProductValueData3().getSkus())
                || getProductValueData3().getSkus().size() != 1 || getProductValueData3().getSkus().get(0) == null) {
            return "";
        }

        // 判断 sku weight 是否修改过，未修改过则不写入
        SkuNewValueData skuValueData = getProductValueData3().getSkus().get(0);
        if (skuValueData.getWeight() == null || skuValueData.getWeight().getValue() == null) {
            return "";
        }

        if (skuValueData.getWeightUnit() == null || skuValueData.getWeightUnit().getValue() == null) {
            return "";
        }

        // The SKU weight is compared as a double with the recommended weight, and the unit with
        // equals.
        if (skuValueData.getWeight().getValue().doubleValue() == productSkuVo.weight && skuValueData.getWeightUnit().getValue().equals(productSkuVo.weightUint)) {
            return "";
        }

        // Example: a recommended weight of 500 with unit "g" differing from the SKU yields the
        // weight followed directly by "g", with no separator.
        return productSkuVo.weight + productSkuVo.weightUint;
    }

    /**
     * Passes the tags to the shop category controller; ignored when that view is missing or uses
     * another controller.
     */
    private void updateShopCategoryTags(@NonNull List<TagValue> data) {
        DynamicAttrComponent2 shopCateGoryView = getDynamicView("shopCategory");
        if (shopCateGoryView == null) {
            return;
        }
        if (shopCateGoryView.controller instanceof ShopCategoryController) {
            ((ShopCategoryController) shopCateGoryView.controller).updateSelectedTags(data);
        }
    }

    /**
     * Forwards the spu id to the shop category controller under the same view checks.
     */
    private void setShopCategoryId(long spuId) {
        DynamicAttrComponent2 shopCateGoryView = getDynamicView("shopCategory");
        if (shopCateGoryView == null) {
            return;
        }
        if (shopCateGoryView.controller instanceof ShopCategoryController) {
            ((ShopCategoryController) shopCateGoryView.controller).setSpuId(spuId);
        }
    }

    /**
     * The field is stored first, so a later read sees the new value even if the category view is
     * missing.
     */
    private void setCategoryValue(@Nullable CategoryValue categoryValue) {
        this.categoryValue = categoryValue;
        DynamicAttrComponent2 dynamicView = getDynamicView("productCategory");
        if (dynamicView == null) {
            return;
        }
        if (dynamicView.controller instanceof CategoryController) {
            ((CategoryController) dynamicView.controller).setSuggestCategory(categoryValue);
        }
    }

    /**
     * Lets the picture controller recheck its state when the page resumes; no-op without a picture
     * controller.
     */
    private void refreshPictureOnResume() {
        DynamicAttrComponent2 dynamicView = getDynamicView("productPicture");
        if (dynamicView != null && dynamicView.controller instanceof PictureController) {
            ((PictureController) dynamicView.controller).checkResume();
        }
    }

    /**
     * Forwards the page mode to the SKU audit controller only.
     */
    private void setSkuType(int mode) {
        DynamicAttrComponent2 dynamicView = getDynamicView("productSku");

        if (dynamicView != null && dynamicView.controller instanceof SkuAuditController) {
            ((SkuAuditController) dynamicView.controller).setPageMode(mode);
        }
    }

    /**
     * Returns the picture type, or -1 when unknown. With pictures degraded, the flutter page's
     * picture data holder is tried first, and if that yields no type, the picture view's
     * controller is asked.
     */
    private int getPicType2() {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (activity == null) {
            return -1;
        }

        // The flutter controller is cast to EditPageController here without an instanceof check.
        if (EditPageDegrade.getInstance().matches("productPicture")) {
            DynamicAttrComponent2 dynamicView = getDynamicView("flutter");
            if (dynamicView != null && dynamicView.controller != null) {
                ProductFieldHolder dataHolder = ((EditPageController) dynamicView.controller).getDataHolder("productPicture");
                if (dataHolder instanceof ProductPictureHolder) {
                    return ((ProductPictureHolder) dataHolder).picType;
                }
            }
        }

        // This lookup also runs when the degraded branch found no ProductPictureHolder.
        DynamicAttrComponent2 dynamicView = getDynamicView("productPicture");
        return (dynamicView != null && dynamicView.controller != null) ?
                ((PictureController) dynamicView.controller).getPicType() : -1;
    }

    /**
     * Sets the report view's loading state from the POI category attribute switch (value 1) and
     * the video view's loading state from the video permission.
     */
    private void refreshReportAndVideoSwitches() {
        DynamicAttrComponent2 dynamicView = getDynamicView("productReport");
        if (dynamicView != null) {
            // The stored switch is read anew on each call, so a changed preference takes effect on
            // the next refresh.
            dynamicView.setLoading(RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1);
        }

        DynamicAttrComponent2 dynamicView2 = getDynamicView("productVideo");
        if (dynamicView2 != null) {
            dynamicView2.setLoading(RetailInfoHelper.getLocalSPForPoi().hasVideoAuth());
        }
    }

    /**
     * Stores the attributes in the product data only while the category attribute switch equals 1,
     * and an empty list otherwise. The extend view then reloads from that data, while the flutter
     * controller receives the full attrs list regardless of the switch.
     */
    private void applyCategoryAttrs(@NonNull List<CategoryAttrAndValue> attrs, RetailEditProductValueDataNew productValueData) {
        // The switch value is read from local POI preferences each time.
        if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
            productValueData.setCategoryAttr(attrs);
        } else {
            productValueData.setCategoryAttr(Collections.emptyList());
        }

        DynamicAttrComponent2 dynamicView = getDynamicView("extend");
        if (dynamicView != null) {
            dynamicView.updateProductData(productValueData);
        }

        // The flutter page gets attrs directly, not the possibly emptied list stored in the
        // product data.
        DynamicAttrComponent2 dynamicView2 = getDynamicView("flutter");
        if (dynamicView2 != null && dynamicView2.controller instanceof EditPageController) {
            EditPageController flutterController = (EditPageController) dynamicView2.controller;
            flutterController.sendExtendAttr(attrs);
        }
    }

    /**
     * Updates the SKU controller after new category attributes arrive. It marks the SKU field
     * required when the switch is on and a required attribute exists. When extendAttrCanLocate is
     * true, it either installs a single default SKU or hands back the only existing SKU. It always
     * ends by setting the attribute list and refreshing the SKU state.
     */
    private void updateSkuWithAttrs(
            @NonNull List<CategoryAttrAndValue> attrs,
            boolean extendAttrCanLocate,
            RetailEditProductValueDataNew productValueData
    ) {
        // Computed before the view lookups, although it is only used when the switch equals 1.
        boolean requireByCategoryAttr = ProductAuditUtils.hasRequiredCategoryAttr(attrs);

        DynamicAttrComponent2 skuDynamicView = getDynamicView("productSku");
        if (skuDynamicView == null) return;
        SkuAuditController controller = (SkuAuditController) skuDynamicView.controller;
        if (controller == null) {
            return;
        }

        // With the switch off, the required flag on the controller is left as it was.
        if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1) {
            controller.setRequire(requireByCategoryAttr);
        }
        // extendAttrCanLocate decides whether the SKU list may be rebuilt at all.
        if (extendAttrCanLocate) {
            boolean hasSkuValue = controller.hasSkuAttrs() || ProductAuditUtils.hasValidCategoryAttr(attrs);

            if (hasSkuValue) {
                // 组装一个默认子规格
                SkuNewValueData temp = new SkuNewValueData();
                // The UPC required flag is copied only when the store has a value; a non-Boolean
                // value counts as false.
                Object upcCodeRequired = ValueStore.getInstance().get("sku_upc_required");
                if (upcCodeRequired != null) {
                    // Note the asymmetry: for UPC a non-Boolean value defaults to not required,
                    // while for weight below it defaults to required.
                    boolean upcCodeRequired2 = upcCodeRequired instanceof Boolean ? (Boolean) upcCodeRequired : false;
                    temp.getUpcCode().setRequire(upcCodeRequired2 ? 1 : 0);
                }
                Object weightRequired = ValueStore.getInstance().get("sku_weight_required");
                if (weightRequired != null) {
                    // Example: a stored string value for the weight flag gives require 1, the same
                    // as true.
                    boolean weightRequired2 = weightRequired instanceof Boolean ? (Boolean) weightRequired : true;
                    temp.getWeight().setRequire(weightRequired2 ? 1 : 0);
                }
                ArrayList<SkuNewValueData> skuNewValueDatas = new ArrayList<>();
                skuNewValueDatas.add(temp);
                // This replaces any existing SKUs in the product data with the single default one
                // before the controller reloads.
                productValueData.setSkus(skuNewValueDatas);
                controller.updateWithProductData(productValueData);
            } else if (!CollectionUtils2.isEmpty(controller.skuList) && controller.skuList.size() == 1) {
                controller.returnSkuDataToActivities();
            }
        }

        // The boolean argument is passed as true on every call from here.
        controller.setAttrList(attrs, true);
        controller.refreshSkuState();
    }

    /**
     * Passes the product spu to the controller of each registered component, in the iteration
     * order of the activity's map.
     */
    public final void dispatchProductSpu(WmProductSpuVo productSpuVo) {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (null == activity) {
            return;
        }
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = activity.getDynamicMapIterator();
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
            // Entries without a component or controller are skipped so one incomplete field does
            // not stop the loop.
            if (entry == null || entry.getValue() == null || entry.getValue().controller == null) {
                continue;
            }
            entry.getValue().controller.returnDataWithProductSpu(productSpuVo);
        }
    }

    /**
     * Emits how many items count as complete, minus the number of audit-locked items, delivered on
     * the main thread. Emits 0 at once when dynamic verification is disabled or the activity is
     * gone.
     */
    private Observable<Integer> loadCompleteCount() {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (!ProductConfig.isVerifyDynamicEnabled() || activity == null) {
            return Observable.just(0);
        }
        // The counter's value is fed to IntegerToObservable, which subtracts the locked-item count
        // from loadAuditInfo. Both run on the JS engine's executor, so the controllers are read
        // off the main thread.
        return Observable.create(new com.sankuai.meituan.retail.framework.utils.DynamicMapCounter(this, activity))
                .flatMap(new IntegerToObservable(this))
                .subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Stores the count and asks the product activity to redraw its bottom hint, unless the
     * activity is gone or finishing.
     */
    private void setCompleteCount(Integer integer) {
        // Unboxing a null Integer would throw, hence the explicit 0.
        completeCount = integer == null ? 0 : integer;
        RetailDynamicBaseActivity activity = this.activityRef.get();
        // The activity is cast to RetailDynamicProductActivity here without a type check.
        if (activity != null && !activity.isFinishing()) {
            ((RetailDynamicProductActivity) activity).updateBottomCompleteHint(null);
        }
    }

    /**
     * Counts audit-locked components with VisibleItemCounter on the JS engine's executor and
     * delivers the count on the main thread.
     */
    private Observable<Integer> loadAuditInfo() {
        RetailDynamicBaseActivity activity = activityRef.get();
        return Observable.create(new VisibleItemCounter(this, activity))
                .subscribeOn(Schedulers.from(ProductJsEngine.getInstance().executor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * For a single SKU, the answer is whether the UPC controller holds a non-empty code. For
     * several SKUs, it is whether the first SKU's stored UPC is non-empty. No SKUs, a null list or
     * a gone activity give false.
     */
    private boolean hasUpcCode(RetailEditProductValueDataNew productValueDataNew) {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (activity == null) {
            return false;
        }
        // With one SKU, the live controller value is used rather than the product data, since the
        // controller reflects what is on screen.
        if (productValueDataNew != null && productValueDataNew.getSkus() != null && productValueDataNew.getSkus().size() == 1) {
            DynamicAttrComponent2 upcCodeItem = getDynamicView("skuUpcCode");
            if (upcCodeItem != null && upcCodeItem.controller instanceof UpcCodeController2) {
                UpcCodeController2 upcCodeController = (UpcCodeController2) upcCodeItem.controller;
                return !TextUtils.isEmpty(upcCodeController.upcCode);
            }
        } else if (productValueDataNew != null && productValueDataNew.getSkus() != null && productValueDataNew.getSkus().size() > 1) {
            // With more than one SKU only the first is checked.
            SkuNewValueData skuNewValueData = productValueDataNew.getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getUpcCode() != null) {
                return !TextUtils.isEmpty(skuNewValueData.getUpcCode().getValue());
            }
        }

        return false;
    }

    /**
     * Forwards the quality audit flag to each component that is audit-locked at its own positive
     * default value. It then does the same for the SKU component locked at 3, and for the
     * attribute views named by the extend presenter when the extend field is locked at 5 (key
     * names) or 6 (normal names).
     */
    public void updateQualityAudit(boolean qualityAudit) {
        RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = activity.getDynamicMapIterator();
        while (iterator != null && iterator.hasNext()) {
            Map.Entry<String, DynamicAttrComponent2> entry = iterator.next();
            // A default value of 0 or below excludes the component before the lock check is made.
            if (entry == null || entry.getValue() == null || entry.getValue().controller == null
                    || entry.getValue().getDefaultValue() <= 0
                    || !AuditRules.isFieldAuditLocked(entry.getValue(), entry.getValue().getDefaultValue())) {
                continue;
            }
            entry.getValue().controller.willUpdateQualityAuditView(qualityAudit);
        }

        // The SKU component gets its own check with the fixed value 3, separate from the loop
        // above.
        DynamicAttrComponent2 skuDynamicAttrComponent = getDynamicView("productSku");
        if (AuditRules.isFieldAuditLocked(skuDynamicAttrComponent, 3)) {
            skuDynamicAttrComponent.controller.willUpdateQualityAuditView(qualityAudit);
        }

        // Extend attributes are notified by their names, which are used here as keys into the
        // dynamic view map.
        DynamicAttrComponent2 extendView = getDynamicView("extend");
        if (extendView != null && (extendView.controller instanceof ExtendAttrPresenter)) {
            ExtendAttrPresenter extendController = (ExtendAttrPresenter) extendView.controller;
            List<String> keyAttrNames = extendController.keyAttrNames;
            List<String> normalAttrNames = extendController.normalAttrNames;
            List<String> filterShopIds = new ArrayList<>();
            // Key attribute names are included only when the extend field is locked at 5.
            if (AuditRules.isFieldAuditLocked(extendView, 5)) {
                filterShopIds.addAll(keyAttrNames);
            }
            // Normal attribute names are included only when the extend field is locked at 6; both
            // sets may be added.
            if (AuditRules.isFieldAuditLocked(extendView, 6)) {
                filterShopIds.addAll(normalAttrNames);
            }
            if (!CollectionUtils2.isEmpty(filterShopIds)) {
                for (String shopId : filterShopIds) {
                    DynamicAttrComponent2 shopView = getDynamicView(shopId);
                    if (shopView != null && shopView.controller != null) {
                        shopView.controller.willUpdateQualityAuditView(qualityAudit);
                    }
                }
                // The extend presenter itself is notified only when at least one attribute name
                // was collected.
                extendController.willUpdateQualityAuditView(qualityAudit);
            }
        }
    }

    /**
     * False while the activity is missing or finishing, otherwise true unless the degrade rule
     * matches "productCategory".
     */
    public final boolean isCategoryEnabled() {
        RetailDynamicProductActivity activity = getProductActivity();
        if (activity == null || activity.isFinishing()) {
            return false;
        }
        // Unlike isItemEnabled, the logic center and degrade are not null-checked here.
        return !activity.getLogicCenter().getDegrade().matches("productCategory");
    }

    // upc ，weight 必填标识
    public final void setRequiredFlags(
            boolean upcRequired,
            boolean weightRequired,
            RetailEditProductValueDataNew productValueData
    ) {
        // Applies the UPC and weight required flags to their views' visibility and controllers,
        // and then writes 1 or 0 into the matching require field of every SKU in the product data.
        DynamicAttrComponent2 dynamicView = getDynamicView("skuUpcCode");
        if (null != dynamicView) {
            dynamicView.onVisibilityChanged(upcRequired);
            dynamicView.controller.setRequire(upcRequired);
        }
        dynamicView = getDynamicView("skuWeight");
        if (null != dynamicView) {
            dynamicView.onVisibilityChanged(weightRequired);
            dynamicView.controller.setRequire(weightRequired);
        }
        // The SKU loop runs even when neither view exists, so the data model stays in line with
        // the flags.
        if (productValueData != null && CollectionUtils2.getSize(productValueData.getSkus()) > 0) {
            for (SkuNewValueData skuNewValueData : productValueData.getSkus()) {
                if (null != skuNewValueData) {
                    if (null != skuNewValueData.getUpcCode()) {
                        skuNewValueData.getUpcCode().setRequire(upcRequired ? 1 : 0);
                    }
                    if (null != skuNewValueData.getWeight()) {
                        skuNewValueData.getWeight().setRequire(weightRequired ? 1 : 0);
                    }
                }
            }
        }
    }

    /**
     * A category counts as changed only when both values exist, the new id is positive, and the
     * ids differ. Example: origin 5 and new 7 give true; origin 5 and new 0 give false.
     */
    public boolean isCategoryChanged(CategoryValue originCategory, CategoryValue newerCategory) {
        // A non-positive new id counts as "no new category" rather than as a change.
        if (originCategory == null || newerCategory == null || newerCategory.id <= 0) {
            return false;
        }
        return originCategory.id != newerCategory.id;
    }

    /**
     * Asks the UPC image sub-view of the scan view to query whether the UPC exists; no-op when the
     * UPC view is not a ScanDynamicView or has no image controller.
     */
    private void showUpcImage(boolean value) {
        DynamicAttrComponent2 dynamicView = getDynamicView("skuUpcCode");
        if (dynamicView instanceof ScanDynamicView) {
            ScanDynamicView mRealView = (ScanDynamicView) dynamicView;
            if (mRealView.upcImageView != null && mRealView.upcImageView.controller != null) {
                mRealView.upcImageView.controller.queryUpcExist(value);
            }
        }
    }

    /**
     * Seeds controllers with the saved product state: the origin UPC and no-UPC flag for a
     * single-SKU product, the origin category and its audit flag, and then the extend presenter's
     * attribute views. This gives later change checks a baseline.
     */
    public void fillUpcAndCategory(RetailEditProductValueDataNew productValueDataNew) {
        DynamicAttrComponent2 upcCodeAttr = getDynamicView("skuUpcCode");
        if (upcCodeAttr != null && upcCodeAttr.controller instanceof UpcCodeController2) {
            UpcCodeController2 upcCodeController = (UpcCodeController2) upcCodeAttr.controller;
            // Only a single-SKU product seeds the UPC controller; with several SKUs it keeps its
            // current values.
            if (productValueDataNew != null && productValueDataNew.getSkus() != null && productValueDataNew.getSkus().size() == 1) {
                SkuNewValueData skuNewValueData = productValueDataNew.getSkus().get(0);
                if (skuNewValueData != null && skuNewValueData.getUpcCode() != null) {
                    String originUpcCode = skuNewValueData.getUpcCode().getValue() != null ? skuNewValueData.getUpcCode().getValue() : "";
                    boolean savedNoUpc = skuNewValueData.noUpc();
                    upcCodeController.originUpcCode = originUpcCode;
                    upcCodeController.noUpc = savedNoUpc;
                    upcCodeController.mIsQualityAudit = false;
                }
            }
        }

        // The category part reads productValueDataNew without the null check used for the UPC part
        // above.
        DynamicAttrComponent2 categoryAttr = getDynamicView("productCategory");
        if (categoryAttr != null && categoryAttr.controller instanceof CategoryController) {
            CategoryController mRealCategoryController = (CategoryController) categoryAttr.controller;
            if (productValueDataNew.getCategory() != null && productValueDataNew.getCategory().getValue() != null) {
                CategoryValue suggestCategory = productValueDataNew.getCategory().getValue();
                mRealCategoryController.originCategory = suggestCategory;
                mRealCategoryController.categoryNeedAudit = productValueDataNew.isCategoryNeedAudit();
            }
        }

        // The extend presenter binds its attribute views from the same product data.
        DynamicAttrComponent2 extendAttr = getDynamicView("extend");
        if (extendAttr != null && extendAttr.controller instanceof ExtendAttrPresenter) {
            ExtendAttrPresenter extendAttrPresenter = (ExtendAttrPresenter) extendAttr.controller;
            extendAttrPresenter.bindAttrViews(productValueDataNew);
        }
    }

    /**
     * Writes the UPC to three places that must agree: the first SKU's data, the scan view's
     * displayed value, and the UPC controller's field.
     */
    private void setUpcCode(String upc, RetailEditProductValueDataNew productValueDataNew) {
        if (productValueDataNew != null && productValueDataNew.getSkus() != null && productValueDataNew.getSkus().size() > 0) {
            SkuNewValueData skuNewValueData = productValueDataNew.getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getUpcCode() != null) {
                skuNewValueData.getUpcCode().setValue(upc);
            }
        }

        // The scan view update and the controller update are independent checks, so either can
        // happen without the other.
        DynamicAttrComponent2 dynamicView = getDynamicView("skuUpcCode");
        if (dynamicView instanceof ScanDynamicView) {
            ((ScanDynamicView) dynamicView).updateUpcValue(upc);
        }

        if (dynamicView != null && dynamicView.controller instanceof UpcCodeController2) {
            ((UpcCodeController2) dynamicView.controller).upcCode = upc;
        }
    }

    /**
     * For several SKUs, the first SKU's stored UPC is returned; otherwise the answer comes from
     * the scan view's isVisible(), or "" when the view is of another type.
     */
    private String getUpcCodeFromProduct(RetailEditProductValueDataNew valueData) {
        if (valueData != null && valueData.getSkus() != null && valueData.getSkus().size() > 1) {
            SkuNewValueData skuNewValueData = valueData.getSkus().get(0);
            if (skuNewValueData != null && skuNewValueData.getUpcCode() != null) {
                return skuNewValueData.getUpcCode().getValue();
            }
        } else {
            DynamicAttrComponent2 upcCodeItem = getDynamicView("skuUpcCode");
            return upcCodeItem instanceof ScanDynamicView ? ((ScanDynamicView) upcCodeItem).isVisible() : "";
        }
        return "";
    }

    /**
     * Pins the price and stock views when they are visible. The title and SKU views are also
     * pinned, unless the product data has isSp equal to 1.
     */
    private void updatePriceStockVisibility(RetailEditProductValueDataNew newProductData) {
        if (newProductData != null && isActivityAlive()) {
            DynamicAttrComponent2 dynamicView = getDynamicView("price");
            if (dynamicView != null && dynamicView.visible) {
                dynamicView.setPinned(true);
            }

            dynamicView = getDynamicView("stock");
            if (dynamicView != null && dynamicView.visible) {
                dynamicView.setPinned(true);
            }
            // With isSp equal to 1, the title and SKU views keep their current pin state.
            if (newProductData.getIsSp() != 1) {
                dynamicView = getDynamicView("productTitle");
                if (dynamicView != null && dynamicView.visible) {
                    dynamicView.setPinned(true);
                }

                dynamicView = getDynamicView("productSku");
                if (dynamicView != null && dynamicView.visible) {
                    dynamicView.setPinned(true);
                }
            }
        }
    }

    /**
     * Loads recommended category attributes when the extend item is not degraded, and otherwise
     * resets the extend presenter's visibility.
     */
    private void requestRecommendCategoryAttr() {
        RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        // The activity is cast to the product activity here without a type check.
        RetailDynamicProductActivity productActivity = (RetailDynamicProductActivity) activity;
        // The degrade rule is asked directly here; a match means the extend area is degraded.
        if (!productActivity.getLogicCenter().getDegrade().matches("extend")) {
            loadRecommendCategoryAttr(productActivity);
        } else {
            // 重置属性区域的显示
            DynamicAttrComponent2 extendAttr = getDynamicView("extend");
            if (extendAttr != null && extendAttr.controller instanceof ExtendAttrPresenter) {
                ((ExtendAttrPresenter) extendAttr.controller).resetVisibility();
            }
        }
    }

    /**
     * Builds request parameters from the view model ids, the third category, the product name, the
     * cloned current attributes, the audit update info and the UPC list as JSON. The request is
     * sent only when these parameters differ from the last ones sent.
     */
    private void loadRecommendCategoryAttr(RetailDynamicProductActivity productActivity) {
        if (productActivity == null) {
            return;
        }
        // The ViewModel is scoped to the activity, so productId and timestamp are the ones the
        // activity shares with its other parts.
        DynamicProductViewModel viewModel = ViewModelProviders.of(productActivity).get(DynamicProductViewModel.class);
        long productId = viewModel.productId;
        long timestamp = viewModel.timestamp;
        Long thirdCategory = productActivity.getThirdCategoryId();
        String productName = productActivity.getSpuName();
        // Without a non-zero third category and a non-empty name, no request is made, and
        // lastUseCaseParams keeps its previous value.
        if (thirdCategory == null || thirdCategory == 0 || TextUtils.isEmpty(productName)) {
            return;
        }
        List<CategoryAttrAndValue> cloneList = new ArrayList<>();
        // A failing clone stops the loop and keeps what was cloned so far, so the request may
        // carry a partial attribute list.
        try {
            if (productActivity.getProductValueData() != null
                    && productActivity.getProductValueData().getCategoryAttr() != null) {
                for (CategoryAttrAndValue item : productActivity.getProductValueData().getCategoryAttr()) {
                    if (item == null) {
                        continue;
                    }
                    Object cloned = item.clone();
                    if (cloned instanceof CategoryAttrAndValue) {
                        cloneList.add((CategoryAttrAndValue) cloned);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The JSON strings are compared as part of equals below, so any change in attributes,
        // audit info or UPCs counts as a new request.
        RecommendCategoryAttrUseCase.RecommendCategoryAttrParams newParams = new RecommendCategoryAttrUseCase.RecommendCategoryAttrParams(
                productId, timestamp,
                productActivity.getPageType(), productName, thirdCategory,
                JsonUtils2.toJson10(cloneList),
                JsonUtils2.toJson10(productActivity.getProductValueData() != null ? productActivity.getProductValueData().getAuditSysUpdateInfo() : null),
                JsonUtils2.toJson10(productActivity.getUpcCodeList())
        );
        // Identical parameters skip the request, which stops repeated triggers with the same input
        // from re-sending it.
        if (newParams.equals(lastUseCaseParams)) {
            return;
        }
        lastUseCaseParams = newParams;
        // The observer receives the helper, the activity and the same parameters, so the response
        // can be matched to the request that produced it.
        PresenterManager.getInstance().attach(new RecommendCategoryAttrUseCase(productActivity.getNetWorkTag()), newParams, new com.sankuai.meituan.retail.framework.utils.CategoryAttrObserver(this, productActivity, newParams));
    }

    /**
     * Parameters of the last category attribute request; null until the first request is sent.
     */
    public RecommendCategoryAttrUseCase.RecommendCategoryAttrParams lastUseCaseParams;

    /**
     * Requests recommended SKUs for the current title. It stops when the activity is gone, there
     * is no product data, the title is empty, the page comes from the audit list, or the title
     * equals lastTitle; otherwise it sends the title to the flutter page first.
     */
    public void requestRecommendSku() {
        RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }
        RetailDynamicProductActivity productActivity = (RetailDynamicProductActivity) activity;
        if (productActivity.getProductValueData() == null) {
            return;
        }
        if (TextUtils.isEmpty(getProductTitle())) {
            return;
        }
        // 校验是不是审核
        if (productActivity.isFromAuditList()) {
            return;
        }
        RecommendSkuUseCase.RecommendSkuParams params = buildAuditParams(productActivity);
        // Deduplication is by title only, so a change elsewhere with the same title sends no new
        // request.
        if (params.keyword != null && params.keyword.equals(lastTitle)) {
            return;
        }
        // 是否显示重量
        final boolean mHasSkuNetWeight = !productActivity.getLogicCenter().getDegrade().matches("skuWeight");
        // lastTitle is updated before the request is sent, so a failed request is not retried for
        // the same title.
        lastTitle = params.keyword;

        DynamicAttrComponent2 flutterComp = getDynamicView("flutter");
        if (flutterComp != null && flutterComp.controller instanceof EditPageController) {
            EditPageController flutterController = (EditPageController) flutterComp.controller;
            flutterController.sendProductTitle(lastTitle);
        }
        // The observer is told whether the weight field is degraded (the negation of
        // mHasSkuNetWeight).
        PresenterManager.getInstance().attach(new RecommendSkuUseCase(productActivity.getNetWorkTag()), params, new com.sankuai.meituan.retail.framework.utils.SkuWeightObserver(this, productActivity, !mHasSkuNetWeight, params));
    }

    /**
     * Fills the SKU recommendation parameters from the activity's page type, ids, current title
     * and current SKU list as JSON.
     */
    private RecommendSkuUseCase.RecommendSkuParams buildAuditParams(RetailDynamicProductActivity productActivity) {
        RecommendSkuUseCase.RecommendSkuParams params = new RecommendSkuUseCase.RecommendSkuParams();
        params.type = productActivity.getPageType();
        // The category id parameter is filled from getProductId.
        params.setCategoryId(productActivity.getProductId());
        params.keyword = getProductTitle();
        params.setSpuId(productActivity.getSpId());
        params.skuId = JsonUtils2.toJson10(productActivity.getCurrentSkuList());
        return params;
    }

    /**
     * Shows a confirm dialog for analysing a picture. Confirm dismisses it, logs a click and
     * passes the activity intent's "pic_url" extra on to the picture uploader; cancel logs a click
     * and dismisses.
     */
    public final void showAnalysePictureDialog() {
        final RetailDynamicBaseActivity activity = this.activityRef.get();
        if (activity == null) {
            return;
        }

        ConfirmPopDialog.Builder builder = new ConfirmPopDialog.Builder();
        builder.context = activity;
        builder.title = TextResources.getString13(R.string.retail_analyse_picture_title);
        builder.subtitle = TextResources.getString13(R.string.retail_analyse_picture_subtitle);
        builder.confirmText = TextResources.getString13(R.string.confirm);
        builder.cancelText = TextResources.getString13(R.string.cancel);
        builder.confirmColor = R.color.retail_theme_color_half_transparent;

        // Cancel only records the click and closes the dialog; nothing is uploaded.
        builder.cancelListener = new ConfirmPopDialog.CancelListener() {
            @Override
            public final void onCancel(Dialog dialog) {
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_bp0eyt5l_mc").sendClick();
                dialog.dismiss();
            }
        };
        // The anonymous listeners capture the activity strongly for as long as the dialog exists.
        builder.confirmListener = new ConfirmPopDialog.ConfirmListener() {
            @Override
            public final void onConfirm(Dialog dialog) {
                dialog.dismiss();
                AnalyticsHelper.createBuilder("c_rqzhovbq", "b_ixvoza_online_e_0190m7yj_mc").sendClick();

                // Only the URL is copied into a new Intent, so no other extras of the activity
                // intent reach the uploader.
                String url = activity.getIntent().getStringExtra("pic_url");
                Intent i = new Intent();
                i.putExtra("pic_url", url);
                loadPicture(i, "");
            }
        };

        // The builder is built and shown at once; nothing keeps a reference to the dialog.
        builder.build().show();
    }

    /**
     * Forwards a picture result to the uploader only while the activity is alive.
     */
    private void loadPicture(Intent data, String imagePath) {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }
        // 60020: 图片上传请求码
        picLoader.onPictureResult(60020, data, imagePath);
    }

    /**
     * Hands a chosen picture to the uploader, but only when the picture item is degraded;
     * otherwise the intent is ignored here.
     */
    private void handlePicIntent(Intent data) {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (activity == null) {
            return;
        }

        // A non-matching degrade rule returns before the uploader is called.
        if (!EditPageDegrade.getInstance().matches("productPicture")) {
            return;
        }
        picLoader.onPictureChosen(data);
    }

    /**
     * Classifies the first picture's source: 2 gives 1, and 1 or 0 give 2. Any other source gives
     * -1 in edit mode and 0 otherwise. A gone activity or no pictures give -1.
     */
    public final int getPicSourceType() {
        RetailDynamicBaseActivity activity = activityRef.get();
        if (activity == null) {
            return -1;
        }

        if (activity.getProductValueData() != null && activity.getProductValueData().getPic() != null
                && !CollectionUtils2.isEmpty(activity.getProductValueData().getPic().getValue())) {
            int picSource = activity.getProductValueData().getPic().getValue().get(0).getSource();
            // Only the first picture decides the result; later pictures are not checked.
            if (picSource == 2) {
                return 1;
            } else if (picSource == 1 || picSource == 0) {
                return 2;
            } else {
                // Example: a source of 3 gives -1 in edit mode and 0 when creating.
                return activity.isEditMode() ? -1 : 0;
            }
        } else {
            return -1;
        }
    }

    /**
     * Turns the count from the map counter into that count minus the number of audit-locked items.
     */
    private class IntegerToObservable implements rx.functions.Func1<Integer, Observable<Integer>> {

        /**
         * Stored but not read inside call; loadAuditInfo is reached through the enclosing
         * instance.
         */
        final DynamicViewLogicHelper outerInstance;

        IntegerToObservable(DynamicViewLogicHelper obj) {
            outerInstance = obj;
        }

        /**
         * Example: a count of 10 with 3 locked items emits 7.
         */
        @Override
        public Observable<Integer> call(Integer integer) {
            return loadAuditInfo()
                    .map(new rx.functions.Func1<Integer, Integer>() {
                        @Override
                        public final Integer call(Integer e) {
                            // Adding the negated locked count subtracts it; the result can go
                            // below zero if more items are locked than counted.
                            return integer + -e;
                        }
                    });
        }
    }

    /**
     * Counts the registered components that have a controller and are audit-locked at their own
     * default value, and emits that count once. If the activity or helper is gone, nothing is
     * emitted and the stream does not complete.
     */
    private static class VisibleItemCounter implements Observable.OnSubscribe<Integer> {

        DynamicViewLogicHelper helper;
        WeakReference<RetailDynamicBaseActivity> activityRef;

        /**
         * The activity is wrapped in a new weak reference so the subscription does not keep it
         * alive while it waits on the executor.
         */
        VisibleItemCounter(DynamicViewLogicHelper param1, RetailDynamicBaseActivity param2) {
            this.helper = param1;
            this.activityRef = new WeakReference<>(param2);
        }

        /**
         * Runs on the JS engine's executor because loadAuditInfo subscribes it there.
         */
        @Override
        public void call(rx.Subscriber<? super Integer> o) {
            int result = 0;
            RetailDynamicBaseActivity activity = activityRef.get();
            if (activity != null && helper != null) {
                Iterator<Map.Entry<String, DynamicAttrComponent2>> iterator = activity.getDynamicMapIterator();
                while (iterator != null && iterator.hasNext()) {
                    Map.Entry entry = iterator.next();
                    if (entry == null || entry.getValue() == null) {
                        continue;
                    }
                    DynamicAttrComponent2 component = (DynamicAttrComponent2) entry.getValue();
                    // Unlike updateQualityAudit, components with a default value of 0 or below are
                    // not excluded before the lock check.
                    if (component.controller != null && AuditRules.isFieldAuditLocked(component, component.getDefaultValue())) {
                        result += 1;
                    }
                }
                // onNext and onCompleted are sent only inside the alive branch, so downstream
                // flatMap and map steps wait until the count exists.
                o.onNext(result);
                o.onCompleted();
            }
        }
    }

}
