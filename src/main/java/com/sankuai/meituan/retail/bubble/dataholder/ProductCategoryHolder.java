/*
 * Keeps the product category field in step between incoming JSON and the activity's edit data.
 * parseFromJson decodes a CategoryValue, stores it inside the existing category entry of the
 * activity's product value data, then refreshes the top hint. fillSpuVo later reads that same
 * entry back through getCategory2 and copies its fields onto a WmProductSpuVo. Both directions go
 * through the activity, so neither does anything when the activity, its value data or the category
 * entry is missing.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

public final class ProductCategoryHolder implements ProductFieldHolder {
    public final RetailDynamicProductActivity activity;

    static {
        Paladin.record(-5338332758302032534L);
    }

    public ProductCategoryHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productCategory";
    }

    @Override
    public void parseFromJson(String value) {
        // Empty or null JSON is ignored, and the current category stays as it is.
        if (activity == null || TextUtils.isEmpty(value)) {
            return;
        }
        try {
            CategoryValue newTag = JsonUtils2.fromJson20(value, CategoryValue.class);
            RetailEditProductValueDataNew productValueData = activity.getProductValueData();
            // Only the value inside an existing category entry is replaced. If the entry was never
            // created, the decoded value is dropped and no entry is made.
            if (newTag == null || productValueData == null || productValueData.getCategory() == null) {
                return;
            }
            productValueData.getCategory().setValue(newTag);
            // Runs only after the new value is stored, so the hint is rebuilt from the updated
            // category.
            activity.bindTopHint();
            AppLogger.logDebug("--swlog--", "productCategory syncItemModel data=" + value);
        } catch (Exception e) {
            AppLogger.logDebug("ProductCategoryHolder", e.getMessage());
        }
    }

    @Override
    public void onUpdate(Object obj) {
    }

    @Override
    public void fillSpuVo(WmProductSpuVo vo) {
        CategoryValue categoryX2 = getCategory2();
        // With no stored category, the vo keeps whatever category fields it already had.
        if (vo == null || categoryX2 == null) {
            return;
        }
        vo.spTagId = categoryX2.id;
        vo.categoryName = categoryX2.name;
        vo.categoryNamePath = categoryX2.namePath;
        vo.categoryParentId = categoryX2.parentId;
        vo.categoryIsLeaf = categoryX2.isLeaf;
        vo.categoryIdPath = categoryX2.idPath;
        vo.categoryLevel = categoryX2.level;
        AppLogger.logDebug("--swlog--", "productCategory updateFlutterData");
    }

    /**
     * Walks the activity, then its value data, then the category entry, and returns null at the
     * first missing link.
     */
    private CategoryValue getCategory2() {
        if (activity != null && activity.getProductValueData() != null && activity.getProductValueData().getCategory() != null) {
            return activity.getProductValueData().getCategory().getValue();
        }
        return null;
    }
}
