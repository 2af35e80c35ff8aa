package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightUnitValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.WeightValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 规格选择model - 重量
 */
public final class SkuWeightHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    public SkuWeightHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "skuWeight";
    }

    @Override
    public void parseFromJson(String json) {
        Map<String, Object> map = ProductUtils.parseMap(json, "SkuWeightHolder");
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(json) || valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus()) || CollectionUtils2.isEmpty(map)) {
            return;
        }
        try {
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String weight = (String) map.get("weight");
            String weightUnit = (String) map.get("weightUnit");
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                valueDataNew.setDisplaySingleSkuStyle(isDisplaySingleSkuStyle.equals("1"));
            }
            // Only the single-SKU style carries its weight here.
            if (valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null) {
                SkuNewValueData sku = valueDataNew.getSkus().get(0);
                if (!TextUtils.isEmpty(weight)) {
                    sku.setWeight(JsonUtils2.fromJson20(weight, WeightValueData.class));
                }
                if (!TextUtils.isEmpty(weightUnit)) {
                    sku.setWeightUnit(JsonUtils2.fromJson20(weightUnit, WeightUnitValueData.class));
                }
            }
        } catch (Exception e) {
            AppLogger.logError("SkuWeightHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus())
                || valueDataNew.getSkus().size() != 1 || valueDataNew.getSkus().get(0) == null) {
            return;
        }
        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            WmProductSkuVo skuVo = spuVo.wmProductSkuVos.get(0);
            SkuNewValueData sku = valueDataNew.getSkus().get(0);
            if (sku.getWeight() != null && sku.getWeight().getValue() != null) {
                skuVo.weight = sku.getWeight().getValue();
            }
            if (sku.getWeightUnit() != null && sku.getWeightUnit().getValue() != null) {
                skuVo.weightUint = sku.getWeightUnit().getValue();
            }
        }
    }

    @Override
    public void onUpdate(Object value) {
    }
}
