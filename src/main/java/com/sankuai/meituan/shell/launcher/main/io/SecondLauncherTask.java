/*
 * Runs the SecondLauncherTasks sequence as a background launch task and raises the thread to
 * foreground priority while the run lasts.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.os.Process;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.launcher.second.SecondLauncherTasks;

public final class SecondLauncherTask extends BackgroundLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(6045487210003858400L);
    }

    public SecondLauncherTask(String name) {
        super(name);
    }

    @Override
    public void runTask(Application application) {
        // A new SecondLauncherTasks instance is created on each run, so no state carries over
        // between runs of this task.
        new SecondLauncherTasks().run();
    }

    @Override
    public void run() {
        // 执行期间提高线程优先级，结束后恢复为默认优先级
        Process.setThreadPriority(Process.THREAD_PRIORITY_FOREGROUND);
        super.run();
        Process.setThreadPriority(Process.THREAD_PRIORITY_DEFAULT);
    }

    @Override
    public boolean runsInBackground() {
        return true;
    }
}
