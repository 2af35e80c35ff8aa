/*
 * Initializes the two shared-preference singletons with the application context,
 * SharedPreferenceManager first and SharedPreferenceHelper second. NetWorkTask names this class as
 * a dependency. The task returns priority 0 and reports isMainProcessOnly as true.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.sp.SharedPreferenceHelper;
import com.sankuai.wme.sp.SharedPreferenceManager;

public class SPManagerTask extends LaunchTask {

    static {
        b.a("68efa850bed85bbbe72db48195a7025e");
    }

    public static ChangeQuickRedirect changeRedirect;

    public SPManagerTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a7786a436143ef0b1e8cb71e040c460b", 6917529027641081856L)) {
            // No field is set here, so the dispatch path and the normal path both end the
            // constructor.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a7786a436143ef0b1e8cb71e040c460b");
        }
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c9c75081cfe207bdedf5b250d85dc5a9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c9c75081cfe207bdedf5b250d85dc5a9");
            return;
        }
        super.run();
        // The manager is initialized before the helper, and both calls receive the same context
        // from AppContextProvider.
        SharedPreferenceManager.getInstance().init(AppContextProvider.getContext());
        SharedPreferenceHelper.getInstance().init(AppContextProvider.getContext());
    }

    @Override
    public final int getPriority() {
        // Same value as PushSDKTask; NetWorkTask, which depends on this task, returns 2.
        return 0;
    }

    @Override
    public final boolean isMainProcessOnly() {
        return true;
    }

    @Override
    public final String getName() {
        return "SPManagerTask";
    }
}
