package com.meituan.msc.modules.container;

/**
 * One route event of a container sent to the app's service layer: how the page was opened
 * ("appLaunch", "navigateTo", "widgetLaunch", ...) and the path of the page.
 */
public class AppRouteEventInfo {
    public String openType;
    public String pagePath;

    public AppRouteEventInfo(String openType, String pagePath) {
        this.openType = openType;
        this.pagePath = pagePath;
    }
}
