package com.sankuai.meituan.retail.workbench.base;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * The page the order workbench is shown on; getPageName names it ("page_wm" is the waimai
 * workbench page).
 */
public abstract class WorkbenchPage {
    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract String getPageName();
}
