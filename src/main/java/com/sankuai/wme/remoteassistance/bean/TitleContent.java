/*
 * Plain holder for a title and its content text, both public strings with no conversion code.
 */
package com.sankuai.wme.remoteassistance.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class TitleContent {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(2876822719404655665L);
    }

    public String content;
    public String title;

}
