/*
 * Completes the owning AppLoader's base-package future with null once the load task named
 * "InjectBasePackage" succeeds. Any other task's success and every failure leave that future
 * untouched.
 */
package com.meituan.msc.modules.apploader;

import com.meituan.robust.ChangeQuickRedirect;

public final class InjectBasePackageLogger implements LoadLogger {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final AppLoader owner;

    public InjectBasePackageLogger(AppLoader owner) {
        this.owner = owner;
    }

    @Override
    public final void onTaskSuccess(String taskName) {
        if (taskName.equals("InjectBasePackage")) {
            AppLoader.getBasePackageFuture(this.owner).complete(null);
        }
    }

    @Override
    public final void onTaskFailed(String taskName, Throwable throwable) {
    }
}
