/*
 * Returns the package info from MTWebViewConfigManager, but only while WebViewLoadState reports
 * -1; any other state aborts the task with MTWebViewLoadedException.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import android.content.pm.PackageInfo;

import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.WebViewLoadState;
import com.meituan.mtwebkit.internal.task.BaseTask;

public class InitWithFileLockTask extends BaseTask {

    @Override
    public final Object execute() throws Throwable {
        return loadPackageInfo();
    }

    private PackageInfo loadPackageInfo() throws MTWebViewLoadedException {
        // -1 means MTWebView has not been loaded yet
        if (WebViewLoadState.getState() != -1) {
            throw new MTWebViewLoadedException();
        }
        PackageInfo packageInfo = MTWebViewConfigManager.getPackageInfo();
        return packageInfo;
    }

    /**
     * Carries no message or cause; its type alone tells callers that the state check failed.
     */
    public static class MTWebViewLoadedException extends Exception {
    }
}
