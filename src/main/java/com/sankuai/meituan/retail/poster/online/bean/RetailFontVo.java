/*
 * Holds a font's name and URL as two public fields; @Keep stops code shrinking from removing or
 * renaming the class and its members.
 */
package com.sankuai.meituan.retail.poster.online.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class RetailFontVo {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6956995770273286206L);
    }

    public String url;
    public String name;
}
