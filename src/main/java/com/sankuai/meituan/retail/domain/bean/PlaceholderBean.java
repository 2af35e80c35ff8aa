/*
 * No instance state; the class only triggers Paladin.record from its static initializer when it is
 * first initialized.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class PlaceholderBean {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3839292462951005007L);
    }
}
