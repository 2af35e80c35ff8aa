/*
 * Shows or hides a recover-stock view depending on whether any SKU attribute is missing from the
 * current category's attributes. bindRecoverButton must run first because it looks up
 * recoverStockView from the root. Until that view is set, updateVisibility does nothing and
 * isRecoverStockVisible reports false. Attributes are compared as keys built by buildAttrKey from
 * id plus name, so a SKU attribute counts as matched only when both its id and its name equal
 * those of a category attribute. Clicks on the button reach the caller's listener through
 * SkuStockClickListener.
 */
package com.sankuai.meituan.retail.controller;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuAttrValue;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RecoverStockController {

    static {
        Paladin.record(-7038010538870485982L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by bindRecoverButton and stays null if the root has no such view. While it is null,
     * updateVisibility is a no-op and isRecoverStockVisible returns false.
     */
    public View recoverStockView;

    public void bindRecoverButton(View root, View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{root, clickListener}, this, changeQuickRedirect, false,
                "34ff4c0923e5de35e9d3b6ecd67a5b0a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{root, clickListener}, this, changeQuickRedirect, false,
                    "34ff4c0923e5de35e9d3b6ecd67a5b0a");
            return;
        }
        // The view is looked up before the button check, so visibility updates still work when the
        // root has no clickable button.
        recoverStockView = root.findViewById(R.id.recover_stock_view);
        View recoverStockBtn = root.findViewById(R.id.retail_recover_stock_btn);
        // With no button, no listener is attached, but recoverStockView stays bound.
        if (recoverStockBtn == null) {
            return;
        }
        // The wrapper only forwards the click to clickListener, so a null clickListener leaves
        // clicks doing nothing.
        recoverStockBtn.setOnClickListener(new SkuStockClickListener(this, clickListener));
    }

    public final void updateVisibility(List<SkuNewValueData> skuNewValueData, List<CategoryAttrAndValue> categoryAttrInfos) {
        if (PatchProxy.isSupport(new Object[]{skuNewValueData, categoryAttrInfos}, this, changeQuickRedirect, false,
                "7ad52c1e57fb6d7df96bf0e541554ba7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{skuNewValueData, categoryAttrInfos}, this, changeQuickRedirect, false,
                    "7ad52c1e57fb6d7df96bf0e541554ba7");
            return;
        }
        if (recoverStockView == null) {
            return;
        }
        // Example: a SKU attribute with id 7 named Color, checked against a category attribute
        // with id 7 named Colour, gives keys "7-l-Color" and "7-l-Colour". They differ, so the
        // view becomes visible.
        recoverStockView.setVisibility(hasUnmatchedAttr(skuNewValueData, categoryAttrInfos) ? View.VISIBLE : View.GONE);
    }

    public final boolean isRecoverStockVisible() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false,
                "8d217823a59d703fbc77b843851a149e", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false,
                    "8d217823a59d703fbc77b843851a149e");
        }
        if (recoverStockView == null) {
            return false;
        }
        // Reads the view's current state, so it reflects the last updateVisibility call or any
        // other change made to the view.
        return recoverStockView.getVisibility() == View.VISIBLE;
    }

    /**
     * 当且仅当sku中存在当前品类不存在的属性时返回true
     */
    private boolean hasUnmatchedAttr(List<SkuNewValueData> skuNewValueData, List<CategoryAttrAndValue> categoryAttrInfos) {
        if (PatchProxy.isSupport(new Object[]{skuNewValueData, categoryAttrInfos}, this, changeQuickRedirect, false,
                "20aa3029ff1f09607e622045e205c160", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{skuNewValueData, categoryAttrInfos}, this, changeQuickRedirect, false,
                    "20aa3029ff1f09607e622045e205c160");
        }
        // An empty or null list on either side counts as no mismatch, so the view is hidden, not
        // shown, when category attributes are absent.
        if (skuNewValueData == null || skuNewValueData.isEmpty()) {
            return false;
        }
        if (categoryAttrInfos == null || categoryAttrInfos.isEmpty()) {
            return false;
        }

        // Built once, so each SKU attribute check below is a single set lookup.
        Set<String> validAttrKeys = collectAttrKeys(categoryAttrInfos);

        for (SkuNewValueData data : skuNewValueData) {
            // Null SKUs and SKUs without attributes are skipped.
            if (data == null || data.getSkuAttr() == null || data.getSkuAttr().size() <= 0) {
                continue;
            }
            ArrayList<SkuAttrValue> attrValues = data.getSkuAttr();
            if (attrValues == null || attrValues.size() <= 0) {
                continue;
            }
            for (SkuAttrValue attrValue : attrValues) {
                if (attrValue == null) {
                    continue;
                }
                // A null name becomes empty text in the key, so a null name and an empty name
                // match each other.
                String key = buildAttrKey(attrValue.getAttrId(), attrValue.getAttrName());
                if (!validAttrKeys.contains(key)) {
                    // Returns at the first unmatched attribute; the order of either list does not
                    // change the answer.
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 将属性按 attrId 和名称组合成 key 集合
     */
    private Set<String> collectAttrKeys(List<CategoryAttrAndValue> categoryAttrInfos) {
        if (PatchProxy.isSupport(new Object[]{categoryAttrInfos}, this, changeQuickRedirect, false,
                "3127810a79b941ea5f1cb97feef6198b", 4611686018427387904L)) {
            return (Set<String>) PatchProxy.accessDispatch(new Object[]{categoryAttrInfos}, this, changeQuickRedirect, false,
                    "3127810a79b941ea5f1cb97feef6198b");
        }
        // Duplicate category attributes collapse into one key, and null entries add nothing.
        Set<String> keys = new HashSet<>();
        if (categoryAttrInfos == null || categoryAttrInfos.isEmpty()) {
            return keys;
        }
        for (CategoryAttrAndValue info : categoryAttrInfos) {
            if (info == null) {
                continue;
            }
            keys.add(buildAttrKey(info.getAttrId(), info.getAttrName()));
        }
        return keys;
    }

    @NonNull
    private static String buildAttrKey(long attrId, @Nullable String attrName) {
        if (PatchProxy.isSupport(new Object[]{attrId, attrName}, null, changeQuickRedirect, true,
                "60bd320b4a22fdf8513e1acc94998ee9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{attrId, attrName}, null, changeQuickRedirect, true,
                    "60bd320b4a22fdf8513e1acc94998ee9");
        }
        // Example: id 12 named Size gives "12-l-Size"; id 12 with a null name gives "12-l-".
        return String.valueOf(attrId) + "-l-" + (attrName == null ? "" : attrName);
    }
}
