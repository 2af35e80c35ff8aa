/*
 * Reporting contract for preload progress at page, module and whole-preload level, where each call
 * carries a page name, a status code and a map of extra values.
 */
package com.meituan.android.base.homepage.preload;

import java.util.Map;

/**
 * 预加载的数据上报，定义一系列上报接口（页面/模块/预加载）
 * 预加载状态枚举 初始，开始加载，加载成功，加载失败
 */
public interface PreloadReporter {

    /**
     * Status codes run from 0 to 3 in the order default, start, success, failure; the three tag
     * strings label page, module and preload events.
     */
    public final static int STATUS_DEFAULT = 0;
    public final static int STATUS_START = 1;
    public final static int STATUS_SUCCESS = 2;
    public final static int STATUS_FAILURE = 3;
    public final static String PAGE_TAG = "page";
    public final static String MODULE_TAG = "module";
    public final static String PRELOAD_TAG = "preload";

    /**
     * @param modelName 模块名
     * @param status    状态：初始，开始加载，加载成功，加载失败
     */
    void reportModuleEvent(String pageName, String modelName, int status, Map<String, Object> map);

    /**
     * @param modelName
     * @param status
     */
    void reportModuleFailure(String pageName, String modelName, int status, Map<String, Object> map);

    /**
     * 上报预加载整体情况
     *
     * @param status  状态：初始，开始加载，加载成功，加载失败
     */
    void reportEvent(String pageName, int status, Map<String, Object> map);
}
