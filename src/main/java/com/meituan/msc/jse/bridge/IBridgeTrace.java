package com.meituan.msc.jse.bridge;

/**
 * Records named timestamps along the bridge's work and hands them back as one JSON string.
 */
public interface IBridgeTrace {

    void instant(String sectionName);

    String getAllTimeStampsJsonString();
}
