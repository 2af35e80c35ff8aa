/*
 * Serializable holder of a tip text, a url and a maximum first-category count. @Keep stops code
 * shrinking from renaming or removing its fields.
 */
package com.sankuai.meituan.retail.category.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class ExceedMaxFirstCategoryTopTip implements Serializable {

    static {
        Paladin.record(5382361624829824988L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public String tip;
    public String url;
    /**
     * A plain int with no range check; the default is 0 when unset.
     */
    public int maxFirstCategoryNum;
}
