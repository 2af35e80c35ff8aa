/*
 * Commands a page exposes to switch between loading, empty and error states and to toggle its
 * refresh indicator.
 */
package com.sankuai.meituan.retail.workbench2.common;

/**
 * 页面操作的接口
 */
public interface PageActions {

    void showLoading();

    void hideLoading();

    void showEmpty();

    /**
     * 显示错误页面
     */
    void showError();

    void setRefreshing(boolean refreshing);
}
