/*
 * Supplies the Application and the app name, type and channel id that CommonInit.applyProvider
 * copies into AppInfo2 and CommonInit.
 */
package com.meituan.banma.base.common;

import android.app.Application;

public interface ConfigProvider {
    Application getApplication();

    String getAppName();

    int getAppType();

    String getChannelId();
}
