package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.sankuai.wme.launcher.AppLauncher;
import com.sankuai.wme.launcher.constant.NameConstant;

/**
 * 动态下发（DD）资源更新初始化
 */
public final class DDDAsyncTask extends BackgroundLaunchTask {

    public DDDAsyncTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        AppLauncher.getInstance().startModule(NameConstant.UPDATE_DD);
    }
}
