/*
 * Sets up push services at launch and restarts the push SDK once a union id is known. run
 * initializes PushSdkManager and starts PushManager. If AppInfo already has a union id, run calls
 * initPushSdk at once; otherwise it registers this task on the default EventBus and waits for a
 * UuidEvent. The event handler unregisters first and then calls initPushSdk with the event's uuid.
 * Medusa is initialized last, only when the inherited inMainProcess flag is set.
 */
package com.sankuai.meituan.shell.speed;

import android.text.TextUtils;

import com.dianping.base.push.medusa.Medusa;
import com.dianping.base.push.pushservice.Push;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.shell.sdk.pushsdk.PushSdkManager;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.UuidEvent;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.push.PushManager;
import com.sankuai.wme.push.medusa.MedusaConfig;
import com.sankuai.wme.utils.LogUtils2;

import de.greenrobot.event.EventBus;

public class PushSDKTask extends LaunchTask {

    static {
        b.a("3a31a982d5037274c909d1c97be64fd2");
    }

    public static ChangeQuickRedirect changeRedirect;

    public PushSDKTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "09c0d10ac13cd4ce694714e06961c2ea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "09c0d10ac13cd4ce694714e06961c2ea");
        }
    }

    /**
     * EventBus delivers posted UuidEvent objects to this method on the main thread. Because it
     * unregisters first, only the first UuidEvent is handled, even when its uuid is empty and
     * initPushSdk then does nothing.
     */
    public void onEventMainThread(UuidEvent uuidEvent) {
        Object[] objArr = {uuidEvent};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "87fd8ba018fa1b2e3bc3e2a1c89500bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "87fd8ba018fa1b2e3bc3e2a1c89500bf");
            return;
        }
        EventBus.getDefault().unregister(this);
        initPushSdk(uuidEvent.uuid);
    }

    /**
     * Does nothing for a null or empty id. Otherwise the id is only tested, and the restart
     * receives just the context.
     */
    private void initPushSdk(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1254f69e3eca39d9d8c7cbcf33e061ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1254f69e3eca39d9d8c7cbcf33e061ae");
        } else if (!TextUtils.isEmpty(str)) {
            // Both the app's check and the push library's check must report the main process
            // before the service is stopped. In any other process the stop is skipped and only the
            // restart runs.
            if (AppContextProvider.isMainProcess() && Push.isMainProcess(AppContextProvider.getContext())) {
                Push.stopPushService(AppContextProvider.getContext());
                LogUtils2.logInfo("PushSDKTask", "push service stop");
            }
            PushSdkManager.restart(AppContextProvider.getContext());
            LogUtils2.logInfo("PushSDKTask", "push sdk init ");
        }
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bc1cd95404f1f1e2d5db76cce1f04250", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bc1cd95404f1f1e2d5db76cce1f04250");
            return;
        }
        super.run();
        PushSdkManager.init(AppContextProvider.getContext());
        PushManager.getInstance().start();
        // getUnionId is called twice: once for this test and once more for the argument passed to
        // initPushSdk.
        if (TextUtils.isEmpty(AppInfo.getUnionId())) {
            EventBus.getDefault().register(this);
        } else {
            initPushSdk(AppInfo.getUnionId());
        }
        // Uses the inherited inMainProcess flag, not AppContextProvider.isMainProcess() as
        // initPushSdk does.
        if (this.inMainProcess) {
            Medusa.getInstance().init(AppContextProvider.getContext(), new MedusaConfig());
        }
    }

    @Override
    public final int getPriority() {
        // Priority 0, shared with SPManagerTask; the other tasks in this package return 2.
        return 0;
    }

    @Override
    public final boolean isMainProcessOnly() {
        return true;
    }

    @Override
    public final String getName() {
        return "PushSDKTask";
    }
}
