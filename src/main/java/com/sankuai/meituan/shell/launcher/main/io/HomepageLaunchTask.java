/*
 * Background launch task that runs the homepage startup tasks at raised thread priority. run wraps
 * the inherited run with a priority change, and runTask supplies the work, ignoring the
 * Application argument.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.os.Process;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.launcher.homepage.HomepageStartupTasks;

/**
 * 执行首页启动任务
 */
public final class HomepageLaunchTask extends com.meituan.android.aurora.BackgroundLaunchTask {

    static {
        Paladin.record(334548017787624234L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public HomepageLaunchTask(String name) {
        super(name);
    }

    @Override
    public final void run() {
        // Raising the calling thread to foreground priority before super.run() makes the inherited
        // run, and whatever it invokes, execute at that priority; the reset after it returns keeps
        // the thread from staying elevated for later work.
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        super.run();
        // 还原为默认优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    }


    @Override
    public final void runTask(Application application) {
        new HomepageStartupTasks().run();
    }

    /**
     * Always reports true, marking this task as one that runs in the background.
     */
    @Override
    public final boolean runsInBackground() { return true;}
}
