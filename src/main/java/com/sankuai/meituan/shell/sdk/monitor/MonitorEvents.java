/*
 * String keys for speed marks; ON_CREATE, ON_START, ON_RESUME, POST_RESUME and PAGE_INTERACTIVE
 * hold the text ActivityMonitorObserver passes to withKey.
 */
package com.sankuai.meituan.shell.sdk.monitor;

public interface MonitorEvents {
    public static final String APPLICATION_CREATE_END = "application_on_create_end";
    public static final String APPLICATION_CREATE_START = "application_on_create_start";
    public static final String ON_CREATE = "onCreate";
    public static final String ON_RESUME = "onResume";
    public static final String ON_START = "onStart";
    public static final String PAGE_INTERACTIVE = "page_interactive";
    public static final String POST_RESUME = "postResume";
}
