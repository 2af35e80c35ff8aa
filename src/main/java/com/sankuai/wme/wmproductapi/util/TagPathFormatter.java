/*
 * Builds a product tag's display path: the parent name, a '>' separator, then the tag's own name.
 */
package com.sankuai.wme.wmproductapi.util;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

public final class TagPathFormatter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9112610095070961040L);
    }

    public static String buildTagPath(@Nullable WmProductTagVo tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, null, changeQuickRedirect, true, "2344a213c6c9f4c46fd617ae4f6bb070", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{tag}, null, changeQuickRedirect, true, "2344a213c6c9f4c46fd617ae4f6bb070");
        }
        // A null tag yields an empty string.
        if (tag == null) {
            return "";
        }
        StringBuilder tagPath = new StringBuilder();
        // The parent name and separator are added only when isEmptyOrNullText returns false for
        // parentName. Parent 'Drinks' with name 'Tea' gives 'Drinks>Tea', and no parent gives just
        // 'Tea'.
        if (!TextHighlightUtils.isEmptyOrNullText(tag.parentName)) {
            tagPath.append(tag.parentName);
            tagPath.append(">");
        }
        tagPath.append(tag.name);
        return tagPath.toString();
    }
}
