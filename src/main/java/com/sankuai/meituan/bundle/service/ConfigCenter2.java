package com.sankuai.meituan.bundle.service;

import com.sankuai.meituan.bundle.service.entity.CDNConfigEntity;

/**
 * Config holder of the bundle service. The service's config fetch is not in the sources, so the
 * CDN config stays null until assigned, and install statistics are then not reported.
 */
public final class ConfigCenter2 {
    public static volatile CDNConfigEntity cdnConfig;

    private ConfigCenter2() {
    }

    public static CDNConfigEntity getCDNConfig() {
        return cdnConfig;
    }
}
