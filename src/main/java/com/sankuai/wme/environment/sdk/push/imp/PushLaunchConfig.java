/*
 * Launcher step that brings up the push stack at app start. initialize runs in a fixed order: the
 * environment's start hook, channel registration with Push.init, then the delayed service start.
 * Medusa is set up next, only when AppEnv.isSamePackage is true, and the finish hook runs last.
 * The overrides give the launcher this step's priority, version code, the channel name "Push", and
 * a whitelist holding "Logan".
 */
package com.sankuai.wme.environment.sdk.push.imp;

import android.app.Application;

import com.dianping.base.push.medusa.Medusa;
import com.dianping.base.push.pushservice.Push;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.push.PushAppEnvironment;
import com.sankuai.wme.environment.sdk.push.imp.medusa.MedusaEnvironmentConfig;
import com.sankuai.wme.launcher.config.DevLaunchConfig;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

public class PushLaunchConfig extends DevLaunchConfig {

    @Override
    public final void initialize(Application application) {

        PushAppEnvironment.getInstance().onPushInitStart();

        // Push.init happens inside this call, so it runs before the service start queued by
        // initPushSdk.
        PushSdkInitializer.initPush(AppEnv.getAppContext());

        initPushSdk();

        if (AppEnv.isSamePackage()) {
            Medusa.getInstance().init(AppEnv.getAppContext(), new MedusaEnvironmentConfig());
        }

        // This runs before the push service has actually started, because that start is posted
        // with a three-second delay.
        PushAppEnvironment.getInstance().onPushInitFinish();

    }

    private void initPushSdk() {

        // In debug builds the main process stops any running push service first, so the delayed
        // start begins from a stopped service.
        if (AppEnv.isDebugMode() && Push.isMainProcess(AppEnv.getAppContext())) {
            Push.stopPushService(AppEnv.getAppContext());
            AppLogger.logInfo("", "push service stop");
        }

        // 初始化
        PushSdkInitializer.startPushAsync(AppEnv.getAppContext(), PushAppEnvironment.getInstance().getPushInitCallback());
        AppLogger.logInfo("", "push sdk init ");
    }

    @Override
    public final int getPriority() {
        return -1;
    }

    @Override
    public final int getVersionCode() {
        return -2;
    }

    @Override
    public final String getChannelName() {
        return "Push";
    }

    @Override
    public final List<String> getWhiteList() {
        List<String> keepList = new ArrayList<>();
        keepList.add("Logan");
        return keepList;
    }
}
