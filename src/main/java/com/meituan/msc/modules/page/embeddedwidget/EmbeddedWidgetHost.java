/*
 * Holds an AppRuntime as its widget view, lets it be switched active or inactive, and reports
 * whether it is attached and ready.
 */
package com.meituan.msc.modules.page.embeddedwidget;

import com.meituan.msc.lib.interfaces.AppRuntime;

public interface EmbeddedWidgetHost {
    void setWidgetView(AppRuntime widgetView);
    AppRuntime getWidgetView();
    void setActive(boolean isActive);
    boolean isAttached();
    boolean isReady();
}
