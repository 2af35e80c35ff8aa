package com.meituan.android.fmp;

import android.content.Context;

/**
 * 所有配置化参数
 */
public interface FmpHost {

    /**
     * 是否开启 Debug 模式
     *
     * @return 是否开启 Debug 模式
     */
    boolean isDebug();

    /**
     * 上下文，用于注册监听器
     *
     * @return 上下文
     */
    Context getContext();

    /**
     * 唯一标识
     *
     * @return 唯一标识
     */
    String getTag();

    /**
     * 业务标识
     *
     * @return 业务标识
     */
    int getBizId();

    /**
     * 获取当前页面名称
     *
     * @return 页面名称
     */
    String getPageName();

    /**
     * 获取页面 key 值
     *
     * @return 页面 key
     */
    String getPageKey();

    /**
     * 获取页面 url
     *
     * @return 页面 url
     */
    String getPageUrl();

    /**
     * App id the metrics are reported under.
     */
    int getAppId();

    String getCityName();

    String getUnionId();

}
