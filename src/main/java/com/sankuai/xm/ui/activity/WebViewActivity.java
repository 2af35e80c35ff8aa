/*
 * Exposes the shared web-view activity under this package, adding no behavior.
 */
package com.sankuai.xm.ui.activity;

import com.meituan.robust.ChangeQuickRedirect;

public class WebViewActivity extends com.sankuai.xm.imui.common.activity.WebViewActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
}
