package com.sankuai.titans.protocol.services;

/**
 * Titans 容器所用服务的入口。
 */
public interface IServiceManager {
    ICookieService getCookieService();
}
