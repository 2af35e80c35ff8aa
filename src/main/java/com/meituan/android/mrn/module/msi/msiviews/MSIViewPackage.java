/*
 * Registers one MSIViewManager for each name in MSIViewHelper.getViewNames(), each built with the
 * React application context, and adds no native modules. When the name set is empty, the list of
 * managers is empty and a debug log line is written.
 */
package com.meituan.android.mrn.module.msi.msiviews;

import android.support.annotation.NonNull;

import com.facebook.common.logging.FLog;
import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public final class MSIViewPackage implements ReactPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3372969648806760294L);
    }

    @NonNull
    @Override
    public final List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactApplicationContext) {
        // Always an empty list, since this package adds view managers only.
        ArrayList moduleList = new ArrayList<>();
        return moduleList;
    }

    @NonNull
    @Override
    public final List<ViewManager> createViewManagers(
            @NonNull ReactApplicationContext reactApplicationContext) {
        // The set's iteration order decides the order of the returned managers.
        Set<String> msiViewNames = MSIViewHelper.getViewNames();
        List<ViewManager> msiViewManagers = new ArrayList<>();
        for (String viewName : msiViewNames) {
            msiViewManagers.add(new MSIViewManager(viewName, reactApplicationContext));
        }
        // An empty result is still returned as normal; the log line only records it.
        if (msiViewManagers.isEmpty()) {
            FLog.d("[MRNMSIPackage@createViewManagers]", "msiViewManagers empty");
        }
        return msiViewManagers;
    }

}
