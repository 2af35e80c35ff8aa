/*
 * Serializable holder for a list of CategoryAttrAndValue entries; @Keep asks code shrinkers to
 * keep the class intact, and the list stays null until assigned.
 */
package com.sankuai.meituan.retail.framework.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class RecommendCategoryAttrValue implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    public List<CategoryAttrAndValue> recommendCategoryAttrList;

    static {
        Paladin.record(148579422816162179L);
    }
}
