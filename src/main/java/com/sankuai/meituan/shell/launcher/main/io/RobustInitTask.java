/*
 * Starts Robust during launch with a RobustParamsProvider that supplies the account id as user id,
 * the app version, the channel and the session id. The user id is resolved at call time: each
 * getUserID call runs getAcctId, which reads either the current user from AccountManager2 or
 * AccountIpcBridge with fallbacks, and the string is parsed to a long, with 0 on failure. runTask
 * always asks for the current-user source, while initRobust takes the source as a flag. runTask,
 * initRobust and getAcctId first offer the call to PatchProxy and return early when it is handled
 * there.
 */
package com.sankuai.meituan.shell.launcher.main.io;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.assistant.report.Robust;
import com.meituan.robust.assistant.report.RobustParamsProvider;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.user.bean.User;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.text.TextHighlightUtils;

/**
 * Waimai 初始化 Robust
 * 以账号的 acctId 作为 Robust 的 userId，取不到时为 0
 */
public final class RobustInitTask extends com.meituan.android.aurora.BackgroundLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-7269897767001048688L);
    }

    public RobustInitTask(String name) {
        super(name);
    }

    @Override
    public void runTask(Application application) {
        // The context comes from AppEnv, not from the application parameter, and a null context
        // makes the task do nothing.
        Context appContext = AppEnv.getAppContext();
        Object[] objArr = {appContext, (byte) 1};
        ChangeQuickRedirect changeQuickRedirect = RobustInitTask.changeQuickRedirect;
        // When PatchProxy reports support for this call, accessDispatch handles it and Robust.init
        // below is skipped.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0888344e425c0697601905940d35ab53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0888344e425c0697601905940d35ab53");
            return;
        }

        if (appContext == null) {
            return;
        }
        // The provider holds no values of its own, and each method reads its source at the moment
        // it is called, so what it reports depends on when it is asked.
        Robust.init(appContext, new RobustParamsProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public long getUserID(Context context) {

                String userAcctId = getAcctId(true);
                long acctId;
                try {
                    // A missing user yields "0", which parses to 0. A null or non-numeric id such
                    // as "abc" throws NumberFormatException, which is logged, and the user id also
                    // becomes 0.
                    acctId = Long.parseLong(userAcctId);
                } catch (Exception ex) {
                    AppLogger.logExceptionWithTag("", ex);
                    acctId = 0;
                }
                // The raw string is logged, not the parsed value, so a failed parse still shows
                // what was received.
                AppLogger.logInfo("RobustImpl userAcctId:" + userAcctId);

                return acctId;
            }
            @Override
            public String getVersionName(Context context) {
                return DeviceInfo2.appVersion;
            }
            @Override
            public String getChannel(Context context) {
                return AppEnvironmentBase.getInstance().getChannel();
            }
            @Override
            public String getUUID(Context context) {
                return DeviceInfo2.getSessionId();
            }
        });
    }

    /**
     * Builds the same provider as runTask(Application), except the account-id source follows
     * selectId: true reads the current user and false reads the IPC bridge.
     */
    private static void initRobust(Context context, boolean selectId) {
        // The flag is packed into the argument array as a byte, 1 for true and 0 for false, before
        // it is offered to PatchProxy.
        Object[] objArr = {context, (byte) (selectId ? 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = RobustInitTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "0888344e425c0697601905940d35ab53", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "0888344e425c0697601905940d35ab53");
            return;
        }
        if (context == null) {
            return;
        }
        Robust.init(context, new RobustParamsProvider() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public long getUserID(Context context) {

                // selectId is captured by the anonymous class, so every getUserID call uses the
                // source chosen when initRobust ran.
                String userAcctId = getAcctId(selectId);
                long acctId;
                try {
                    acctId = Long.parseLong(userAcctId);
                } catch (Exception ex) {
                    com.sankuai.wme.utils.AppLogger.logExceptionWithTag("", ex);
                    acctId = 0;
                }
                com.sankuai.wme.utils.AppLogger.logInfo("RobustImpl userAcctId:" + userAcctId);

                return acctId;
            }

            @Override
            public String getVersionName(Context context) {
                return DeviceInfo2.appVersion;
            }

            @Override
            public String getChannel(Context context) {
                return AppEnvironmentBase.getInstance().getChannel();
            }
            @Override
            public String getUUID(Context context) {
                return DeviceInfo2.getSessionId();
            }
        });
    }

    private static User getCurrentUser() {
        return AccountManager2.getInstance().getCurrentUser();
    }

    /**
     * Resolves the account id string. With expectAccId true it is the current user's acct_id, or
     * "0" when there is no current user. With false it follows the bridge fallbacks below.
     */
    public static String getAcctId(boolean expectAccId) {
        Object[] objArr = {(byte) (expectAccId ? 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect = RobustInitTask.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect, true, "185f9aa2d3464f68d57b01dda80b7598", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect, true, "185f9aa2d3464f68d57b01dda80b7598");
        }
        if (expectAccId) {
            User user = com.sankuai.meituan.waimaib.account.AccountManager2.getInstance().getCurrentUser();
            return user != null ? user.getAcct_id() : "0";
        }
        // The fallback order is the bridge value, then AccountIpcBridge.cachedAccId, then "0".
        String acctIdGot = com.sankuai.wme.knb.webprocess.ipc.AccountIpcBridge.getAccId();
        if (TextHighlightUtils.isEmptyOrNullText(acctIdGot)) {
            //取不到 accId 时使用备用值
            acctIdGot = AccountIpcBridge.cachedAccId;
        }
        // This last step makes the false branch return "0" when the cached value is empty too, the
        // same value the true branch gives with no user.
        if (TextHighlightUtils.isEmptyOrNullText(acctIdGot)) {
            acctIdGot = "0";
        }
        return acctIdGot;
    }
}
