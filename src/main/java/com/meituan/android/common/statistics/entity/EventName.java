package com.meituan.android.common.statistics.entity;

/**
 * Kind of a statistics event.
 */
public enum EventName {
    /** page shown */
    PAGE_VIEW,
    /** page left */
    PAGE_DISAPPEAR,
    /** element shown */
    MODEL_VIEW,
    /** element clicked */
    CLICK,
    /** element edited */
    MODEL_EDIT,
    /** order placed */
    ORDER,
    /** payment made */
    PAY,
    /** system check */
    SYSTEM_CHECK,
    /** custom event */
    MGE,
    /** page view of the older page-tracking form */
    MPT
}
