/*
 * Abstract base for a controller of one business type. Subclasses supply a type id and the tab
 * data, and may override the selection hook. The base keeps the Context it was built with.
 */
package com.sankuai.wme.orderapi.controller;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.tab.PageTab;

import java.util.List;

/**
 * 用于某类型业务，创建构建tab、处理该业务tab选中焦点、订单更新等
 */
public abstract class BaseOrderController {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set as passed to the constructor and never cleared here, so the Context stays reachable for
     * as long as the controller does.
     */
    public Context context;

    @Deprecated
    public abstract boolean isAvailable();

    public BaseOrderController(Context context) {
        this.context = context;
    }

    /**
     * 获取业务类型描述id
     */
    public abstract int getTabType();

    /**
     * 创建 Tab数据
     */
    public abstract List<PageTab.TabItem> getPageTabs();

    /**
     * 切换选中tab的回调
     */
    public void onTabSelected(int position) {
    }
}
