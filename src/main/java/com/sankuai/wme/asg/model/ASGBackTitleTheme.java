/*
 * Holds a back-title theme name and its colors as plain strings.
 */
package com.sankuai.wme.asg.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ASGBackTitleTheme {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String theme;
    /**
     * Colors stay unparsed strings, and nothing here checks their format.
     */
    public String bgColor;
    public String borderColor;
    public String textColor;

    static {
        Paladin.record(6980943121937068820L);
    }
}
