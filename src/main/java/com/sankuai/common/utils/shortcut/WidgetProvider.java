package com.sankuai.common.utils.shortcut;

import android.content.Context;
import android.widget.RemoteViews;

/**
 * A home-screen widget a business registers under an id in the ServiceLoader: the
 * AppWidgetProvider class that hosts it and the views it shows.
 */
public interface WidgetProvider {

    /**
     * The AppWidgetProvider class of the widget.
     */
    Class<?> getProviderClass();

    /**
     * The views the widget shows for the label and the business's own view data.
     */
    RemoteViews createRemoteViews(Context context, String label, String remoteViewsInfo);
}
