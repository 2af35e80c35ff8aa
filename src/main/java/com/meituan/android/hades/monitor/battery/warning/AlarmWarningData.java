package com.meituan.android.hades.monitor.battery.warning;

// Row data of an "alarm_freq" warning: the set times seen in the window, how many, and the process.
public class AlarmWarningData {
    public String setRecords;
    public int frequentCount;
    public int pid;

    public AlarmWarningData(String setRecords, int frequentCount, int pid) {
        this.setRecords = setRecords;
        this.frequentCount = frequentCount;
        this.pid = pid;
    }
}
