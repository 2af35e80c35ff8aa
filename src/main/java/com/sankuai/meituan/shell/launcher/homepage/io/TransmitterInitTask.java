/*
 * Launch task that initializes TransmitterManager with the Application handed to execute; the
 * constructor only forwards the process name to LaunchTask.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.LaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.shell.sdk.transmitter.TransmitterManager;

public final class TransmitterInitTask extends LaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-8194265495693132427L);
    }

    public TransmitterInitTask(String processName) {
        super(processName);
    }

    @Override
    public void execute(Application application) {
        TransmitterManager.init(application);
    }
}
