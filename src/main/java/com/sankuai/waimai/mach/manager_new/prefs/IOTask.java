package com.sankuai.waimai.mach.manager_new.prefs;

import java.util.concurrent.Callable;

/**
 * One file task of the disk manager: execute does the work and leaves its outcome in result;
 * call runs it and answers that outcome.
 */
public abstract class IOTask<T> implements Callable<T> {
    public final IOTaskContext context;
    public T result;

    public IOTask(IOTaskContext context) {
        this.context = context;
    }

    public void execute() throws Exception {
    }

    @Override
    public T call() throws Exception {
        execute();
        return result;
    }
}
