package com.meituan.android.cookiemanager.protocol;

import java.util.Date;
import java.util.List;

/**
 * Cookie 数据接口，这里存的是浏览器支持的 Cookie 属性，
 * 不考虑 PortList、Discard、CommentURL 等等
 */
public interface CookieData {

    /**
     * 获取 Cookie 的 name
     *
     * @return Cookie 的 name
     */
    String getName();

    /**
     * 获取 Cookie 的 value
     *
     * @return Cookie 的 value
     */
    String getValue();

    /**
     * 获取 Cookie 的可供访问的所有域名
     *
     * @return Cookie 的域名列表
     */
    List<String> getDomains();

    /**
     * 设置 Cookie 可见的所有域名
     *
     * @param domains Cookie 的可见的所有域名列表
     */
    void setDomains(List<String> domains);

    /**
     * 获取 Cookie 的过期时间，即有效期截止时间，
     *
     * @return Cookie 的过期时间，如果为 null，代表是会话级
     */
    Date getExpires();

    /**
     * 是否 Cookie 的 secure 参数，只有 https 生效
     *
     * @return Cookie 是否只支持 https
     */
    boolean isSecure();

    /**
     * 是否 Cookie 的 HttpOnly 参数
     *
     * @return Cookie 是否支持 HttpOnly
     */
    boolean isHttpOnly();
}
