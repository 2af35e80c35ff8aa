package com.meituan.android.common.performance;

/**
 * Made by the deprecated MTPerformance.buildCustom(); no caller in the app uses it further.
 */
public class CustomManager {
}
