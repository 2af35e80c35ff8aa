package com.meituan.android.common.statistics.entity;

/**
 * How soon an event should go out; URGENT ones skip the batch.
 */
public enum EventLevel {
    NORMAL,
    URGENT
}
