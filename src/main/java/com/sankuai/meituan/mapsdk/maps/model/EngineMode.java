package com.sankuai.meituan.mapsdk.maps.model;

/**
 * 地图引擎的使用方式：DEFAULT 每个地图自建引擎，REUSE 复用已有引擎。
 */
public enum EngineMode {
    DEFAULT,
    REUSE
}
