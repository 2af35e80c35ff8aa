/*
 * Defines a launch task whose execute does nothing, so running it adds no work beyond whatever the
 * AsyncLaunchTask base does; its only constructor is private.
 */
package com.sankuai.meituan.shell.launcher.attach.io;

import android.app.Application;

import com.meituan.android.aurora.AsyncLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 不做任何工作的空任务
 */
public final class EmptyInitTask extends AsyncLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5058253161617655813L);
    }

    private EmptyInitTask(String name) {
        super(name);
    }

    @Override
    public void execute(Application application) {
    }
}
