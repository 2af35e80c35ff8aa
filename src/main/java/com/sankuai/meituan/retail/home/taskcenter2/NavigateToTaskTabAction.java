/*
 * Runnable behind the "back to task page" button: it closes the activity held by the owning
 * TaskChangeCheckCallback and opens the main route with the task tab selected.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContextHolder;

/**
 * 跳转任务页面
 */
final class NavigateToTaskTabAction implements Runnable {
    private final TaskChangeCheckCallback owner;

    NavigateToTaskTabAction(final TaskChangeCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        // The activity is finished first, and the same reference is then passed to open() as the
        // starting context.
        if (owner.activity != null)
            owner.activity.finish();
        MemoryGcHook.createRoute(AppContextHolder.getInstance(), "/main")
                .appendParam("tab", "task")
                .open(owner.activity);
    }
}
