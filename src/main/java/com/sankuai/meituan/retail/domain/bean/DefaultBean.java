/*
 * Carries no instance data; only its static initializer runs, calling Paladin.record once when the
 * class is initialized.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class DefaultBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3233578680589607081L);
    }
}
