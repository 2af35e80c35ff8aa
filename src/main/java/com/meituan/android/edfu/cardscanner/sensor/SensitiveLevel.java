package com.meituan.android.edfu.cardscanner.sensor;

/**
 * How readily the motion sensor treats the phone as moving.
 */
public enum SensitiveLevel {
    LOW,
    MIDDLE,
    HIGH
}
