/*
 * Starts data preloading once networking has been set up. getDependencies names NetWorkTask. run
 * reports a monitor event, logs the process flag, calls PreloadManager's preload and refreshes
 * RecommendManager. All four calls go to singletons in a fixed order, and none of their results is
 * used here.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task.StarterTaskInfo;
import com.sankuai.meituan.shell.preload.PreloadManager;
import com.sankuai.wme.monitor.MonitorFactory;
import com.sankuai.wme.order.view.proceed.recommend.RecommendManager;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class PoiInfoRequestTask extends LaunchTask {
    static {
        b.a("ac0f56a79243a1fe7677fa5072bd6ebf");
    }

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set from the constructor argument and used only in the log line. It stays false if the
     * constructor redirect runs.
     */
    private boolean mainProcess;

    public PoiInfoRequestTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "544c216be2761e6370f5fc5514250f17", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "544c216be2761e6370f5fc5514250f17");
            return;
        }
        this.mainProcess = z;
    }

    @Override
    public final List<Class<? extends StarterTaskInfo>> getDependencies() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1cd0fe4aef2c472a3e4bc0d6e9ba1eff", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1cd0fe4aef2c472a3e4bc0d6e9ba1eff");
        }
        // NetWorkTask is the only entry, and a fresh list is returned on each call.
        List<Class<? extends StarterTaskInfo>> arrayList = new ArrayList<>();
        arrayList.add(NetWorkTask.class);
        return arrayList;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f4296a43f4d90cfb8c8bf5737ce3d201", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f4296a43f4d90cfb8c8bf5737ce3d201");
            return;
        }
        super.run();
        // The event is reported before any work starts, so it is recorded even if a later step
        // throws. A throw from preload would also skip the RecommendManager refresh.
        MonitorFactory.getInstance().reportEvent("PoiInfoRequestTask");
        LogUtils2.logInfo("PoiInfoRequestTask", "isMainProcess = " + this.mainProcess);
        PreloadManager.getInstance().preload();
        // The refresh is given null as its argument and its result is not used.
        RecommendManager.getInstance().refresh(null);
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean isMainProcessOnly() {
        // Returns false, although NetWorkTask, which this task depends on, returns true.
        return false;
    }

    @Override
    public final String getName() {
        return "PoiInfoRequestTask";
    }
}
