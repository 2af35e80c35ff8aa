/*
 * Launch task whose execute step asks the IdleTaskDispatcher singleton to register its idle
 * handler and ignores the Application it is given. Its only constructor is private and passes just
 * the task name on to LaunchTask.
 */
package com.sankuai.meituan.shell.launcher.homepage.ui;

import android.app.Application;

import com.meituan.android.aurora.LaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.idletask.IdleTaskDispatcher;

public final class IdleTaskAsyncTask extends LaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7537168504781427001L);
    }

    private IdleTaskAsyncTask(String str) {
        super(str);
    }

    @Override
    public final void execute(Application application) {
        IdleTaskDispatcher.getInstance().registerIdleHandler();
    }
}
