/*
 * Launch step that starts Horn with UUID and SharkPush services looked up through their manager
 * singletons. When AppEnv.isCurrentEnv() is false, it also turns on Horn debugging and tries to
 * start a developer kit by reflection. It then always calls MetricxBootstrap.initAppEnvironment().
 * Because the kit is found by class name, builds that lack that class still complete startup.
 */
package com.sankuai.wme.environment.sdk.other;

import android.app.Application;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornConfiguration;
import com.meituan.android.common.horn.extra.sharkpush.ISharkPushService;
import com.meituan.android.common.horn.extra.sharkpush.SharkPushServiceMgr;
import com.meituan.android.common.horn.extra.uuid.IUUIDService;
import com.meituan.android.common.horn.extra.uuid.UUIDServiceMgr;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.launcher.config.DevLaunchConfig;
import com.sankuai.wme.monitor.metricx.MetricxBootstrap;

import java.lang.reflect.Method;

public class HornConfig extends DevLaunchConfig {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3406883396776459966L);
    }

    @Override
    public void initialize(Application application) {
        // Horn receives AppEnv's context, not the application parameter, so AppEnv must already be
        // set up. Each service method looks its service up again every time Horn calls it.
        Horn.init(AppEnv.getAppContext(), new HornConfiguration() {
            @Override
            public IUUIDService uuidService() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac5c25c3080eca56056f5d88251d48f7", 4611686018427387904L)) {
                    return (IUUIDService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac5c25c3080eca56056f5d88251d48f7");
                }
                return UUIDServiceMgr.get().service();
            }

            @Override
            public ISharkPushService sharkPushService() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28ddacff395f2e76e7639890ae74f515", 4611686018427387904L)) {
                    return (ISharkPushService) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28ddacff395f2e76e7639890ae74f515");
                }
                return SharkPushServiceMgr.get().service();
            }
        });

        //  只在线上以外的环境开启Horn调试
        if (!AppEnv.isCurrentEnv()) {
            Horn.debug(AppEnv.getApplication(), true);
            try {
                // The class is looked up by name, and its static init(Application) is invoked with
                // a null receiver; if the class or method is absent, or init throws, the Throwable
                // catch prints the trace and execution continues to MetricxBootstrap.
                Class<?> DeveloperClass = Class.forName("com.sankuai.meituan.dev.horn.HornDeveloperKit");
                if (DeveloperClass != null) {
                    Method method2 = DeveloperClass.getMethod("init", Application.class);
                    if (method2 != null) {
                        method2.invoke(null, AppEnv.getApplication());
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        // Runs in every environment after Horn.init, whether the debug branch was skipped,
        // succeeded or failed.
        MetricxBootstrap.initAppEnvironment();
    }

    @Override
    public int getPriority() {
        return -2;
    }

    @Override
    public int getVersionCode() {
        return -2;
    }

    @Override
    public String getChannelName() {
        return "Horn";
    }
}
