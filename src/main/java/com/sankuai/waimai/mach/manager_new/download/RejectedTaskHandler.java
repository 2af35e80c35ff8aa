/*
 * Handles tasks a ThreadPoolExecutor refuses by reporting a "mach_template_download" event with
 * error code 18006 and the pool name given at construction. Nothing else is done with the rejected
 * task; it is neither run nor queued again.
 */
package com.sankuai.waimai.mach.manager_new.download;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.waimai.mach.DataReporter;
import com.sankuai.waimai.mach.common.ContextHolder;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池拒绝接收任务时的处理
 */
public final class RejectedTaskHandler implements RejectedExecutionHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(9163226898073475545L);
    }

    /**
     * Label sent as thread_name in the report; it is only stored and passed on, never compared
     * with the executor's threads.
     */
    public final String threadName;

    public RejectedTaskHandler(String threadNameStr) {
        threadName = threadNameStr;
    }

    @Override
    public final void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
        DataReporter dataReporter = ContextHolder.getInstance().getDataReporter();
        // With no reporter set on the shared ContextHolder, the rejection passes with no event and
        // no exception.
        if (dataReporter != null) {
            Map<String, Object> data = new HashMap<>();
            data.put("error_code", 18006);
            data.put("thread_name", threadName);
            dataReporter.trackEvent("mach_template_download", "线程池已满", "线程池已满，模板下载失败", data);
        }
    }
}
