package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.sankuai.wme.fingerprint.FingerPrintManager;

/**
 * 指纹初始化
 */
public final class FingerprintInit extends BackgroundLaunchTask {

    public FingerprintInit(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        FingerPrintManager.getInstance().init(application);
    }
}
