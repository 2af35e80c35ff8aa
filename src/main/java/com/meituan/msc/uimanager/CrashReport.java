package com.meituan.msc.uimanager;

/**
 * What went wrong while one update of the shadow nodes was applied; handed to each node's
 * onAfterUpdate once its props are set.
 */
public class CrashReport {
}
