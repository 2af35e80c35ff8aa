package com.meituan.msc.modules.page;

import android.view.View;

/**
 * Builds a view for a page view id and its listener node.
 */
public interface PageViewFactory extends com.meituan.msi.page.IPageViewProvider {
    /**
     * 创建视图
     *
     * @param pageViewId 视图ID
     * @param node       视图节点
     */
    View createView(String pageViewId, com.meituan.msi.page.IViewListener node);
}
