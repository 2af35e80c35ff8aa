/*
 * Holds a button action: its type, a target page URL and a guide id; @Keep keeps field names
 * through code shrinking.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

@Keep
public class ASGBtnAction {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * type is free text, and no allowed values are enforced here.
     */
    public String type;
    public String pageUrl;
    public String asgId;

    static {
        Paladin.record(-5256531640249890679L);
    }
}
