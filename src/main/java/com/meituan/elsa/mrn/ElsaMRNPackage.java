/*
 * Registers the bridge with React Native: each createNativeModules call builds a fresh
 * ElsaMRNBridge for the given context, and createViewManagers supplies ElsaViewManager. The
 * package holds no state of its own.
 */
package com.meituan.elsa.mrn;

import android.support.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;
import com.meituan.elsa.mrn.view.ElsaViewManager;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class ElsaMRNPackage implements ReactPackage {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-3788500024868585849L);
    }

    @Override
    @NonNull
    public final List<NativeModule> createNativeModules(@NonNull final ReactApplicationContext reactContext) {
        // A new list and a new bridge are created on every call; the bridge stores the application
        // context taken from reactContext.
        final List<NativeModule> nativeModules = new ArrayList<>();
        nativeModules.add(new ElsaMRNBridge(reactContext));
        return nativeModules;
    }

    @Override
    @NonNull
    public final List<ViewManager> createViewManagers(@NonNull final ReactApplicationContext reactContext) {
        // Arrays.asList returns a fixed-size list holding one manager, so callers cannot add to
        // it.
        return Arrays.asList(new ViewManager[]{new ElsaViewManager()});
    }
}
