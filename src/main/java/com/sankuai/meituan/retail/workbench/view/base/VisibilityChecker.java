package com.sankuai.meituan.retail.workbench.view.base;

/**
 * Tells an order page whether its host page is currently visible to the user (see
 * WorkbenchFragment$9, which answers with Fragment.isVisible of the workbench).
 */
public interface VisibilityChecker {
    boolean isVisible();
}
