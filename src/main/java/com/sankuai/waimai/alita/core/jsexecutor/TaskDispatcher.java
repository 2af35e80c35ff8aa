package com.sankuai.waimai.alita.core.jsexecutor;

/**
 * 任务分发器接口
 */
public interface TaskDispatcher {
    /**
     * 投递任务执行
     */
    void post(Runnable runnable);
}
