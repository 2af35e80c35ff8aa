/*
 * Holds one image URL per platform.
 */
package com.sankuai.wme.asg.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public class ImageUrl {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Each field can be null on its own, and nothing picks between them here.
     */
    public String ios;
    public String android;

    static {
        Paladin.record(6494696795344055328L);
    }
}
