package com.sankuai.meituan.abtestv2.mode;

import java.util.Map;

/**
 * One experiment strategy as served (tasks of ABTestServerData) and cached per testKey.
 */
public class ABTestStrategyBean {
    public String testKey;
    public String strategyKey;
    public String strategyInfo;
    public String flowKey;
    public String layerKey;
    public String layerId;
    /** Comma-separated test keys linked to this one. */
    public String linkId;
    public Map<String, Object> params;
    /** false keeps the cached entry when a new local cache is loaded. */
    public boolean canUpdateCache;
    public String identification;
    public String uploadContent;
    public boolean uploadByManual;

    /** Whether exposure of this strategy is reported by the caller on each read. */
    public boolean isUploadByManual() {
        return uploadByManual;
    }
}
