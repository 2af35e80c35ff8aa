/*
 * Holds a business id kept as a digit string, a web scheme, that scheme with a url parameter
 * attached, an int flag of 2, and a datasource key. webSchemeWithUrl is webScheme followed by
 * ?url=, so any text appended to it becomes that parameter's value.
 */
package com.sankuai.wme.constant;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class UrlConstants {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(554925238967929072L);
    }

    /*
     * WebView Scheme
     */

    public static final String bizId = "10720";
    public static final String webScheme = "iapp://shop.example/web";
    public static final String webSchemeWithUrl = "iapp://shop.example/web?url=";

    public static final int flagTwo = 2;

    public static final String dataSourceKey = "datasource";
}
