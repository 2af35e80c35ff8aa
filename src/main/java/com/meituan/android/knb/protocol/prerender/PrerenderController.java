package com.meituan.android.knb.protocol.prerender;

import com.meituan.android.knb.protocol.PrerenderStatus;

/**
 * 预渲染控制器接口
 */
public interface PrerenderController {

    /**
     * 是否预渲染就绪
     *
     * @return true 表示预渲染就绪
     */
    boolean isReady();

    /**
     * 启动预渲染
     */
    void start();

    /**
     * 获取预渲染状态
     *
     * @return 当前预渲染状态
     */
    PrerenderStatus getStatus();

    /**
     * 取消预渲染
     */
    void cancel();

}
