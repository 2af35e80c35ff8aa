/*
 * Carries the automatic stock field, a maximum stock value kept only for a product with a single
 * sku. parseFromJson reads a JSON object of string values and updates two things in the activity's
 * product data: the shared single-sku display flag and the max stock of the lone sku. fillSpuVo
 * copies that value onto the first sku of the outgoing spu object when the activity is in
 * single-sku style. The write lands only if spuVo.wmProductSkuVos is already filled, as
 * SkuHolder.fillSpuVo does, and running SkuHolder afterwards replaces that list. onUpdate only
 * shows an informational dialog.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.content.DialogInterface;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.sku.StockValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.RetailDialogUtil;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

public final class SkuAutoStockHolder implements ProductFieldHolder {

    static {
        Paladin.record(-7273121347471678243L);
    }

    public RetailDynamicProductActivity activity;

    public SkuAutoStockHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "stockAuto";
    }

    @Override
    public void parseFromJson(String jsonString) {
        // The map is parsed before the guard, so even empty input goes through
        // ProductUtils.parseMap, and an empty result then returns with nothing changed.
        Map<String, Object> map = ProductUtils.parseMap(jsonString, "SkuAutoStockHolder");
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        if (TextUtils.isEmpty(jsonString)
                || productValueDataNew == null
                || CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            // Values are cast to String, so a non-string value under either key throws
            // ClassCastException. The catch logs it, and the later steps are left undone.
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String maxStock = (String) map.get("maxStock");

            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                // Only "1" means true; any other non-empty value such as "0" or "true" sets false,
                // and an absent key leaves the flag as it was. The flag is set before the sku
                // step, so it stays changed even if parsing maxStock fails.
                productValueDataNew.setDisplaySingleSkuStyle(
                        isDisplaySingleSkuStyle.equals("1") ? true : false);
            }
            // 填充sku
            if (productValueDataNew.getSkus().size() == 1) {
                SkuNewValueData skuNewValueData = productValueDataNew.getSkus().get(0);
                if (skuNewValueData != null) {
                    if (!TextUtils.isEmpty(maxStock)) {
                        skuNewValueData.setMaxStock(
                                com.sankuai.wme.json.JsonUtils2.fromJson(maxStock, StockValueData.class));
                    }
                }
            }

        } catch (Exception e) {
            AppLogger.logError("SkuAutoStockHolder", e.getMessage());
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
            skuVo.maxStock = getMaxStock();
        }
    }

    @Override
    public void onUpdate(Object value) {
        if (activity == null) {
            return;
        }

        // The dialog's confirm listener does nothing, and the passed value is never read.
        RetailDialogUtil.showDialog(
                activity,
                activity.getString(R.string.retail_store_change_help_dialog_title),
                activity.getString(R.string.retail_daily_store_pop_content),
                activity.getString(R.string.retail_dialog_confirm),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {}
                },
                "",
                null);
    }

    /**
     * Returns 0 unless the data holds exactly one non-null sku whose stock and max stock entries
     * and max stock value are all present. For one sku with a max stock value of 200 it returns
     * 200.
     */
    private Integer getMaxStock() {
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        Integer maxStock = 0;
        if (productValueDataNew != null
                && !CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                && productValueDataNew.getSkus().size() == 1
                && productValueDataNew.getSkus().get(0) != null
                && productValueDataNew.getSkus().get(0).getStock() != null
                && productValueDataNew.getSkus().get(0).getMaxStock() != null
                && productValueDataNew.getSkus().get(0).getMaxStock().getValue() != null) {
            maxStock = productValueDataNew.getSkus().get(0).getMaxStock().getValue();
        }

        return maxStock;
    }
}
