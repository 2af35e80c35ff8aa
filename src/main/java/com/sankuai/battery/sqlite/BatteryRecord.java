/*
 * Holds one row of the battery table: a process name, a business name, a date and three background
 * timing counters. Fields are public and are read or written directly, and only the three timing
 * setters are public.
 */
package com.sankuai.battery.sqlite;

/**
 * 一条数据记录
 */
public final class BatteryRecord {
/**
 * The helper's query methods do not fill this, so it stays null on the records they return.
 */
public String date;
public String processName;
public String businessName;

/**
 * 后台长时间活动耗时
 */
public long bgLongActivityProcessTime;

/**
 * 后台休眠
 */
public long bgSleepProcessTime;

/**
 * 后台冻结
 */
public long bgFreezeProcessTime;

private void setProcessName(String processName) {
    this.processName = processName;
}

private void setBusinessName(String businessName) {
    this.businessName = businessName;
}

private String getBusinessName() {
    return businessName;
}

private String getProcessName() {
    return processName;
}

public final void setBgFreezeProcessTime(long bgFreezeProcessTime) {
    this.bgFreezeProcessTime = bgFreezeProcessTime;
}

private long getBgFreezeProcessTime() {
    return bgFreezeProcessTime;
}

public final void setBgLongActivityProcessTime(long bgLongActivityProcessTime) {
    this.bgLongActivityProcessTime = bgLongActivityProcessTime;
}

private long getBgLongActivityProcessTime() {
    return bgLongActivityProcessTime;
}

public final void setBgSleepProcessTime(long bgSleepProcessTime) {
    this.bgSleepProcessTime = bgSleepProcessTime;
}

private long getBgSleepProcessTime() {
    return bgSleepProcessTime;
}

}
