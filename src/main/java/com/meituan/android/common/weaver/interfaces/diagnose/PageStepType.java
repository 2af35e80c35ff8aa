package com.meituan.android.common.weaver.interfaces.diagnose;

/**
 * Kind of a page step record, as in the trace event format.
 */
public enum PageStepType {
    DURATION_BEGIN,
    DURATION_END,
    INSTANT,
    COMPLETE
}
