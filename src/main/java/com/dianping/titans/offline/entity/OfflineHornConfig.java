package com.dianping.titans.offline.entity;

import com.dianping.titans.offline.bean.OfflineConfig;

/**
 * Horn configuration of one offline bundle: the older {@link OfflineConfig} (scope, switch,
 * update interval) plus the bundle's name and whether it may be downloaded ahead of use.
 */
public class OfflineHornConfig extends OfflineConfig {
    public String bundleName;
    public boolean preDownload;

    public String getBundleName() {
        return bundleName;
    }

    public boolean isPreDownload() {
        return preDownload;
    }
}
