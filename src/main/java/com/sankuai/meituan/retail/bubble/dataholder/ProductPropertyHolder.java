/*
 * Moves the product attribute list, registered as productProperty, between JSON and the activity's
 * product value data. parseFromJson replaces the attributes entry with a decoded
 * AttributeValueData, and fillSpuVo writes that entry's value list into the vo's
 * wmProductSpuAttrVos. Every read checks the activity first, so a holder built with a null
 * activity parses nothing and fills an empty list.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class ProductPropertyHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(-7337457402514365284L);
    }

    public ProductPropertyHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }


    @Override
    public String getName() {
        return "productProperty";
    }

    @Override
    public void parseFromJson(String value) {
        if (activity == null) {
            return;
        }
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        // Empty JSON or absent value data leaves the stored attributes untouched.
        if (TextUtils.isEmpty(value) || valueData == null) {
            return;
        }
        try {
            valueData.setAttributes(JsonUtils2.fromJson20(value, AttributeValueData.class));
        } catch (Exception e) {
            AppLogger.logDebug("PropertyDataHolder", e.getMessage());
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
        // The vo field is always overwritten, with an empty list when nothing is stored.
        vo.wmProductSpuAttrVos = getProperties();
    }

    /**
     * Reads from the audit-origin copy of the product data instead of the edited one, with the
     * same empty-list fallback.
     */
    private ArrayList<AttributeValue> getAuditOriginProperties() {
        if (activity != null && activity.getAuditOriginProductValueData() != null && activity.getAuditOriginProductValueData().getAttributes() != null) {
            return activity.getAuditOriginProductValueData().getAttributes().getValue();
        }
        return new ArrayList<>();
    }

    private ArrayList<AttributeValue> getProperties() {
        if (activity == null) {
            return new ArrayList<>();
        }
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        // Also checks the inner value list, so this lookup never returns null, unlike the label
        // lookup.
        if (valueData != null && valueData.getAttributes() != null && valueData.getAttributes().getValue() != null) {
            return valueData.getAttributes().getValue();
        }
        return new ArrayList<>();
    }
}
