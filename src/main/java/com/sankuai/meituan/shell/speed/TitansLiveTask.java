/*
 * Configures two libraries at launch with callbacks that return user, channel, union and device
 * ids. getDependencies names AppInfoTask and PassportTask. run logs the process flag, then
 * registers an anonymous h implementation through com.meituan.android.loader.impl.d.a. It next
 * builds an MTLiveConfig holding an anonymous reporter and passes it with the context to
 * com.sankuai.meituan.mtlive.b.a().a. Every callback reads AppInfo, UserInfoManager or DeviceUtils
 * when invoked, so it returns current values rather than those present at launch.
 */
package com.sankuai.meituan.shell.speed;

import android.content.Context;

import com.meituan.android.loader.impl.h;
import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.LaunchTask;
import com.sankuai.meituan.meituanwaimaibusiness.speed.launchstarter.task.StarterTaskInfo;
import com.sankuai.meituan.mtlive.MTLiveConfig;
import com.sankuai.meituan.waimaib.account.user.UserInfoManager;
import com.sankuai.wme.common.AppContextProvider;
import com.sankuai.wme.common.bean.AppInfo;
import com.sankuai.wme.utils.DeviceUtils;
import com.sankuai.wme.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

public class TitansLiveTask extends LaunchTask {

    static {
        b.a("27aeba4eb04b746126e57662268e749f");
    }

    public static ChangeQuickRedirect changeRedirect;
    /**
     * Set from the constructor argument and used only in the log line in run. It stays false if
     * the constructor redirect returns early.
     */
    private boolean mainProcess;

    public TitansLiveTask(String str, boolean z, int i) {
        super(str, z, i);
        Object[] objArr = {str, new Byte(z ? (byte) 1 : (byte) 0), new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6d0bde9be462d1084508a24a205c9d5e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6d0bde9be462d1084508a24a205c9d5e");
            return;
        }
        this.mainProcess = z;
    }

    @Override
    public final List<Class<? extends StarterTaskInfo>> getDependencies() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "765a22de240eec74256eb6b738615c3b", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "765a22de240eec74256eb6b738615c3b");
        }
        // A new list on each call. The callbacks below read AppInfo and UserInfoManager, which
        // come from the areas these two tasks set up.
        List<Class<? extends StarterTaskInfo>> arrayList = new ArrayList<>();
        arrayList.add(AppInfoTask.class);
        arrayList.add(PassportTask.class);
        return arrayList;
    }

    @Override
    public final void run() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = changeRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "de4c15d80dd56aaf8b2da4d069cfb76e", 4611686018427387904L)) {
            // A patch redirect for run replaces both registrations below.
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "de4c15d80dd56aaf8b2da4d069cfb76e");
            return;
        }
        super.run();
        LogUtils2.logInfo("TitansLiveTask", "isMainProcess = " + this.mainProcess);
        com.meituan.android.loader.impl.d.a(AppContextProvider.getContext(), new h() {
            // Redirect slot for this anonymous class only, separate from the outer class's
            // changeRedirect.
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final long a(Context context) {
                Object[] objArr = {context};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7dce92ea3b71dbc38841dab9a7be7589", 4611686018427387904L)) {
                    return ((Long) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7dce92ea3b71dbc38841dab9a7be7589")).longValue();
                }
                // Returns the user id parsed as a long; for example, "12345" gives 12345. A null,
                // empty or non-numeric id makes parseLong throw, and the catch logs the exception
                // and returns 0.
                String userId = UserInfoManager.getUserId();
                // Fallback value returned by the catch block.
                long j = 0;
                try {
                    return Long.parseLong(userId);
                } catch (Exception e) {
                    LogUtils2.logException("TitansLiveTask", e);
                    return j;
                }
            }

            @Override
            public final String b(Context context) {
                Object[] objArr = {context};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d3954dae114f969f3a5b714380220957", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d3954dae114f969f3a5b714380220957");
                }
                // Channel id from AppInfo; the context argument is not used.
                return AppInfo.getChannelId();
            }

            @Override
            public final String c(Context context) {
                Object[] objArr = {context};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "468086d26703d08520568441909410e4", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "468086d26703d08520568441909410e4");
                }
                // Same union id source that NovaCodeInitTask and PushSDKTask use.
                return AppInfo.getUnionId();
            }

            @Override
            public final String d(Context context) {
                Object[] objArr = {context};
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "30fcb74c0c9ef62e1b5899865498eb64", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "30fcb74c0c9ef62e1b5899865498eb64");
                }
                // The only callback in this anonymous class that uses its context argument.
                return DeviceUtils.getDeviceId(context);
            }
        });
        // The config chain is given true and the anonymous reporter, and the final a() call yields
        // the MTLiveConfig passed along with the context.
        com.sankuai.meituan.mtlive.b.a().a(AppContextProvider.getContext(), new MTLiveConfig.a().a(true).a(new com.sankuai.meituan.mtlive.common.report.b() {
            public static ChangeQuickRedirect changeRedirect;

            @Override
            public final int c() {
                // Fixed number returned without a patch check. It equals the "15" string that
                // NovaCodeInitTask returns from getAppId.
                return 15;
            }

            @Override
            public final String d() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "a95ca1f78c7df060ed64ac64c760a3ce", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "a95ca1f78c7df060ed64ac64c760a3ce");
                }
                // Returns the raw user id string. The loader callback above parses the same id to
                // a long and falls back to 0.
                return UserInfoManager.getUserId();
            }

            @Override
            public final String a() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect = changeRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "230597461110f6143c1713dab2eb021c", 4611686018427387904L)) {
                    return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "230597461110f6143c1713dab2eb021c");
                }
                // Union id read from AppInfo on each call.
                return AppInfo.getUnionId();
            }

            @Override
            public final String b() {
                // Always returns null, with no patch check.
                return null;
            }
        }).a());
    }

    @Override
    public final int getPriority() {
        return 2;
    }

    @Override
    public final boolean isMainProcessOnly() {
        // Returns false, while its dependency PassportTask returns true.
        return false;
    }

    @Override
    public final String getName() {
        return "TitansLiveTask";
    }
}
