/*
 * Holds one boolean, enterNewOpenStore, which defaults to false; @Keep stops shrinking tools from
 * removing or renaming the class.
 */
package com.sankuai.meituan.retail.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class GrayResult {
    public static ChangeQuickRedirect changeQuickRedirect;
    public boolean enterNewOpenStore;

    static {
        Paladin.record(-4576131555850584895L);
    }
}
