package com.meituan.msi.context;

/**
 * 各调用方client相关信息需展示对方
 */
public interface ClientInfo {
    /**
     * 获取客户端APPId
     *
     * @return APPId
     */
    String getAppId();

    /**
     * 获取客户端Scheme
     *
     * @return scheme
     */
    String getScheme();

    /**
     * 获取客户端Host
     *
     * @return host
     */
    String getHost();
}
