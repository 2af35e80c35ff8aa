package com.sankuai.wme.environment.app;

/**
 * 描述：app 环境变量接口，壳工程注册唯一实现，通过 AppEnvironmentBase.getInstance() 获取
 */
public interface IAppEnvironment {

    String getEnvironmentName();

    String getEnvironmentName(boolean debug);

    int getEnvironmentType();

    int getDefaultEnvType();

    String getEnvName(boolean full);

    int getAppId();

    String getAppKey();

    String getAppVersion();

    String getAppVersionName();

    long getBuildNumber();

    long getLaunchTime();

    int getPlatform();

    String getChannel();

    String getDeviceId();

    String getUuid();

    String getFingerprint();

    String getUniqueId();

    String getUnionId();

    String getUserId();

    String getAccountId();

    String getToken();

    String getWxAppId(boolean test);

    String getFilePath();

    /** Aurora debug switch (task timings logged) for the given current-environment flag. */
    boolean checkEnv(boolean currentEnv);

    /** Aurora debug switch for the given debug flag. */
    boolean getAuroraConfig(boolean debug);
}
