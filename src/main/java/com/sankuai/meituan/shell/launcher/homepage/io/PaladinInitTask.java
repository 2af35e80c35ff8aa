/*
 * Initializes Paladin at startup with the Application given to execute and AppEnv's debug-mode
 * flag.
 */
package com.sankuai.meituan.shell.launcher.homepage.io;

import android.app.Application;

import com.meituan.android.aurora.AuroraTask;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;

public final class PaladinInitTask extends AuroraTask {

    static {
        Paladin.record(-8661518488100073513L);
    }

    public PaladinInitTask(String task) {
        super(task);
    }

    /**
     * Passes a priority to the AuroraTask constructor along with the task name.
     */
    private PaladinInitTask(String task, int priority) {
        super(task, priority);
    }

    @Override
    public void execute(Application app) {

        Paladin.init(app, AppEnv.isDebugMode());

    }

}
