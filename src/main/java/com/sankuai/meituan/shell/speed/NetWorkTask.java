/*
 * Initializes the app's networking layer as a launch task. The constructor keeps the process flag,
 * and getDependencies names DBTask, SPManagerTask and SeedSdkTask. run builds a
 * NetworkConfigBuilder with a NetworkInterceptor and passes it to WMNetwork.a with the app
 * context, a new NetworkAdapter and the RETROFIT platform. It then calls HostHelper.init when the
 * running process is the main one. PoiInfoRequestTask names this class as its own dependency.
 */
package com.sankuai.meituan.shell.speed;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task.StarterTaskInfo;
import com.sankuai.meituan.shell.sdk.network.NetworkAdapter;
import com.sankuai.meituan.shell.sdk.network.NetworkConfigBuilder;
import com.sankuai.meituan.shell.sdk.network.NetworkInterceptor;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class NetWorkTask extends LaunchTask {

    static {
        b.a("031148655e9a55334b945fa253f07f31");
    }

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Copy of the constructor's boolean argument. Only the log line in run reads it; the
     * HostHelper check does not.
     */
    private boolean mainProcess;

    public NetWorkTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When PatchProxy reports a redirect for this constructor, the redirect runs instead and
        // the return skips the assignment below, so mainProcess keeps its default of false.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5272817ee6b6de402fd5729e41e27496", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5272817ee6b6de402fd5729e41e27496");
            return;
        }
        this.mainProcess = z;
    }

    @Override
    public final List<Class<? extends StarterTaskInfo>> getDependencies() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b40ee91f0d44d11e758ca10620853a59", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b40ee91f0d44d11e758ca10620853a59");
        }
        // A new list is built on every call, so a caller that changes it does not change what
        // later calls return.
        List<Class<? extends StarterTaskInfo>> arrayList = new ArrayList<>();
        arrayList.add(DBTask.class);
        arrayList.add(SPManagerTask.class);
        arrayList.add(SeedSdkTask.class);
        return arrayList;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        // When a patch redirect exists for run, it replaces the whole body, including super.run
        // and the network setup.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "becd62542826677251d004599fd37739", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "becd62542826677251d004599fd37739");
            return;
        }
        // The inherited run executes before any network setup here.
        super.run();
        LogUtils2.logInfo("NetworkTask", "isMainProcess = " + this.mainProcess);
        NetworkConfigBuilder networkConfigBuilder = new NetworkConfigBuilder();
        // The interceptor is added before the builder is handed to WMNetwork.a on the next line.
        networkConfigBuilder.addInterceptor(new NetworkInterceptor());
        WMNetwork.a(AppContextProvider.getAppContext(), new NetworkAdapter(), networkConfigBuilder, WMNetwork.Platform.RETROFIT);
        // This is a runtime check through AppContextProvider, not the mainProcess field.
        // HostHelper.init therefore follows the actual process rather than the constructor
        // argument.
        if (AppContextProvider.isMainProcess()) {
            HostHelper.init();
        }
    }

    @Override
    public final int getPriority() {
        // Same value as NovaCodeInitTask, PoiInfoRequestTask and TitansLiveTask; PushSDKTask and
        // SPManagerTask return 0.
        return 2;
    }

    @Override
    public final boolean isMainProcessOnly() {
        return true;
    }

    @Override
    public final String getName() {
        return "NetWorkTask";
    }
}
