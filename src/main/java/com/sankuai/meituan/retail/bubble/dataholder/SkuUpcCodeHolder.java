package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.SkuUpcCodeValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 规格选择model - 条形码(UPC)
 */
public final class SkuUpcCodeHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    public SkuUpcCodeHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "skuUpcCode";
    }

    @Override
    public void parseFromJson(String json) {
        Map<String, Object> map = ProductUtils.parseMap(json, "SkuUpcCodeHolder");
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(json) || valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus()) || CollectionUtils2.isEmpty(map)) {
            return;
        }
        try {
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String upcCode = (String) map.get("upcCode");
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                valueDataNew.setDisplaySingleSkuStyle(isDisplaySingleSkuStyle.equals("1"));
            }
            // Only the single-SKU style carries its UPC here.
            if (valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null && !TextUtils.isEmpty(upcCode)) {
                SkuNewValueData sku = valueDataNew.getSkus().get(0);
                sku.setUpcCode(JsonUtils2.fromJson20(upcCode, SkuUpcCodeValueData.class));
            }
        } catch (Exception e) {
            AppLogger.logError("SkuUpcCodeHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }
        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            WmProductSkuVo skuVo = spuVo.wmProductSkuVos.get(0);
            skuVo.upcCode = getUpcCode();
        }
    }

    @Override
    public void onUpdate(Object value) {
    }

    /**
     * Returns "" unless there is exactly one SKU with a UPC value.
     */
    private String getUpcCode() {
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew != null && !CollectionUtils2.isEmpty(valueDataNew.getSkus())
                && valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null
                && valueDataNew.getSkus().get(0).getUpcCode() != null
                && valueDataNew.getSkus().get(0).getUpcCode().getValue() != null) {
            return valueDataNew.getSkus().get(0).getUpcCode().getValue();
        }
        return "";
    }
}
