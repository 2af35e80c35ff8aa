/*
 * Serializable holder of one boolean, kaNoCategory. @Keep keeps the field name intact under code
 * shrinking.
 */
package com.sankuai.meituan.retail.category.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;

@Keep
public class KaCategoryStatus implements Serializable {
    static {
        Paladin.record(-3766438717507405952L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean kaNoCategory;
}
