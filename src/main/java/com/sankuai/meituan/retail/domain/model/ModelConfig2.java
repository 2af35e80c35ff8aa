/*
 * Empty class holding only a patch-redirect field, a static registration call and a no-argument
 * constructor.
 */
package com.sankuai.meituan.retail.domain.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ModelConfig2 {
    static {
        Paladin.record(-2690732825877737237L);
    }
    public static ChangeQuickRedirect changeQuickRedirect;

    public ModelConfig2() {
    }
}
