/*
 * Supplies fixed app identity values to the common ConfigProvider: a constant channel and app
 * type, an app name that depends only on whether a context was given, and the Application taken
 * from the stored context.
 */
package com.meituan.banma.matrix.config;

import android.app.Application;
import android.content.Context;

import com.meituan.android.paladin.Paladin;
import com.meituan.banma.base.common.ConfigProvider;
import com.meituan.robust.ChangeQuickRedirect;

public final class AppConfig2 implements ConfigProvider {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Context context;

    static {
        Paladin.record(2887653221182699803L);
    }

    public AppConfig2(Context context2) {
        this.context = context2;
    }

    @Override
    public final Application getApplication() {
        // This needs a non-null context, unlike getAppName, which returns an empty string when
        // context is null.
        return (Application) this.context.getApplicationContext();
    }

    @Override
    public final String getAppName() {
        return this.context != null ? "aiot" : "";
    }

    @Override
    public final String getChannelId() {
        return "banma";
    }

    @Override
    public final int getAppType() {
        return 3;
    }
}
