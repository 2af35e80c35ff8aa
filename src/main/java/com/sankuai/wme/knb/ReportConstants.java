/*
 * Names for report modules and the event types reported under them; each group of type constants
 * follows the module it belongs to.
 */
package com.sankuai.wme.knb;

public final class ReportConstants {

    public static final String MODULE_BUSINESS_WEB = "modules_business_web";

    public static final String MODULE_WEBVIEW_KNB = "modules_webview_knb";
    public static final String TYPE_PAGE_FINISHED_SUCCESS = "type_web_page_finished_success";
    public static final String TYPE_LOAD_ERROR = "type_web_load_error";
    public static final String TYPE_SSL_ERROR = "type_web_ssl_error";

    /**
     * Location reporting, with its two outcome types and a separate module name for the map
     * location picker bridge.
     */
    public static final String MODULE_WEBVIEW_LOCATION = "modules_webview_location";
    public static final String TYPE_LOCATION_SUCCESS = "TYPE_LOCATION_SUCCESS";
    public static final String TYPE_LOCATION_FAILED = "TYPE_LOCATION_FAILED";
    public static final String PICK_MAP_LOCATION_MODULE = "knb_bridge_pick_map_location";
}
