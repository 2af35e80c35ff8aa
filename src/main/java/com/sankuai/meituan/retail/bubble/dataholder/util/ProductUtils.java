/*
 * Holds two static helpers for the product edit page: one decodes a JSON object string into a map,
 * and one checks whether the activity's product data asks for the single SKU layout.
 */
package com.sankuai.meituan.retail.bubble.dataholder.util;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.view.RetailDynamicProductActivity;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;

import java.util.HashMap;
import java.util.Map;

public final class ProductUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2829023440706907238L);
    }

    public static Map<String, Object> parseMap(String str, String str2) {
        Object[] objArr = {str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c8049a95900cf2c65e38dc0e02e34df1", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c8049a95900cf2c65e38dc0e02e34df1");
        }
        // A null input returns null without logging; a parse failure is logged under the caller's
        // tag str2 and also returns null, so callers must handle null in both cases.
        try {
            return str != null ? (Map) JsonUtils2.fromJson20(str, HashMap.class) : null;
        } catch (Exception e) {
            AppLogger.logError(str2, e.getMessage(), new Object[0]);
            return null;
        }
    }

    public static boolean isSingleSkuStyle(RetailDynamicProductActivity retailDynamicProductActivity) {
        Object[] objArr = {retailDynamicProductActivity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "70a52520a589b5bccaf2614fc892287d", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "70a52520a589b5bccaf2614fc892287d")).booleanValue();
        }
        // True only when the activity and its product value data exist and isDisplaySingleSkuStyle
        // returns true; a null anywhere along the way gives false.
        return (retailDynamicProductActivity == null || retailDynamicProductActivity.getProductValueData() == null || !retailDynamicProductActivity.getProductValueData().isDisplaySingleSkuStyle()) ? false : true;
    }
}
