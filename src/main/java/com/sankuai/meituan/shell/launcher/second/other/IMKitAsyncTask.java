/*
 * Initializes IM for the application during startup, then registers listeners through
 * ImBroadcaster and ImBroadcastSender, in that order within the same call.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.sdk.ImLifecycleInitializer;
import com.sankuai.meituan.retail.flutter.ImBroadcastSender;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.im.flutter.ImBroadcaster;

public final class IMKitAsyncTask extends WMTask {

    static {
        Paladin.record(4568822837982001181L);
    }
    /**
     * Takes a priority that the three-argument tasks do not; SecondLauncherTasks passes 1, and the
     * value goes unchanged to WMTask.
     */
    public IMKitAsyncTask(String taskName, int priority, boolean background, boolean onMainThread) {
        super(taskName, priority, background, onMainThread);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);
        ImLifecycleInitializer.initIm(AppEnv.getApplication());
        ImBroadcaster.registerListeners();

        // register im
        ImBroadcastSender.registerImListener();
    }
}
