/*
 * Initializes the loader factory with environment values, then switches the "mtwebview" loader on
 * or off from configuration. It needs MTWebViewEnvInfoTask's result. DivaVersionInfoTask calls
 * this task's getResult before it fetches the same loader.
 */
package com.meituan.mtwebkit.internal.update.tasks;

import com.meituan.met.mercury.load.core.DDLoader;
import com.meituan.met.mercury.load.core.DDLoaderEnvironment;
import com.meituan.met.mercury.load.core.DDLoaderFactory;
import com.meituan.mtwebkit.internal.AbiUtil;
import com.meituan.mtwebkit.internal.MTWebViewConfigManager;
import com.meituan.mtwebkit.internal.env.EnvInfo;
import com.meituan.mtwebkit.internal.task.BaseTask;
import com.meituan.mtwebkit.internal.task.Depend;

public class InitDivaEnvTask extends BaseTask {

    @Depend
    public MTWebViewEnvInfoTask envInfoTask;

    @Override
    public final Object execute() throws Throwable {
        //初始化Diva接口

        final EnvInfo envInfo = envInfoTask.getResult();
        // Each getter reads from the EnvInfo captured above, so the factory sees that object's
        // uuid, user id, channel and app id.
        DDLoaderFactory.init(AbiUtil.getContext(), new DDLoaderEnvironment() {
            @Override
            public String getUuid() {
                return envInfo.getUuid();
            }

            @Override
            public String getUserId() {
                return envInfo.getUserId();
            }

            @Override
            public String getChannel() {
                return envInfo.getChannel();
            }

            @Override
            public int getMobileAppId() {
                return envInfo.getMobileAppId();
            }
        });

        DDLoader ddLoader = DDLoaderFactory.getLoader("mtwebview");
        // Both branches assign enabled, so each run overwrites any earlier value with the current
        // config flag.
        if (MTWebViewConfigManager.isDivaLoaderEnabled()) {
            ddLoader.enabled = true;
        } else {
            ddLoader.enabled = false;
        }
        return true;
    }
}
