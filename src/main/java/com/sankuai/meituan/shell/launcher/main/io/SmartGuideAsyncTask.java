/*
 * Launch task that registers the SmartGuideSDK singleton for lifecycle events of the Application
 * it is given. It extends LaunchTask rather than the AsyncLaunchTask used by the tasks beside it.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;

import com.meituan.android.aurora.LaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.asg.monitor.SmartGuideSDK;

public final class SmartGuideAsyncTask extends LaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5612065246833046399L);
    }

    public SmartGuideAsyncTask(String str) {
        super(str);
    }

    @Override
    public final void execute(Application application) {
        Object[] objArr = {application};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch registered through PatchProxy replaces the registration entirely; the SDK call
        // below runs only when no patch is present.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "75b90ea6ede173a5e922b614a7946234", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "75b90ea6ede173a5e922b614a7946234");
            return;
        }
        SmartGuideSDK.getInstance().registerAppLifeCycle(application);
    }
}
