package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.TitleValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

/**
 * 商品标题
 */
public final class ProductTitleHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    public ProductTitleHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productTitle";
    }

    @Override
    public void parseFromJson(String value) {
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        if (TextUtils.isEmpty(value) || valueData == null) {
            return;
        }
        try {
            valueData.setTitle(JsonUtils2.fromJson20(value, TitleValueData.class));
        } catch (Exception e) {
            AppLogger.logDebug("ProductTitleHolder", e.getMessage());
        }
    }

    @Override
    public void onUpdate(Object obj) {
    }

    @Override
    public void fillSpuVo(WmProductSpuVo vo) {
        if (vo == null) {
            return;
        }
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        // "" rather than null when the title is missing.
        vo.name = valueData != null && valueData.getTitle() != null && valueData.getTitle().getValue() != null
                ? valueData.getTitle().getValue() : "";
    }
}
