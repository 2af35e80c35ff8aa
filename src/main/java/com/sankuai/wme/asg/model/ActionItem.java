/*
 * Bundles a title, its theme, an OceansInfo and a button action into one kept item.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ActionItem {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Every field is a reference, so any of them can be null.
     */
    public ASGBackTitleTheme theme;
    public String title;
    public OceansInfo oceansInfo;
    public ASGBtnAction btnAction;

    static {
        Paladin.record(8548262384308103338L);
    }
}
