package com.sankuai.meituan.retail.common.control;

import com.sankuai.meituan.retail.workbench.base.WorkbenchPage;

/**
 * Reads the name of a workbench page; null when there is no page.
 */
public final class PageControl {

    private PageControl() {
    }

    public static String getPageName(WorkbenchPage page) {
        return page == null ? null : page.getPageName();
    }
}
