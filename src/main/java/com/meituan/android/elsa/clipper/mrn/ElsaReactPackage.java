/*
 * Supplies React Native with this library's native pieces: one native module, EdfuVideoToolModule,
 * built on the application context, and six view managers. Each view manager is constructed with
 * the view class it handles: record, edit, empty, album, snapshot and snapshot-exclude views.
 * React Native calls the two factory methods to build these lists, so a view manager left out of
 * this package is not created by it.
 */
package com.meituan.android.elsa.clipper.mrn;

import android.support.annotation.NonNull;

import com.facebook.react.ReactPackage;
import com.facebook.react.bridge.NativeModule;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.uimanager.ViewManager;
import com.meituan.android.paladin.Paladin;

import java.util.ArrayList;
import java.util.List;

public final class ElsaReactPackage implements ReactPackage {

    static {
        Paladin.record(-7128712694612251999L);
    }

    @NonNull
    @Override
    public List<NativeModule> createNativeModules(@NonNull ReactApplicationContext reactContext) {
        List<NativeModule> modules = new ArrayList<>();
        modules.add(new EdfuVideoToolModule(reactContext));
        return modules;
    }

    @NonNull
    @Override
    public List<ViewManager> createViewManagers(@NonNull ReactApplicationContext reactContext) {
        List<ViewManager> managers = new ArrayList<>();
        managers.add(new RecordViewManager(MRNElsaRecordView.class));
        managers.add(new EditViewManager(MRNElsaEditView.class));
        managers.add(new EmptyViewManager(MRNElsaEmptyView.class));
        managers.add(new ElsaAlbumViewManager(ElsaAlbumViewManager.MRNElsaAlbumView.class));
        managers.add(new ElsaSnapshotViewManager(ElsaSnapshotViewManager.ElsaSnapshotView.class));
        managers.add(new ElsaSnapshotExcludeViewManager(ElsaSnapshotExcludeViewManager.ElsaSnapshotExcludeView.class));
        return managers;
    }
}
