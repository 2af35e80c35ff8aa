/*
 * Points the EPassport SDK at a sign-in backend after the task named PassportTask. A server URL
 * from LocalServer for the passport.server property wins and ends the task. Otherwise, only in
 * debug mode, the URL returned by SwitchTestEnv is matched against EnvInfoHelper.hostArr, and the
 * first host it contains selects the SDK environment by its index.
 */
package com.sankuai.meituan.shell.launcher.main.ui;

import android.app.Application;
import android.text.TextUtils;

import com.meituan.android.aurora.MainThreadLaunchTask;
import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.EPassportSdkManager;
import com.meituan.epassport.base.network.EnvInfoHelper;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.switchtestenv.SwitchTestEnv;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.LocalServer;

import java.util.ArrayList;
import java.util.List;

/**
 * Waimai 外卖passport环境初始化
 */
public final class PassportEnvTask extends MainThreadLaunchTask {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Property key handed to LocalServer.baseUrl; a null result makes runTask fall through to the
     * debug-mode lookup.
     */
    public static final String SERVER_PROPERTY = "passport.server";

    static {
        Paladin.record(-2759193806931604807L);
    }

    public PassportEnvTask(String name) {
        super(name);
    }

    @Override
    public void runTask(Application application) {
        // A passport server on this machine (system property passport.server) takes every sign-in
        // request, in any build.
        String server = LocalServer.baseUrl(SERVER_PROPERTY);
        if (server != null) {
            EPassportSdkManager.setLaneEnv(server);
            return;
        }
        //只在测试环境下使用
        if (AppEnv.isDebugMode()) {
            String curUrl = SwitchTestEnv.rewriteUrl(AppEnv.getAppContext(), "http://auth-gateway.example");
            for (int i = 0; i < EnvInfoHelper.hostArr.length; i++) {
                String env = EnvInfoHelper.hostArr[i];
                // For example, if curUrl contains hostArr[2] and no earlier entry, setEnv(2) is
                // called. If no entry matches or curUrl is empty, the SDK environment is left
                // unchanged.
                if (!TextUtils.isEmpty(curUrl) && curUrl.contains(env)) {
                    EPassportSdkManager.setEnv(i);
                    AppLogger.logInfo("WmBizHostInterceptor",
                            "EPassportSdkManager origin " + curUrl + "newUrl " + env);
                    break;
                }
            }
        }
    }

    @Override
    public List<String> dependencyNames() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "28668600884b650d49a30064753b0344", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "28668600884b650d49a30064753b0344");
        }
        List<String> dependList = new ArrayList<>();
        dependList.add("PassportTask");
        return dependList;
    }

}
