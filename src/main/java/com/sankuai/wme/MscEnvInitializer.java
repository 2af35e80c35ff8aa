/*
 * Sets up the MSC runtime once per process. It gives MSCEnvHelper an IEnvInfo that reports app
 * identity, user, channel and version, then wires in a network call factory, a login and token
 * provider, and a city provider. initialize guards setupEnv with a volatile flag and
 * double-checked locking. The flag is set only after setupEnv returns, so a setup that throws is
 * tried again on the next call.
 */
package com.sankuai.wme;

import android.content.Context;

import com.meituan.android.singleton.CallFactorySingleton;
import com.meituan.msc.common.config.MSCConfig;
import com.meituan.msc.extern.IEnvInfo;
import com.meituan.msc.extern.MSCEnvHelper;
import com.meituan.msc.extern.MSCUserCenter;
import com.meituan.msc.extern.NetworkCallFactoryManager;
import com.meituan.passport.UserCenter;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.share.utils.ShareConfig;

import java.lang.reflect.Method;

public class MscEnvInitializer {
    public static volatile boolean initialized = false;


    public static void initialize(Context context) {
        if (initialized) {
            return;
        }
        synchronized (MscEnvInitializer.class) {
            if (initialized) {
                return;
            }
            setupEnv(context);
            initialized = true;
        }
    }

    private static void setupEnv(Context context) {
        com.meituan.android.msc.csslib.b.a(context);
        // Each getter reads its source at call time, so values such as the account id, session id
        // or channel follow later changes instead of being fixed at setup.
        MSCEnvHelper.init(new IEnvInfo() {
            @Override
            public Context getApplicationContext() {
                return context.getApplicationContext();
            }

            @Override
            public String getUUID() {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String getUserID() {
                return UserCenter2.getAcctId();
            }

            @Override
            public String getChannel() {
                return AppEnvironmentBase.getInstance().getChannel();
            }

            @Override
            public String getAppID() {
                return AppEnv.isCurrentEnv() ? "<APP_ID_1>" : "<APP_ID_2>";
            }

            @Override
            public String getAppVersionName() {
                return DeviceInfo2.appVersion;
            }

            @Override
            public int getAppVersionCode() {
                return DeviceInfo2.appCode;
            }

            @Override
            public boolean isProdEnv() {
                // Production is treated as the inverse of debug mode.
                return !AppEnv.isDebugMode();
            }

            @Override
            public String getWXAppId() {
                return ShareConfig.wxAppIdOnline;
            }

            @Override
            public String getBuildNumber() {
                return String.valueOf(AppEnv.getUiType());
            }

            @Override
            public String getAliasAppName() {
                return "waimai_e";
            }

            @Override
            public String getAppCode() {
                return "waimai_e_android";
            }

            @Override
            public String getAppName() {
                return "waimai_e_android";
            }

            @Override
            public String getKNBHostScheme() {
                return "itakeawaybiz://api.merchant-app.example/web";
            }

            @Override
            public int getMobileAppId() {
                return 15;
            }
        });
        if (AppEnv.isDebugMode()) {//保证v8引擎多进程能debug
            try {
                // The class is loaded by name, and any Throwable, including the class being
                // absent, is only printed, so setup goes on without V8 debugging.
                Class<?> mscV8InspectorUtil = Class.forName("com.meituan.msc.modules.devtools.MSCV8InspectorUtil");
                Method initV8DebugSo = mscV8InspectorUtil.getMethod("initV8DebugSo", Context.class);
                initV8DebugSo.invoke(null, context);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        NetworkCallFactoryManager.setCustomCallFactory(CallFactorySingleton.getInstance("defaultnvnetwork"));
        MSCEnvHelper.setMSCUserCenter(getUserCenter());
        MSCEnvHelper.setCityController(new CityInfoProvider());
        com.meituan.msc.modules.api.msi.permission.d.a(MSCConfig.h());
    }

    public static MSCUserCenter mscUserCenter = null;

    /**
     * Creates the provider once and reuses it; in the code shown it is reached only from setupEnv,
     * inside the class lock. isLogin and getToken look up UserCenter with the context MSCEnvHelper
     * holds, and they do so on every call.
     */
    private static MSCUserCenter getUserCenter() {
        if (mscUserCenter == null) {
            mscUserCenter = new MSCUserCenter() {
                @Override
                public boolean isLogin() {
                    return UserCenter.getInstance(MSCEnvHelper.getContext()).isLogin();
                }

                @Override
                public String getToken() {
                    return UserCenter.getInstance(MSCEnvHelper.getContext()).getToken();
                }
            };
        }
        return mscUserCenter;
    }
}
