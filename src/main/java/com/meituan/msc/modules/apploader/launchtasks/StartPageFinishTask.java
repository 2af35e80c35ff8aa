/*
 * Launch step that does no work of its own: it hands back an already-completed future, so it
 * finishes as soon as it is executed.
 */
package com.meituan.msc.modules.apploader.launchtasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.common.aov_task.context.TaskContext;
import com.meituan.msc.common.aov_task.task.AsyncTask2;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;

public final class StartPageFinishTask extends AsyncTask2<Void> {

    static {
        Paladin.record(6107593853299541855L);
    }

    public StartPageFinishTask() {
        super("StartPageFinishTask");
    }

    @Override
    public final CompletableFuture<Void> execute(final TaskContext taskContext) {
        // The task context is not read, and no result value is produced.
        return CompletableFuture.completedFuture(null);
    }
}
