/*
 * Holds one process-wide CIPStorageCenter, opened under the KL_BIZ_PAY_SDK_CHANNEL channel, and
 * exposes string reads and writes on it. Callers get the object through getInstance and must call
 * init with the Application before storage works. Until then, writes report false and reads return
 * null. The storage center is a static field, so every StorageManager2 object shares it.
 */
package com.meituan.android.bizpaysdk.utils;

import android.app.Application;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.concurrent.atomic.AtomicBoolean;

public final class StorageManager2 {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1611414702437250302L);
    }

    /**
     * Static, and set in this class only by init; it stays null until the first init call.
     */
    public static CIPStorageCenter storageCenter;
    public final static String channelKey = "KL_BIZ_PAY_SDK_CHANNEL";
    public final static String storageName = "CIPStorage";

    /**
     * create builds a new StorageManager2 unless PatchProxy dispatches the call to a patch.
     */
    public static LazyValue<StorageManager2> instanceHolder = new LazyValue<StorageManager2>() {
        @Override
        public StorageManager2 create() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9902affc25426a1111a113ad0bad2e29", 4611686018427387904L)) {
                return (StorageManager2) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9902affc25426a1111a113ad0bad2e29");
            }
            return new StorageManager2();
        }
    };

    public static StorageManager2 getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a43d888ad601c76d09b9cd20eb2c516e", 4611686018427387904L)) {
            return (StorageManager2) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a43d888ad601c76d09b9cd20eb2c516e");
        }
        return instanceHolder.getValue();
    }

    /**
     * Makes init run its body once per object, so later calls return at once even when a different
     * Application is passed.
     */
    public AtomicBoolean initialized = new AtomicBoolean(false);

    public final void init(Application application) {
        if (PatchProxy.isSupport(new Object[]{application}, this, changeQuickRedirect, false, "5d5caefe511ca52e1c1c7ce1e9f7f47b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{application}, this, changeQuickRedirect, false, "5d5caefe511ca52e1c1c7ce1e9f7f47b");
            return;
        }
        if (initialized.get()) {
            return;
        }
        initialized.set(true);
        // The null check keeps an existing static storage center, so a second StorageManager2
        // object does not open another one.
        if (storageCenter == null) {
            storageCenter = CIPStorageCenter.instance(application, channelKey);
        }
    }

    public final boolean putString(String key, String value) {
        if (PatchProxy.isSupport(new Object[]{key, value}, this, changeQuickRedirect, false, "13826aa8498bd805c0a6b96748244d7b", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{key, value}, this, changeQuickRedirect, false, "13826aa8498bd805c0a6b96748244d7b");
        }
        // Returns false without writing when init has not run; otherwise it returns what setString
        // reports.
        return storageCenter != null && storageCenter.setString(key, value);
    }

    public final String getString(String key, String defaultVal) {
        if (storageCenter != null) {
            return storageCenter.getString(key, defaultVal);
        }
        // Before init this returns null rather than defaultVal, so callers must handle null.
        return null;
    }

}
