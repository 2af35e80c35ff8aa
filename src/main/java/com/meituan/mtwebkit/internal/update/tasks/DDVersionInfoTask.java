package com.meituan.mtwebkit.internal.update.tasks;

import android.content.pm.PackageInfo;

import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;
import com.meituan.mtwebkit.internal.update.model.VersionInfo;

/**
 * Version of the kernel package installed through the DD download path; null when none is
 * installed.
 */
public class DDVersionInfoTask extends BaseTask<VersionInfo> {

    @Depend
    public PossiblePackageInfoTask possiblePackageInfoTask;

    @Override
    public final Object execute() throws Throwable {
        PackageInfo packageInfo = (PackageInfo) possiblePackageInfoTask.getResult();
        return packageInfo == null ? null : new VersionInfo(packageInfo.versionCode);
    }
}
