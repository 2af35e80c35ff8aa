package com.dianping.shield.component.shielder.monitor;

/** Events Shielder passes on to the current page's monitors, with the payload each one carries. */
public enum ShieldMonitorEvent {
    /** payload: the ViewGroup whose tree changed */
    ON_VIEW_CHANGE,
    /** payload: a MonitorMotionEvent */
    ON_MOTION_EVENT,
    /** payload: the scrolled distance as Integer */
    ON_SCROLL
}
