/*
 * Turns a poster template into the purchase JSON for the order entrance: a JSON array holding one
 * product object with the template's spuId, skuId, price and a count of one.
 */
package com.sankuai.wme.flutter.plugins.business.decoration;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PosterPurchaseJson {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2204183320664124030L);
    }
    public static String buildPurchaseJson(ShopPosterManagerTemplateVo templateVo) {
        if (PatchProxy.isSupport(new Object[]{templateVo}, null, changeQuickRedirect, true, "140e3e646f82660f96b66b455e597c41", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{templateVo}, null, changeQuickRedirect, true, "140e3e646f82660f96b66b455e597c41");
        }
        // Returns null for a null template instead of an empty array.
        if (templateVo == null) return null;

        JSONArray productInfo = new JSONArray();
        JSONObject object = new JSONObject();
        try {
            object.put("spuId", templateVo.spuId);
            object.put("skuId", templateVo.skuId);
            // goingPrice is held as a string, so it is parsed to a double here, with -1.0 given as
            // the default.
            double skuPrice = NumberUtils.parseDouble(templateVo.goingPrice, -1.0d);
            object.put("skuPrice", skuPrice);
            object.put("skuCount", 1);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        productInfo.put(object);
        return productInfo.toString();
    }
}
