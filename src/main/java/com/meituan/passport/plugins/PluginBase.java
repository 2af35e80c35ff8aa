/*
 * Abstract base for plugins. By default a plugin reports a null name and is not available. The
 * public getName and isAvailable are limited to the library group and can be overridden.
 */
package com.meituan.passport.plugins;

import android.support.annotation.RestrictTo;

import com.meituan.robust.ChangeQuickRedirect;

public abstract class PluginBase {
    public static ChangeQuickRedirect changeQuickRedirect;

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public String getName() {
        return null;
    }

    /**
     * Because these methods are private, they return null for every subclass.
     */
    private String getDescription() {
        return null;
    }

    private String getTag() {
        return null;
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY_GROUP})
    public boolean isAvailable() {
        return false;
    }
}
