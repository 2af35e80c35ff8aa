/*
 * Holds one page's list of attribute beans; JsonPageParser fills array from the JSON "array" field
 * and leaves it null when parsing fails.
 */
package com.sankuai.meituan.retail.framework.model.base;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class DynamicPageBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8529279215400995854L);
    }

    public List<DynamicAttrBean> array;
}
