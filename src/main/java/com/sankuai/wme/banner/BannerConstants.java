/*
 * String constants: an app id and the event names for showing the banner module and clicking a
 * banner.
 */
package com.sankuai.wme.banner;

public interface BannerConstants {

    String APP_ID = "YOUR_APP_ID";

    String EVENT_SHOW_MODULE = "module_banner_show";


    String EVENT_CLICK_POI_BANNER = "click_poi_banner";
}
