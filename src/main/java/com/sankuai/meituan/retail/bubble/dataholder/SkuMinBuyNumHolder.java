/*
 * Carries the minimum purchase count of a product with a single sku. parseFromJson reads a JSON
 * object of string values and updates the single-sku display flag and the lone sku's minimum order
 * count in the activity's product data. fillSpuVo then writes that count onto the first sku of the
 * outgoing spu object. It does so when the activity is in single-sku style and wmProductSkuVos has
 * already been filled, as SkuHolder.fillSpuVo does.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.MinOrderCountValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public final class SkuMinBuyNumHolder implements ProductFieldHolder {

    static {
        Paladin.record(1078801058207274787L);
    }

    public RetailDynamicProductActivity activity;

    public SkuMinBuyNumHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "minBuyNum";
    }

    @Override
    public void parseFromJson(String jsonString) {
        // ProductUtils.parseMap runs before the guard, which then returns with nothing changed
        // when the input, the map or the sku list is empty, or the product data is null.
        Map<String, Object> map = ProductUtils.parseMap(jsonString, "SkuMinBuyNumHolder");
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(jsonString)
                || productValueDataNew == null
                || CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String minOrderCount = (String) map.get("minOrderCount");

            // An absent flag keeps the current display style; "1" sets true and any other
            // non-empty text sets false.
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                productValueDataNew.setDisplaySingleSkuStyle(
                        isDisplaySingleSkuStyle.equals("1") ? true : false);
            }
            // 填充sku
            if (productValueDataNew.getSkus().size() == 1
                    && productValueDataNew.getSkus().get(0) != null) {
                SkuNewValueData skuNewValueData = productValueDataNew.getSkus().get(0);
                if (!TextUtils.isEmpty(minOrderCount)) {
                    skuNewValueData.setMinOrderCount(
                            com.sankuai.wme.json.JsonUtils2.fromJson(minOrderCount, MinOrderCountValueData.class));
                }
            }

        } catch (Exception e) {
            AppLogger.logError("SkuMinBuyNumHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }
        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos)
                && spuVo.wmProductSkuVos.get(0) != null) {
            WmProductSkuVo skuVo = spuVo.wmProductSkuVos.get(0);
            skuVo.minOrderCount = getMinOrderCount();
        }
    }

    @Override
    public void onUpdate(Object value) {

    }

    /**
     * Defaults to 1, not the 0 used by getMaxStock, when there is not exactly one non-null sku
     * with a count value. A stored count of 3 is returned as 3 through intValue.
     */
    private int getMinOrderCount() {
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        int minOrderCount = 1;
        if (productValueDataNew != null
                && !CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                && productValueDataNew.getSkus().size() == 1
                && productValueDataNew.getSkus().get(0) != null
                && productValueDataNew.getSkus().get(0).getMinOrderCount() != null
                && productValueDataNew.getSkus().get(0).getMinOrderCount().getValue() != null) {
            minOrderCount = productValueDataNew.getSkus().get(0).getMinOrderCount().getValue().intValue();
        }

        return minOrderCount;
    }
}
