/*
 * Wraps work for posting to a Handler as a Runnable: run() calls call(), drops its result, and
 * logs any Exception instead of letting it propagate.
 */
package com.sankuai.waimai.machpro.bridge;

import com.sankuai.waimai.machpro.util.MachProLogger;

/**
 * 任务类，用于封装在JS线程处理的任务代码
 * @param <T> 任务执行后的返回数据类型
 */
public abstract class BridgeTask<T> implements Runnable {
    @Override
    public final void run() {
        try  {
            call();
        } catch (Exception e) {
            MachProLogger.error("MPTask异常 | " + e.getMessage());
        }
    }

    public abstract T call();

}
