/*
 * Holds one process-wide EPassportTheme in a public static field, which starts null and which any
 * code may replace.
 */
package com.meituan.epassport.base.theme;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class BizThemeManager {

    public static EPassportTheme THEME;
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5913595091141793568L);
    }
}
