package com.sankuai.meituan.retail.workbench.base;

/**
 * The workbench page used when no other page is chosen: the retail order page.
 */
public class DefaultWorkbenchPage extends WorkbenchPage {

    @Override
    public String getPageName() {
        return "page_retail";
    }
}
