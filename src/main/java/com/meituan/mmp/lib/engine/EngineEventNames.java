/*
 * Collects the string names of engine events as static constants so that senders and listeners
 * share one spelling. The values come in groups by prefix: "custom_event_" names, "on"-prefixed
 * lifecycle names, and a few unprefixed ones.
 */
package com.meituan.mmp.lib.engine;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

public final class EngineEventNames {
    public static final String appDataChangeEvent = "custom_event_appDataChange";
    public static final String fcpEndEvent = "custom_event_FCP_END";
    public static final String firstScreenEvent = "custom_event_first_screen";
    public static final String h5ErrorMsgEvent = "custom_event_H5_ERROR_MSG";
    public static final String h5FirstInteractiveRenderEvent = "custom_event_H5_FIRST_INTERACTIVE_RENDER";
    public static final String h5FirstRenderEvent = "custom_event_H5_FIRST_RENDER";
    public static final String h5FirstScriptEvent = "custom_event_H5_FIRST_SCRIPT";
    public static final String h5LogMsgEvent = "custom_event_H5_LOG_MSG";
    /**
     * initialDataEvent and the deprecated field below hold the identical string, so code using
     * either name matches the same event.
     */
    public static final String initialDataEvent = "custom_event_initialData";
    @Deprecated
    public static final String initialDataEventDeprecated = "custom_event_initialData";
    /**
     * Unlike most names here, this one has no "custom_event_" prefix, so it must be matched by its
     * full value.
     */
    public static final String jsSyncPageReadyEvent = "js_sync_page_ready";
    public static final String runtimeLaunchEvent = "custom_event_runtimeLaunch";
    public static final String serviceReadyEvent = "custom_event_serviceReady";
    /**
     * Redirect hook that is left unassigned in this class; it is used the same way as in the
     * navigator below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The lifecycle names from here down mix "on"-prefixed and "custom_event_" values, so each one
     * must be used exactly as written.
     */
    public static final String appRouteEvent = "onAppRoute";
    public static final String appLaunchEvent = "custom_event_appLaunch";
    public static final String appEnterForegroundEvent = "onAppEnterForeground";
    public static final String appEnterBackgroundEvent = "onAppEnterBackground";
    public static final String pageStartEvent = "onPageStart";
    public static final String pagePreloadEvent = "onPagePreload";
    public static final String pageReadyEvent = "custom_event_page_ready";
    public static final String pageRecycleEvent = "onPageRecycle";
    public static final String domContentLoadedEvent = "custom_event_DOMContentLoaded";
    public static final String sinkModeHotZoneEvent = "sink_mode_hot_zone";

    static {
        Paladin.record(-8230431270157295261L);
    }
}
