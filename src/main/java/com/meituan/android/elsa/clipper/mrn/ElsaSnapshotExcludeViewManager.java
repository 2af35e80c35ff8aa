/*
 * Registers a React Native view group under the name ElsaClipperSnapshotExcludeView; its view adds
 * nothing to the base view group and sends no events.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.annotation.SuppressLint;
import android.support.annotation.NonNull;

import com.facebook.react.bridge.ReactContext;
import com.facebook.react.module.annotations.ReactModule;
import com.facebook.react.uimanager.ThemedReactContext;

@ReactModule(name = "ElsaClipperSnapshotExcludeView")
public class ElsaSnapshotExcludeViewManager extends EdfuBaseMRNViewGroupManager<ElsaSnapshotExcludeViewManager.ElsaSnapshotExcludeView> {
    public ElsaSnapshotExcludeViewManager(Class<ElsaSnapshotExcludeView> viewClass) {
        super(viewClass);
    }

    @Override
    public String[] getCallbackFunctions() {
        // An empty array means this manager declares no callback events to JS.
        return new String[0];
    }

    @NonNull
    @Override
    public ElsaSnapshotExcludeView createViewInstance(@NonNull ThemedReactContext reactContext) {
        // Each call returns a fresh view built from the themed context.
        return new ElsaSnapshotExcludeView(reactContext);
    }

    @SuppressLint("ViewConstructor")
    static class ElsaSnapshotExcludeView extends EdfuBaseMRNViewGroup {
        public ElsaSnapshotExcludeView(ReactContext context) {
            super(context);
        }
    }
}
