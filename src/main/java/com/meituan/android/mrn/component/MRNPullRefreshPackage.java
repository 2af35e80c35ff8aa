/*
 * Exposes only the pull-to-refresh view manager to React Native, as a one-element immutable list,
 * and supplies no native modules.
 */
package com.meituan.android.mrn.component;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.mrn.component.pullrefresh.PullRefreshManager;
import com.meituan.android.paladin.Paladin;

import java.util.Collections;
import java.util.List;

public final class MRNPullRefreshPackage implements ReactPackage {
    static {
        Paladin.record(8674008123896316295L);
    }

    @Override
    public List<ViewManager> createViewManagers(ReactApplicationContext reactApplicationContext) {
        return Collections.<ViewManager>singletonList(new PullRefreshManager());
    }

    @Override
    public List<NativeModule> createNativeModules(ReactApplicationContext reactApplicationContext) {
        // Returns null rather than an empty list for the native modules.
        return null;
    }
}
