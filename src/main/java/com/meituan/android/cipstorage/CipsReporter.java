/*
 * Declares the callbacks the storage module uses to report metric values and events, along with
 * the shared event names and the info-map keys those reports carry; implementations decide where
 * the data goes.
 */
package com.meituan.android.cipstorage;

import java.util.Map;

public interface CipsReporter {

    String CIPS_CLEAN_EVENT = "cips.clean";

    void reportValue(String event, String key, double value, Map<String, Object> info, boolean isM2, String channel, String window);

    void reportEvent(String event, String eventInfo, long ts, Map<String, Object> info);

    void reportEventOptional(String event, String eventInfo, long ts, Map<String, Object> info, boolean isOptional);

    // CIPS文件结构上报相关常量
    String CIPS_FILE_STRUCTURE_EVENT = "cips.filestructure";

    /**
     * DynamicLayoutCleanTask passes the literal "m2" as its channel when reporting, which matches
     * this constant.
     */
    String M2_CHANNEL = "m2";

    // 通用常量
    String CATEGORY = "category";
    String SIZE = "size";
    String PATH = "path";
    String ZOMBIE = "zombie";
    String CACHE = "cache";
    String ERR_INFO = "err_info";
    String SELF_CLEAN = "selfClean";
    String ORIGINAL_LOG = "originallog";
    String CHANNEL = "channel";
    String WINDOW = "window";
    String ADJUSTED = "adjusted";
    String BUSINESS_CLEAN_EXEC = "businessCleanExec";

    void reportEventFull(String prefix, String persistKey, long value, Map<String, Object> sampleInfo, boolean flushNow, String channel, String tag);
}
