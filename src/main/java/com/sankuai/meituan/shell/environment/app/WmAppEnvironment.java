package com.sankuai.meituan.shell.environment.app;

import com.meituan.uuid.GetUUID;
import com.sankuai.meituan.shell.BuildConfig;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.environment.app.AppEnvironmentBase;

/**
 * 壳工程的 app 环境：ServiceLoader 以 AppShellEnvironment 注册的唯一 IAppEnvironment 实现。
 * 版本信息来自壳工程 BuildConfig，用户信息来自 DeviceInfo2，设备标识为 GetUUID 给出的本次安装的 UUID。
 */
public class WmAppEnvironment extends AppEnvironmentBase {

    /** 线上环境；AppEnv.ENV_DEV = 1, AppEnv.ENV_TEST = 2。 */
    private static final int ENV_ONLINE = 0;

    private static final long LAUNCH_TIME = System.currentTimeMillis();

    @Override
    public String getEnvironmentName(boolean debug) {
        return getEnvName(debug);
    }

    @Override
    public int getEnvironmentType() {
        return AppEnv.envType;
    }

    @Override
    public int getDefaultEnvType() {
        return ENV_ONLINE;
    }

    @Override
    public String getEnvName(boolean full) {
        return full ? BuildConfig.FLAVOR + ":" + BuildConfig.BUILD_TYPE : BuildConfig.BUILD_TYPE;
    }

    @Override
    public int getAppId() {
        return AppEnv.APP_ID;
    }

    @Override
    public String getAppKey() {
        return BuildConfig.APPLICATION_ID;
    }

    @Override
    public String getAppVersion() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public String getAppVersionName() {
        return BuildConfig.VERSION_NAME;
    }

    @Override
    public long getBuildNumber() {
        return BuildConfig.BUILD_NUMBER;
    }

    @Override
    public long getLaunchTime() {
        return LAUNCH_TIME;
    }

    @Override
    public int getPlatform() {
        return AppEnv.DEVICE_TYPE;
    }

    @Override
    public String getChannel() {
        return AppEnv.channelName;
    }

    @Override
    public String getDeviceId() {
        return installId();
    }

    @Override
    public String getUuid() {
        return installId();
    }

    @Override
    public String getFingerprint() {
        return installId();
    }

    @Override
    public String getUniqueId() {
        return installId();
    }

    @Override
    public String getUnionId() {
        return installId();
    }

    @Override
    public String getUserId() {
        return DeviceInfo2.userId;
    }

    @Override
    public String getAccountId() {
        return DeviceInfo2.userId;
    }

    @Override
    public String getToken() {
        return DeviceInfo2.getToken();
    }

    @Override
    public String getWxAppId(boolean test) {
        return null;
    }

    @Override
    public String getFilePath() {
        return AppEnv.getAppContext().getFilesDir().getAbsolutePath();
    }

    @Override
    public boolean checkEnv(boolean currentEnv) {
        return currentEnv;
    }

    @Override
    public boolean getAuroraConfig(boolean debug) {
        return debug;
    }

    private String installId() {
        return GetUUID.getInstance().getUUID(AppEnv.getAppContext());
    }
}
