/*
 * Static helpers for running KNB web pages in a separate process. initKNBIPC turns on KNB
 * multi-process mode. In the web process it also sets up the KNB IPC receiver and calls the
 * same-named method again through a RemoteCall. setupKNBManager configures KNBWebManager and picks
 * a share app id by debug mode. startWebProcess launches the web process only when
 * WebProcessManager's switch is on.
 */
package com.sankuai.wme.knb.webprocess;

import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.knb.KNBWebManager;
import com.sankuai.meituan.android.knb.multiprocess.KNBProcessUtil;
import com.sankuai.wm.webview.multipro.core.MethodName;
import com.sankuai.wm.webview.multipro.core.RemoteCall;
import com.sankuai.wm.webview.multipro.utils.MultiProcessUtils;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.knb.config.KnbEnvironment;
import com.sankuai.wme.knb.config.KnbSettings;
import com.sankuai.wme.knb.config.KnbWhiteLists;
import com.sankuai.wme.knb.webprocess.ipc.AccountJsHandler;
import com.sankuai.wme.knb.webprocess.ipc.KnbIpcReceiver;
import com.sankuai.wme.share.utils.ShareConfig;
import com.sankuai.wme.utils.AppLogger;

import java.io.Serializable;

public class WebProcessHelper {
    public static ChangeQuickRedirect changeQuickRedirect;

    public WebProcessHelper() {
    }

    /**
     * The annotation value equals the r.methodName set below; keep the two in step if either is
     * renamed.
     */
    @MethodName("initKNBIPC")
    public static void initKNBIPC() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "dd044cddc895591ce509a204bfbef839", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "dd044cddc895591ce509a204bfbef839");
        } else {
            // Set in every process before the web-process check; a process where isWebProcess is
            // false does only this and stops, so the remote run does not call again from there.
            KNBProcessUtil.setUseMultiProcess(true);
            if (MultiProcessUtils.isWebProcess()) {
                KNBProcessUtil.init(new KnbIpcReceiver());
                // The remote call targets this class and this method name, with a null argument.
                RemoteCall r = RemoteCall.create().setClass(WebProcessHelper.class);
                r.methodName = "initKNBIPC";
                r.invokeSync((Serializable) null);
            }

        }
    }

    private static void setupKNBManager() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ac6f492702acdf73931166335303407d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ac6f492702acdf73931166335303407d");
        } else {
            // Multi-process mode and debug URL display are set before init, which gets the app
            // context along with the app's white lists, settings, account JS handler and
            // environment.
            KNBProcessUtil.setUseMultiProcess(true);
            KNBWebManager.showDebugUrl(AppEnv.isEnvDev());
            KNBWebManager.init(AppEnv.getAppContext(), new KnbWhiteLists(), new KnbSettings(), new AccountJsHandler(), "waimai", 15, new KnbEnvironment());
            // Debug builds use the test share app id; every other build uses the online id.
            if (AppEnv.isDebugMode()) {
                KNBWebManager.WXAppId = ShareConfig.wxAppIdTest;
            } else {
                KNBWebManager.WXAppId = ShareConfig.wxAppIdOnline;
            }

        }
    }

    public static void startWebProcess(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "4fc6388b6cd8b73996547309694d5465", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "4fc6388b6cd8b73996547309694d5465");
        } else {
            // When the switch is off, nothing is started or logged.
            if (WebProcessManager.isWebProcessSwitchOpen()) {
                AppLogger.logInfo("start web process");
                WebProcessManager.startWebViewProcess(context);
            }

        }
    }

    static {
        Paladin.record(-2290815152288059899L);
    }
}
