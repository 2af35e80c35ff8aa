/*
 * Abstract LaunchConfig base whose getWhiteList returns null unless a subclass overrides it, so
 * callers must handle a null list; it also adds an abstract initialize(Application) hook.
 */
package com.sankuai.wme.launcher.config;

import android.app.Application;

import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

public abstract class BaseLaunchConfig implements LaunchConfig {

    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public List<String> getWhiteList() {
        return null;
    }

    public abstract void initialize(Application application);
}
