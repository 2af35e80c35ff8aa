/*
 * Carries the sku code, called the item number in the product data, for a product with a single
 * sku. parseFromJson reads the JSON object's string values, updates the single-sku display flag,
 * and sets the item number of the lone sku held by the activity. fillSpuVo copies that number into
 * skuCode of the first sku in the outgoing spu object. It does so only in single-sku style, and
 * only when wmProductSkuVos has already been filled.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.ItemNumValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public final class SkuCodeHolder implements ProductFieldHolder {

    static {
        Paladin.record(-1034773435401075084L);
    }

    public RetailDynamicProductActivity activity;

    public SkuCodeHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "skuNum";
    }

    @Override
    public void parseFromJson(String jsonString) {
        // Parsing happens before the guard, which then returns with nothing changed for empty
        // input, an empty map, missing data, or data with no skus.
        Map<String, Object> map = ProductUtils.parseMap(jsonString, "SkuCodeHolder");
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(jsonString)
                || productValueDataNew == null
                || CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            // A non-string value here throws ClassCastException inside the try, so it is logged
            // and nothing after it is applied.
            String itemNum = (String) map.get("itemNum");

            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                productValueDataNew.setDisplaySingleSkuStyle(
                        isDisplaySingleSkuStyle.equals("1") ? true : false);
            }
            // 填充sku
            if (productValueDataNew.getSkus().size() == 1
                    && productValueDataNew.getSkus().get(0) != null) {
                SkuNewValueData skuNewValueData = productValueDataNew.getSkus().get(0);
                if (!TextUtils.isEmpty(itemNum)) {
                    skuNewValueData.setItemNum(
                            com.sankuai.wme.json.JsonUtils2.fromJson(itemNum, ItemNumValueData.class));
                }
            }

        } catch (Exception e) {
            AppLogger.logError("SkuCodeHolder", e.getMessage());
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
            skuVo.skuCode = getItemNum();
        }
    }

    @Override
    public void onUpdate(Object value) {}

    /**
     * Falls back to the empty string, never null, when there is not exactly one non-null sku or
     * when its item number or that number's value is missing.
     */
    private String getItemNum() {
        String skuCode = "";
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        if (productValueDataNew != null
                && !CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                && productValueDataNew.getSkus().size() == 1
                && productValueDataNew.getSkus().get(0) != null
                && productValueDataNew.getSkus().get(0).getItemNum() != null
                && productValueDataNew.getSkus().get(0).getItemNum().getValue() != null) {
            skuCode = productValueDataNew.getSkus().get(0).getItemNum().getValue();
        }

        return skuCode;
    }
}
