package com.dianping.starman.breakpoint;

/**
 * How long a break-point record stays valid (see BreakPointModel.isExpire): NORMAL and SERVICE a
 * month unless the record carries its own expire time, HOURLY an hour, DAILY a day, MONTH a month.
 */
public enum BreakPointCacheType {
    NORMAL,
    SERVICE,
    HOURLY,
    DAILY,
    MONTH
}
