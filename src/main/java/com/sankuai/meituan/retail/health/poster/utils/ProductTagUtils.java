/*
 * Formats a product tag as a path: the parent name, a ">" separator, then the tag name, or only
 * the name when the parent is empty.
 */
package com.sankuai.meituan.retail.health.poster.utils;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.health.poster.model.RetailWmProductTagVo;
import com.sankuai.wme.utils.text.TextHighlightUtils;

public final class ProductTagUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public ProductTagUtils() {
    }

    static {
        Paladin.record(4704187734644863066L);
    }

    public static String getTagPath(@Nullable RetailWmProductTagVo retailWmProductTagVo) {
        Object[] objArr = {retailWmProductTagVo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e3ba17d6a192bd607123d3256bf798f4", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e3ba17d6a192bd607123d3256bf798f4");
        }
        // A null tag yields an empty string rather than null, so the result can be shown without a
        // null check.
        if (retailWmProductTagVo == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        // Example: parent "Drugs" and name "Cold" give "Drugs>Cold"; a parent that
        // isEmptyOrNullText rejects gives just "Cold".
        if (!TextHighlightUtils.isEmptyOrNullText(retailWmProductTagVo.parentName)) {
            sb.append(retailWmProductTagVo.parentName);
            sb.append(">");
        }
        sb.append(retailWmProductTagVo.name);
        return sb.toString();
    }
}
