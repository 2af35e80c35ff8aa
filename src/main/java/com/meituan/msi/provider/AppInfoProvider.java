package com.meituan.msi.provider;

/**
 * App 信息 Provider
 */
public interface AppInfoProvider {

    /** 获取 App ID */
    String getId();

    /** 获取 App 名称 */
    String getName();

    /** 获取版本 */
    String getVersion();

    /** 获取类型 */
    String getType();

    /** 获取本地路径 */
    String getPath();

    /** 是否已启用/就绪 */
    boolean isEnabled();
}
