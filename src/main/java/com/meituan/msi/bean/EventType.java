package com.meituan.msi.bean;

/**
 * Kind of an event sent to the front end: a common event for the whole container, or a view
 * event for one native view (its uiData names the view).
 */
public enum EventType {
    COMMON_EVENT,
    VIEW_EVENT
}
