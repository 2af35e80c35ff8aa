/*
 * Plain data holder for a font, keeping its name and url as public, mutable strings that start out
 * null.
 */
package com.sankuai.meituan.retail.health.poster.online.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailFontVo {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String name;
    public String url;

    static {
        Paladin.record(1197052650893048801L);
    }

}
