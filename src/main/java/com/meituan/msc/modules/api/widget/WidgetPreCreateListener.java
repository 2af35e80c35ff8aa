package com.meituan.msc.modules.api.widget;

/**
 * Told before a container creates its widget.
 */
public interface WidgetPreCreateListener {
}
