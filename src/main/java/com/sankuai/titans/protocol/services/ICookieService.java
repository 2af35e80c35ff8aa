package com.sankuai.titans.protocol.services;

import java.util.Set;

/**
 * Cookie 服务：给出可写入 WebView 的 cookie 名、各名所属域名及其取值。
 */
public interface ICookieService {
    Set<String> getSupportKeys();

    Set<String> getSupportDomains(String key);

    String getCookieValue(String key);
}
