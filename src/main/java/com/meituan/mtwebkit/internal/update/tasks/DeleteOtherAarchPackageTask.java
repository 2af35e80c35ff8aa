/*
 * Deletes local packages built for other CPU architectures by calling LocalPackageCleaner. The
 * task returns true when that call finishes, and any exception from the cleaner propagates out of
 * execute.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.internal.LocalPackageCleaner;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.robust.ChangeQuickRedirect;

/**
 * 清除其他架构的安装包
 */
public class DeleteOtherAarchPackageTask extends BaseTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8192746979990174680L);
    }

    private Boolean cleanOtherPackages() throws Throwable {
        LocalPackageCleaner.deleteOtherArchPackages();
        return true;
    }

    @Override
    public final Object execute() throws Throwable {
        return cleanOtherPackages();
    }
}
