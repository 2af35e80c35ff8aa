/*
 * Carries the package fee (ladderPrice) and package count (ladderNum) of a single-SKU product
 * between JSON and the activity's product data. parseFromJson updates the single-SKU style flag.
 * When the product has exactly one SKU, it also stores both parsed values on that SKU. fillSpuVo
 * later reads the values back through the private getters and writes them onto the first SKU of
 * the outgoing WmProductSpuVo. The activity's product data is the only state, so until
 * parseFromJson has stored values, fillSpuVo sends the getters' defaults.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderNumValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.LadderPriceValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * 规格选择model - 包装费
 */
public final class SkuPackageFeeHolder implements ProductFieldHolder {
    /**
     * Every method calls getProductValueData() on this activity afresh; the holder keeps no other
     * field.
     */
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(-1157835806116249513L);
    }

    public SkuPackageFeeHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        // The reported name differs from the JSON keys that parseFromJson reads (ladderPrice,
        // ladderNum).
        return "skuPkgPrice";
    }

    @Override
    public void parseFromJson(String json) {
        // The map is parsed before the guard below, so an empty json still passes through
        // ProductUtils.parseMap; the result is used only once the guard passes.
        Map<String, Object> map = ProductUtils.parseMap(json, "SkuPackageFeeHolder");
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        // Returns with nothing changed when there is no json, no product data, no SKU or no parsed
        // entry.
        if (TextUtils.isEmpty(json) || valueDataNew == null || CollectionUtils2.isEmpty(valueDataNew.getSkus()) || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            // Each entry is cast to String, so an entry of another type throws ClassCastException
            // and ends in the debug log below; a flag set before the throw stays set.
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String value = (String) map.get("ladderPrice");
            String value2 = (String) map.get("ladderNum");
            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                // "1" sets the flag true, any other non-empty text sets it false, and an absent or
                // empty entry leaves it as it was.
                valueDataNew.setDisplaySingleSkuStyle(isDisplaySingleSkuStyle.equals("1"));
            }

            // Values are stored only for exactly one SKU; with two or more SKUs only the style
            // flag can change.
            if (valueDataNew.getSkus().size() == 1) {
                SkuNewValueData skuV2 = valueDataNew.getSkus().get(0);
                if (skuV2 != null && !TextUtils.isEmpty(value)) {
                    // The entry is itself a JSON string, parsed into a new value object that
                    // replaces the SKU's old one.
                    LadderPriceValueData ladderPrice = JsonUtils2.fromJson20(value, LadderPriceValueData.class);
                    skuV2.setLadderPrice(ladderPrice);
                }

                if (skuV2 != null && !TextUtils.isEmpty(value2)) {
                    LadderNumValueData ladderNum = JsonUtils2.fromJson20(value2, LadderNumValueData.class);
                    skuV2.setLadderNum(ladderNum);
                }
            }
        } catch (Exception e) {
            AppLogger.logDebug("SkuPackageFeeHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        // Nothing is written unless ProductUtils reports the single-SKU style for the activity.
        if (spuVo == null || !ProductUtils.isSingleSkuStyle(activity)) {
            return;
        }

        if (!CollectionUtils2.isEmpty(spuVo.wmProductSkuVos) && spuVo.wmProductSkuVos.get(0) != null) {
            // Only the first SKU vo is filled; any other SKU vo is left untouched.
            spuVo.wmProductSkuVos.get(0).ladderPrice = getLadderPriceValue();
            spuVo.wmProductSkuVos.get(0).ladderNum = getLadderNumValue();
        }
    }

    @Override
    public void onUpdate(Object value) {

    }

    /**
     * @return 包装费的值
     */
    private double getLadderPriceValue() {
        // This default is returned whenever any link of the chain is missing. For example, two
        // SKUs give 0.0 even if both carry a fee, while one SKU whose fee value is 2.5 gives 2.5.
        double value = 0.0;
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew != null && !CollectionUtils2.isEmpty(valueDataNew.getSkus())
                && valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null
                && valueDataNew.getSkus().get(0).getLadderPrice() != null
                && valueDataNew.getSkus().get(0).getLadderPrice().getValue() != null) {
            value = valueDataNew.getSkus().get(0).getLadderPrice().getValue();
        }
        return value;
    }

    /**
     * @return 包装个数的值
     */
    private int getLadderNumValue() {
        // Defaults to 1, not 0, so a missing count is sent as 1.
        int value = 1;
        RetailEditProductValueDataNew valueDataNew = activity.getProductValueData();
        if (valueDataNew != null && !CollectionUtils2.isEmpty(valueDataNew.getSkus())
                && valueDataNew.getSkus().size() == 1 && valueDataNew.getSkus().get(0) != null
                && valueDataNew.getSkus().get(0).getLadderNum() != null
                && valueDataNew.getSkus().get(0).getLadderNum().getValue() != null) {
            value = valueDataNew.getSkus().get(0).getLadderNum().getValue();
        }
        return value;
    }
}
