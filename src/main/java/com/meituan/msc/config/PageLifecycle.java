package com.meituan.msc.config;

/**
 * Page ids are ints. An exit for an unknown id must be tolerated.
 */
public interface PageLifecycle {
    /**
     * page开始加载的时候，记录该页面的业务配置
     * @param pageId pageId
     */
    void onPageEnter(int pageId);

    /**
     * page退出
     * @param pageId pageId
     */
    void onPageExit(int pageId);
}
