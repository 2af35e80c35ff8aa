/*
 * Carries the full sku list and the sale spec attributes of a product between a JSON object and
 * the activity's product data. parseFromJson replaces the data's sku list and spec attribute list
 * with lists parsed from JSON strings. fillSpuVo converts the current sku list into
 * spuVo.wmProductSkuVos. Other holders in this package write into the first element of those sku
 * lists, so SkuHolder has to parse and fill before them, or their values land on lists that are
 * then replaced.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.bean.SaleSpecAttribute;
import com.sankuai.meituan.retail.bubble.dataholder.util.ProductUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.stock.RetailProductMapper;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;
import java.util.Map;

public final class SkuHolder implements ProductFieldHolder {

    static {
        Paladin.record(-638589059591466657L);
    }

    public RetailDynamicProductActivity activity;

    public SkuHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productSku";
    }

    @Override
    public void parseFromJson(String jsonString) {
        Map<String, Object> map = ProductUtils.parseMap(jsonString, "SkuHolder");
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        // The guard also needs an existing non-empty sku list, so this method only replaces a sku
        // list that is already there and never supplies the first one.
        if (TextUtils.isEmpty(jsonString)
                || productValueDataNew == null
                || CollectionUtils2.isEmpty(productValueDataNew.getSkus())
                || CollectionUtils2.isEmpty(map)) {
            return;
        }

        try {
            String isDisplaySingleSkuStyle = (String) map.get("isDisplaySingleSkuStyle");
            String skus = (String) map.get("skus");
            String saleSpecAttributeVoList = (String) map.get("saleSpecAttributeVoList");

            if (!TextUtils.isEmpty(isDisplaySingleSkuStyle)) {
                productValueDataNew.setDisplaySingleSkuStyle(
                        isDisplaySingleSkuStyle.equals("1") ? true : false);
            }
            // 填充sku
            if (!TextUtils.isEmpty(skus)) {
                productValueDataNew.setSkus(
                        com.sankuai.wme.json.JsonUtils2.fromJsonList(skus, SkuNewValueData.class));
            }

            if (!TextUtils.isEmpty(saleSpecAttributeVoList)) {
                productValueDataNew.setSaleSpecAttributeVoList(
                        com.sankuai.wme.json.JsonUtils2.fromJsonList(
                                saleSpecAttributeVoList, SaleSpecAttribute.class));
            }

        } catch (Exception e) {
            AppLogger.logError("SkuHolder", e.getMessage());
        }
    }

    @Override
    public void fillSpuVo(WmProductSpuVo spuVo) {
        if (spuVo == null) {
            return;
        }
        // 多规格
        spuVo.wmProductSkuVos =
                RetailProductMapper.convertSkus(getSkuList());
    }

    @Override
    public void onUpdate(Object value) {

    }

    /**
     * Returns the list from getSkus as given, or null when there is no product data or no sku
     * list.
     */
    private List<SkuNewValueData> getSkuList() {
        List<SkuNewValueData> skuNewValueDataList = null;
        RetailEditProductValueDataNew productValueDataNew = activity.getProductValueData();
        if (productValueDataNew != null && productValueDataNew.getSkus() != null) {
            skuNewValueDataList = productValueDataNew.getSkus();
        }
        return skuNewValueDataList;
    }
}
