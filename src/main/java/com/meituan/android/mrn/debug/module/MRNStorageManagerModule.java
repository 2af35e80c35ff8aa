/*
 * Exposes to JS, under the name "MRNStorageManagerModule", the absolute path of the MRN bundle
 * storage directory.
 */
package com.meituan.android.mrn.debug.module;

import com.facebook.react.bridge.Promise;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.meituan.android.mrn.engine.MRNStorageManager;
import com.meituan.android.paladin.Paladin;

public class MRNStorageManagerModule extends ReactContextBaseJavaModule {
    public static final String MODULE_NAME = "MRNStorageManagerModule";

    static {
        Paladin.record("5e421439f0aaf6dd467ebaaa3730598e");
    }

    public MRNStorageManagerModule(ReactApplicationContext reactContext) {
        super(reactContext);
    }

    @Override
    public String getName() {
        return MODULE_NAME;
    }

    /**
     * Resolves with the absolute path from MRNStorageManager's storage directory; any exception
     * rejects the promise with that exception.
     */
    @ReactMethod
    public void getBundleDownloadDir(Promise promise) {
        try {
            promise.resolve(MRNStorageManager.getInstance().getStorageDir().getAbsolutePath());
        } catch (Exception e) {
            promise.reject(e);
            e.printStackTrace();
        }
    }
}
