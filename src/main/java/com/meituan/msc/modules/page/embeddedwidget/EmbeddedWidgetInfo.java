/*
 * Identifies an embedded view by its view name, view id, page id and app id.
 */
package com.meituan.msc.modules.page.embeddedwidget;

public interface EmbeddedWidgetInfo {
    String getViewName();

    String getViewId();

    int getPageId();

    String getAppId();
}
