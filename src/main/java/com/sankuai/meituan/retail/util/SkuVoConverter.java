package com.sankuai.meituan.retail.util;

import com.google.gson.Gson;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;

/**
 * Makes the editable copy of a SKU for the stock/price popup, so edits leave the received SKU
 * (sent again as the old value) unchanged.
 */
public final class SkuVoConverter {

    private SkuVoConverter() {
    }

    public static WmProductSkuVo convert(WmProductSkuVo skuVo) {
        if (skuVo == null) {
            return null;
        }
        Gson gson = new Gson();
        return gson.fromJson(gson.toJson(skuVo), WmProductSkuVo.class);
    }
}
