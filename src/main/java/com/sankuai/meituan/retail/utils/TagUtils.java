/*
 * Builds and inspects TagValue trees. isTopLevel tests whether a tag has no parent. createAllTag
 * makes a synthetic entry named ALL_NAME with id ALL_ID, whose product count comes from countSpu,
 * which sums counts over the tree recursively.
 */
package com.sankuai.meituan.retail.utils;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.ArrayList;

/**
 * 标签相关辅助类
 */

public final class TagUtils {
    public static final String ALL_NAME = "全部商品";
    /**
     * The id given to the synthetic entry built by createAllTag.
     */
    public static final long ALL_ID = -1;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2118762638578021466L);
    }

    /**
     * 是否是顶级标签
     */
    public static boolean isTopLevel(@NonNull TagValue tagValue) {
        // Despite the @NonNull annotation, a null tag is tolerated and reported as not top-level.
        if (tagValue == null) {
            return false;
        }
        // Both conditions must hold: a tag with parentId 0 but a non-empty parentName is not
        // top-level.
        return tagValue.parentId == 0 && TextUtils.isEmpty(tagValue.parentName);
    }

    public static TagValue createAllTag(ArrayList<TagValue> tagValues) {
        if (PatchProxy.isSupport(new Object[]{tagValues}, null,
                changeQuickRedirect, true, "1375e0614f3130920c4f083feb0f42c8", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(new Object[]{tagValues}, null, changeQuickRedirect,
                    true, "1375e0614f3130920c4f083feb0f42c8");
        }
        TagValue tagValue = new TagValue();
        tagValue.name = ALL_NAME;
        tagValue.id = ALL_ID;
        // A null list skips counting, so spuCount keeps whatever value TagValue gives it by
        // default.
        if (tagValues != null) {
            tagValue.spuCount = countSpu(tagValues);
        }
        return tagValue;
    }

    public static int countSpu(ArrayList<TagValue> tagValues) {
        if (PatchProxy.isSupport(new Object[]{tagValues}, null,
                changeQuickRedirect, true, "4020ed386dc93db6ace515ce72f51e90", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{tagValues}, null, changeQuickRedirect,
                    true, "4020ed386dc93db6ace515ce72f51e90");
        }
        int count = 0;
        // The list must not be null; createAllTag checks this before the first call, and the
        // recursion descends only into non-null sub-lists.
        for (int i = 0; i < tagValues.size(); i++) {
            // A tag with children contributes only the sum of its children, and its own spuCount
            // is ignored; for example, A with spuCount 10 and children of 3 and 4, plus a leaf D
            // with 2, gives 3 + 4 + 2 = 9.
            if (tagValues.get(i).mSubTagValues != null && tagValues.get(i).mSubTagValues.size() > 0) {
                count += countSpu(tagValues.get(i).mSubTagValues);
            } else {
                count += tagValues.get(i).spuCount;
            }
        }
        return count;
    }
}
