/*
 * Holds compile-time constants for the OAuth login module: a debug switch that is off, a package
 * name and a build type.
 */
package com.meituan.passport.oauthlogin;

/**
 * oauth相关配置.
 */
public final class OAuthLoginConfig {
    /**
     * 调试接口使用
     */
    public static final boolean DEBUG = false;
    /**
     * 编译会修改 applicationID 但是不会修改此 PACKAGE_NAME,
     * 不要依赖此配置
     */
    public static final String PACKAGE_NAME = "com.meituan.passport.oauthlogin";

    public static final String BUILD_TYPE = "release";

}
