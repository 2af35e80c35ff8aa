package com.meituan.android.hades.monitor.battery.warning;

// Row data of a Huawei container warning: which container, how many launches were counted, and the process.
public class HwContainerWarningData {
    public String containerNum;
    public int count;
    public int pid;

    public HwContainerWarningData(String containerNum, int count, int pid) {
        this.containerNum = containerNum;
        this.count = count;
        this.pid = pid;
    }
}
