/*
 * Stores the sell-date field as a raw string. parseFromJson puts the incoming text, without
 * decoding it, into a fresh ShippingTimeXValueData on the activity's product value data, and
 * fillSpuVo copies that string onto the vo's shippingTimeX. When an entry already exists, its
 * flags and settings are copied into the new one, so only the value changes.
 */
package com.sankuai.meituan.retail.bubble.dataholder;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ShippingTimeXValueData;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.utils.AppLogger;

public final class SellDateHolder implements ProductFieldHolder {
    public RetailDynamicProductActivity activity;

    static {
        Paladin.record(7697283705656841973L);
    }

    public SellDateHolder(RetailDynamicProductActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getName() {
        return "sellDate";
    }

    @Override
    public void parseFromJson(String value) {
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        if (TextUtils.isEmpty(value) || valueData == null) {
            return;
        }
        try {
            // A new object is built rather than changing the old one. Backfill, editable,
            // extension, limit, modified, require and visible are carried over so that replacing
            // the value does not reset them. Without an old entry, those fields keep whatever a
            // new ShippingTimeXValueData starts with.
            ShippingTimeXValueData oldData = valueData.getShippingTimeX();
            ShippingTimeXValueData newData = new ShippingTimeXValueData();
            if (oldData != null) {
                newData.setBackfill(oldData.getBackfill());
                newData.setEditable(oldData.getEditable());
                newData.setExtension(oldData.getExtension());
                newData.setLimit(oldData.getLimit());
                newData.setModified(oldData.getModified());
                newData.setRequire(oldData.getRequire());
                newData.setVisible(oldData.getVisible());
            }
            // The JSON text is stored as it is. Nothing is parsed here, so any non-empty string is
            // accepted.
            newData.setValue(value);
            valueData.setShippingTimeX(newData);
        } catch (Exception e) {
            AppLogger.logDebug("SellDateHolder", e.getMessage());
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
        String sellDate = getSellDate();
        // Always assigned: an empty string when no entry exists, and null when an entry holds a
        // null value.
        vo.shippingTimeX = sellDate;
    }

    /**
     * Audit-origin counterpart of getSellDate; it reads the original copy of the product data
     * instead of the edited one.
     */
    private String getAuditOriginSellDate() {
        if (activity != null && activity.getAuditOriginProductValueData() != null && activity.getAuditOriginProductValueData().getShippingTimeX() != null) {
            return activity.getAuditOriginProductValueData().getShippingTimeX().getValue();
        }
        return "";
    }

    private String getSellDate() {
        RetailEditProductValueDataNew valueData = activity.getProductValueData();
        if (valueData != null && valueData.getShippingTimeX() != null) {
            return valueData.getShippingTimeX().getValue();
        }
        return "";
    }
}
