package com.sankuai.waimai.mach.model.data;

/**
 * The start of one render, as recorded by MonitorManager.RECORD_START.
 */
public class RecordStartData {

    public final long startTime;

    public RecordStartData(long startTime) {
        this.startTime = startTime;
    }
}
