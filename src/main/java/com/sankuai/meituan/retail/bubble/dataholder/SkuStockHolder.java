/*
 * Moves the stock count of a single-SKU product from the "stock" JSON entry into the activity's
 * product data. fillSpuVo later takes it from there into the first SKU of the outgoing
 * WmProductSpuVo. parseFromJson also updates the single-SKU style flag, and it replaces the stock
 * object only when the product has exactly one SKU. getStockValue reads the count back with a
 * default of 0. The activity's product data is the only shared state.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 规格选择model - 库存
 */
public final class SkuStockHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(6390269648411786280L);
    }

    public SkuStockHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "stock";
    }

    @Override
    public void parseFromJson(String json) {
        // Parsed before the guard, so an empty json still passes through ProductUtils.parseMap.
        Map<String, Object> map = ProductUtils.parseMap(json, "SkuStockHolder");
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(json) || valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus()) || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            // Casting a non-String entry throws ClassCastException; it is only logged, and a flag
            // set before it stays.
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String value = (String) map.get("stock");
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                // "1" gives true, other non-empty text gives false, and empty leaves the flag
                // alone.
                valueDataNew.setDisplaySingleSkuStyle(isDisplaySingleSkuStyle.equals("1"));
            }

            // Stock is stored only for exactly one SKU; more SKUs change only the flag.
            if (valueDataNew.getSkus().size() == 1) {
                SkuNewValueData skuV2 = valueDataNew.getSkus().get(0);
                if (skuV2 != null && !TextUtils.isEmpty(value)) {
                    // The entry is a JSON string of its own, parsed into a new object that
                    // replaces the old one.
                    StockValueData skuStock = JsonUtils2.fromJson20(value, StockValueData.class);
                    skuV2.setStock(skuStock);
                }
            }
        } catch (Exception e) {
            AppLogger.logDebug("SkuStockHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        // Skipped unless ProductUtils reports the single-SKU style for the activity.
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }

        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            // Only the first SKU vo gets the stock; the others keep theirs.
            spuVo.wmProductSkuVos.get(0).stock = getStockValue();
        }
    }

    @Override
    public void onUpdate(Object value) {

    }

    /**
     * @return 库存的值
     */
    private Integer getStockValue() {
        // Boxed so the SKU's value is assigned as it is. It stays 0 when any link is missing, for
        // example with two SKUs, while one SKU holding 30 gives 30.
        Integer value = 0;
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew != null && !CollectionUtils2.isEmpty(valueDataNew.getSkus())
                && valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null
                && valueDataNew.getSkus().get(0).getStock() != null
                && valueDataNew.getSkus().get(0).getStock().getValue() != null) {
            value = valueDataNew.getSkus().get(0).getStock().getValue();
        }
        return value;
    }
}
