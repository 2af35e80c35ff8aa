// Stand-in for MRN's engine-side MRNEventEmitter (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import com.facebook.react.ReactInstanceManager;
import com.facebook.react.bridge.ReactContext;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;

/**
 * Sends a named event with data to the JS side of an MRN instance.
 */
public class MRNEventEmitter {

    /** Whether the event was handed to JS; false when the instance runs no React context. */
    public static boolean emit(MRNInstance instance, String event, WritableMap data) {
        if (instance == null) {
            return false;
        }
        ReactInstanceManager manager = instance.getReactInstanceManager();
        ReactContext context = manager != null ? manager.getCurrentReactContext() : null;
        if (context == null) {
            return false;
        }
        DeviceEventManagerModule.RCTDeviceEventEmitter emitter = context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class);
        if (emitter == null) {
            return false;
        }
        emitter.emit(event, data);
        return true;
    }
}
