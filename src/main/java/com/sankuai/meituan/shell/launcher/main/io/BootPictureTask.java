/*
 * Background launch task that starts the boot picture request and tags it with the fixed name
 * "LoadBootPicAsyncTask"; the Application passed to runTask is not used.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.BackgroundLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.splash.BootPictureRequestBuilder;

public final class BootPictureTask extends BackgroundLaunchTask {

    static {
        Paladin.record(-3035848043949857988L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public BootPictureTask(String name) {
        super(name);
    }

    @Override
    public final void runTask(Application application) {
        // Only the tag string reaches the builder; nothing is returned or stored here.
        BootPictureRequestBuilder.requestBootPicture("LoadBootPicAsyncTask");
    }
}
