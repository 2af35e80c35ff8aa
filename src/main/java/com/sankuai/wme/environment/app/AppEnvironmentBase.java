/*
 * Finds, through the service loader, the one IAppEnvironment registered under
 * APP_SHELL_ENVIRONMENT and caches it with double-checked locking on a volatile field. It also
 * gives subclasses a fixed getEnvironmentName that reads the "AppEnvironment" value for the
 * application.
 */
package com.sankuai.wme.environment.app;

import com.sankuai.common.utils.ab;
import com.sankuai.meituan.serviceloader.d;
import com.sankuai.wme.common.AppEnv;

import java.util.List;

/**
 * 描述：app 环境变量定义
 *
 */
public abstract class AppEnvironmentBase implements IAppEnvironment {

    public static final String APP_ENVIRONMENT_INFO = "AppEnvironmentInfo";

    public static final String APP_SHELL_ENVIRONMENT = "AppShellEnvironment";

    public static volatile IAppEnvironment instance;

    public static IAppEnvironment getInstance() {
        if (instance == null) {
            synchronized (AppEnvironmentBase.class) {
                if (instance == null) {
                    // The lookup runs only until it succeeds. An empty list or more than one match
                    // throws a RuntimeException and leaves instance null, so the next call tries
                    // the lookup again.
                    List<IAppEnvironment> list = d.b(IAppEnvironment.class, APP_SHELL_ENVIRONMENT);
                    if (list.isEmpty()) {
                        throw new RuntimeException("AppIEnvironment 没有设置正确,请检查....");
                    }

                    if (list.size() > 1) {
                        throw new RuntimeException("AppIEnvironment 存在多个，请检查....");
                    }

                    instance = list.get(0);
                }
            }
        }

        return instance;
    }

    @Override
    public final String getEnvironmentName() {
        String environmentInfo = ab.a(AppEnv.getApplication(), "AppEnvironment");
        // A null value is returned as is; otherwise every colon is removed, so "a:b" becomes "ab".
        return environmentInfo == null ? environmentInfo : environmentInfo.replaceAll(":", "");
    }
}
