/*
 * Plain holder of three strings, title, desc and icon, which @Keep protects from renaming; unset
 * fields stay null.
 */
package com.sankuai.meituan.retail.workbench2.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class UnauthorizedPageTextInfo {

    public String title;

    public String desc;

    public String icon;

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5357623442836289648L);
    }

}
