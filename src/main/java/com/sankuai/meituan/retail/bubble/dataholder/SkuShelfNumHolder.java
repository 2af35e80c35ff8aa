/*
 * Moves the self-defined code of a single-SKU product, taken from the "shelfNum" entry, between
 * JSON and the activity's product data. fillSpuVo sends that code out as the first SKU vo's
 * locatorCode. parseFromJson also updates the single-SKU style flag. It stores the code only when
 * the product has exactly one non-null SKU. The activity's product data is the only state shared
 * by the two paths.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ShelfNumValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 规格选择model - 自编码
 */
public final class SkuShelfNumHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(2477392952423121102L);
    }

    public SkuShelfNumHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        // The reported name differs from both the JSON key read below and the vo field written.
        return "localNum";
    }

    @Override
    public void parseFromJson(String json) {
        // Parsed before the guard, so an empty json also reaches ProductUtils.parseMap.
        Map<String, Object> map = ProductUtils.parseMap(json, "SkuShelfNumHolder");
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(json) || valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus()) || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            // A non-String entry throws ClassCastException, which is caught and logged; an earlier
            // flag change stays.
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String value = (String) map.get("shelfNum");
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                // "1" means true, other non-empty text means false, and empty or absent changes
                // nothing.
                valueDataNew.setDisplaySingleSkuStyle(isDisplaySingleSkuStyle.equals("1"));
            }

            // All three conditions sit in one test. With two SKUs, a null first SKU or an empty
            // entry, the stored code is kept as it was.
            if (valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null && !TextUtils.isEmpty(value)) {
                ShelfNumValueData skuShelfNum = JsonUtils2.fromJson20(value, ShelfNumValueData.class);
                valueDataNew.getSkus().get(0).setShelfNum(skuShelfNum);
            }
        } catch (Exception e) {
            AppLogger.logDebug("SkuShelfNumHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        // Nothing is written unless ProductUtils reports the single-SKU style for the activity.
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }

        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            // The shelf number is sent in the locatorCode field of the first SKU vo only.
            spuVo.wmProductSkuVos.get(0).locatorCode = getShelfNumValue();
        }
    }

    @Override
    public void onUpdate(Object value) {

    }

    /**
     * @return 自编码的值
     */
    private String getShelfNumValue() {
        // Falls back to the empty string when any link is missing, for example when the product
        // has two SKUs.
        String value = "";
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew != null && !CollectionUtils2.isEmpty(valueDataNew.getSkus())
                && valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null
                && valueDataNew.getSkus().get(0).getShelfNum() != null
                && valueDataNew.getSkus().get(0).getShelfNum().getValue() != null) {
            value = valueDataNew.getSkus().get(0).getShelfNum().getValue();
        }
        return value;
    }
}
