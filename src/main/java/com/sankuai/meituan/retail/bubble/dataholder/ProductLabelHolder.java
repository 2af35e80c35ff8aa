/*
 * Carries the product label list, registered under the name productFeature, from JSON into the
 * activity's product value data and from there onto a WmProductSpuVo. parseFromJson replaces the
 * whole labels entry with the decoded LabelValueData, and fillSpuVo reads that entry's value list
 * back.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.LabelValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;

public final class ProductLabelHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(-7185541073335170906L);
    }

    public ProductLabelHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "productFeature";
    }

    @Override
    public void parseFromJson(String value) {
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        // Empty input or missing value data leaves the current labels unchanged.
        if (TextUtils.isEmpty(value) || valueData == null) {
            return;
        }
        try {
            // The decoded object replaces the previous labels entry as a whole rather than merging
            // into it.
            valueData.setLabels(JsonUtils2.fromJson20(value, LabelValueData.class));
        } catch (Exception e) {
            AppLogger.logDebug("FeatureHolder", e.getMessage());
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
        // The field is always assigned, so when the labels entry is missing the vo gets a new
        // empty list rather than keeping its old value.
        vo.wmProductLabelVos = getLabels2();
    }

    /**
     * Reads labels from the audit-origin copy of the product data, falling back to an empty list
     * when any link is missing.
     */
    private ArrayList<LabelValue> getAuditOriginLabels() {
        if (activity != null && activity.getAuditOriginProductValueData() != null && activity.getAuditOriginProductValueData().getLabels() != null) {
            return activity.getAuditOriginProductValueData().getLabels().getValue();
        }
        return new ArrayList<>();
    }

    /**
     * Returns an empty list when the labels entry is absent. A present entry whose value list is
     * null is passed through as null.
     */
    private ArrayList<LabelValue> getLabels2() {
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        if (valueData != null && valueData.getLabels() != null) {
            return valueData.getLabels().getValue();
        }
        return new ArrayList<>();
    }
}
