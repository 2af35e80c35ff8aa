/*
 * Async launch task that logs and then completes a future, created once per instance, with the
 * string "success".
 */
package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.modules.reporter.ReporterLogger;

public final class InstrumentLaunchTask extends AsyncTask2<String> {

    public static final String TASK_NAME = "InstrumentLaunchTask";

    /**
     * Public and created in the constructor, so other code can complete it first; in that case
     * complete("success") does nothing and execute returns that earlier value.
     */
    public CompletableFuture<String> future;

    static {
        Paladin.record(5202669519283833554L);
    }

    public InstrumentLaunchTask() {
        super(TASK_NAME);
        future = new CompletableFuture<>();
    }

    @Override
    public final CompletableFuture<String> execute(final TaskContext ctx) {
        ReporterLogger.d(TASK_NAME, "execute InstrumentLaunchTask");
        future.complete("success");
        return future;
    }
}
