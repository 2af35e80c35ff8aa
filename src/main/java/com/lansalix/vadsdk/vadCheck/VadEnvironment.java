package com.lansalix.vadsdk.vadCheck;

/**
 * 端点检测初始化所需的环境参数
 */
public interface VadEnvironment {
    /**
     * @return appId
     */
    int getAppId();

    /**
     * @return appSecret
     */
    String getAppSecret();

    /**
     * @return appKey
     */
    String getAppKey();

    /**
     * @return 模型路径
     */
    String getModelPath();
}
