/*
 * Moves the price of a single-SKU product from JSON into the activity's product data, and from
 * there into the outgoing WmProductSpuVo. parseFromJson updates the single-SKU style flag. When
 * the product has exactly one SKU that already holds a price object, it replaces that object with
 * one parsed from the "price" entry. fillSpuVo then reads the value through getPriceValue and sets
 * it on the first SKU vo. All state lives in the activity's product data.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.PriceValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 规格选择model - 价格
 */
public final class SkuPriceHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(4619699093804818050L);
    }

    public SkuPriceHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "price";
    }

    @Override
    public void parseFromJson(String json) {
        // Parsed before the guard, so even an empty json goes through ProductUtils.parseMap.
        Map<String, Object> map = ProductUtils.parseMap(json, "SkuPriceHolder");
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(json) || valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus()) || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            // A non-String entry throws ClassCastException, which is only logged; a flag set
            // earlier stays.
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String value = (String) map.get("price");
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                // "1" gives true, other non-empty text gives false, and empty leaves the flag
                // unchanged.
                valueDataNew.setDisplaySingleSkuStyle(isDisplaySingleSkuStyle.equals("1"));
            }

            if (valueDataNew.getSkus().size() == 1) {
                SkuNewValueData skuV2 = valueDataNew.getSkus().get(0);
                // Unlike the other SKU holders, this one stores a new price only if the SKU
                // already has one. A SKU whose price is null keeps null, and fillSpuVo later sends
                // 0.0 for it.
                if (skuV2 != null && skuV2.getPrice() != null && !TextUtils.isEmpty(value)) {
                    PriceValueData price = JsonUtils2.fromJson20(value, PriceValueData.class);
                    skuV2.setPrice(price);
                }
            }
        } catch (Exception e) {
            AppLogger.logDebug("SkuPriceHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        // Skipped unless ProductUtils reports the single-SKU style for the activity.
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }

        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            // Only the first SKU vo receives the price.
            spuVo.wmProductSkuVos.get(0).price = getPriceValue();
        }
    }

    @Override
    public void onUpdate(Object value) {

    }

    /**
     * @return 价格的值
     */
    private double getPriceValue() {
        // This default is returned when the chain breaks. For example, with two SKUs the result is
        // 0.0, while one SKU priced 9.9 gives 9.9.
        double value = 0.0;
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew != null && !CollectionUtils2.isEmpty(valueDataNew.getSkus())
                && valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null
                && valueDataNew.getSkus().get(0).getPrice() != null
                && valueDataNew.getSkus().get(0).getPrice().getValue() != null) {
            value = valueDataNew.getSkus().get(0).getPrice().getValue();
        }
        return value;
    }
}
