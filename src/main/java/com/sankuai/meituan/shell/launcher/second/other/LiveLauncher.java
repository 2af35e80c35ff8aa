/*
 * Startup task that does three things in order: it registers the Flutter JS handlers, initialises
 * the loader ErrorReporter with a LoaderEnvironment, and initialises the live SDK core through
 * LiveCoreHolder. The live SDK gets a LiveConfig that carries a user-info provider. Both callback
 * objects read the channel, account id, session id and version from shared app state on each call
 * instead of capturing them at startup.
 */
package com.sankuai.meituan.shell.launcher.second.other;

import android.app.Application;
import android.content.Context;

import com.meituan.android.loader.impl.ErrorReporter;
import com.meituan.android.loader.impl.LoaderEnvironment;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.mtlive.core.LiveConfig;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.core.LiveUserInfoProvider;
import com.sankuai.meituan.shell.launcher.WMTask;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;
import com.sankuai.wme.flutter.plugins.FlutterKnbHandlerRegistry;
import com.sankuai.wme.utils.AppUtils2;

/**
 * Flutter 插件、动态加载与直播 SDK 初始化
 */
public final class LiveLauncher extends WMTask {

    static {
        Paladin.record(-7513482735042899834L);
    }

    public LiveLauncher(String key, boolean main, boolean sync) {
        super(key, main, sync);
    }

    @Override
    public void doExecute(Application application) {
        super.doExecute(application);

        FlutterKnbHandlerRegistry.registerJsHandlers();

        ErrorReporter.init(AppEnv.getAppContext(), new LoaderEnvironment() {
            @Override
            public String getChannel(Context context) {
                return AppEnvironmentBase.getInstance().getChannel();
            }

            @Override
            public long getUserId(Context context) {
                // The account id is held as a string, but the reporter needs a long.
                String userId = UserCenter2.getAcctId();
                long longUserId = 0;
                try {
                    // Any parse failure leaves the id at 0 instead of throwing. For example, a
                    // null id or a non-numeric id such as "abc" gives 0.
                    longUserId = Long.parseLong(userId);
                } catch (Exception ignored) {

                }
                return longUserId;
            }

            @Override
            public String getUuid(Context context) {
                return DeviceInfo2.getSessionId();
            }

            @Override
            public String getVersionName(Context context) {
                // Here the version name comes from the context the reporter passes in, not from
                // DeviceInfo2.
                return AppUtils2.getVersionName(context);
            }

        });

        // 直播 SDK 使用的设备与用户信息
        LiveCoreHolder.getInstance().init(application.getApplicationContext(), new LiveConfig.Builder()
                .setUserInfoProvider(new LiveUserInfoProvider() {
                    @Override
                    public String getUuid() {
                        return DeviceInfo2.getSessionId();
                    }

                    @Override
                    public String getExtraInfo() {
                        // The live SDK receives no extra info.
                        return null;
                    }

                    @Override
                    public int getAppId() {
                        // The app id here is the AppEnv constant. The user id below stays an
                        // unparsed string, unlike the reporter's long conversion.
                        return AppEnv.APP_ID;
                    }

                    @Override
                    public String getUserId() {
                        return UserCenter2.getAcctId();
                    }
                })
                .build());

    }

}
