/*
 * Plain holder for one category name, with no behavior beyond the field.
 */
package com.sankuai.meituan.retail.category.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class CategoryInfo2 {
    static {
        Paladin.record(377965206709131786L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String categoryName;
}
