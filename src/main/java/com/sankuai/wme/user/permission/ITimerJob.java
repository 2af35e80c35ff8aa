package com.sankuai.wme.user.permission;

import com.sankuai.wme.adapter.Adapter;

/**
 * 定时任务
 */
public interface ITimerJob extends Adapter {

    /**
     * 执行任务
     */
    void execute();
}
