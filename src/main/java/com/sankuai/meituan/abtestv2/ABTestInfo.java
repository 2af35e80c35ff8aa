package com.sankuai.meituan.abtestv2;

/**
 * One experiment assignment: its test name, chosen group, version and source.
 */
public interface ABTestInfo {
    String getTestName();

    String getGroupName();

    String getVersion();

    String getSource();

    /** Device identity the strategies are fetched for. */
    String getUuid();

    /** App version the strategies are fetched for. */
    String getAppVersion();
}
