package com.sankuai.meituan.retail.widget;

/**
 * {@link RetailEmptyView} 控件的状态
 */
public @interface RetailEmptyViewState {

    /**
     * 加载中
     */
    int Loading = 0;

    /**
     * 网络错误
     */
    int NetworkFail = 1;

    /**
     * 系统错误
     */
    int SystemError = 2;

    /**
     * 展示自定义的界面
     */
    int ShowEmptyText = 3;
}
