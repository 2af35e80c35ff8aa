/*
 * Returns MTWebViewConfigManager's package info directly, without the WebViewLoadState check that
 * InitWithFileLockTask makes first, so it runs in any load state.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import android.content.pm.PackageInfo;

import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.task.BaseTask;

public class PossiblePackageInfoTask extends BaseTask {

    @Override
    public final Object execute() throws Throwable {
        return getPackageInfo();
    }

    private PackageInfo getPackageInfo() {
        return MTWebViewConfigManager.getPackageInfo();
    }
}
