package com.meituan.msc.modules.service;

/**
 * Where the JS engine of an app's service layer stands: created, or launched (its JS instance is
 * running).
 */
public enum EngineStatus {
    Initial,
    Launched
}
