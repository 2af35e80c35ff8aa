// Stand-in for MRN's MRNExceptionsManagerModule (com.meituan.android.mrn.module, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.module;

import com.facebook.react.bridge.BaseJavaModule;
import com.facebook.react.bridge.ReadableArray;
import com.meituan.android.mrn.engine.JSCallExceptionHandler;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Native module that receives JS exceptions and passes each to the registered handlers.
 */
public class MRNExceptionsManagerModule extends BaseJavaModule {
    private final List<JSCallExceptionHandler> handlers = new CopyOnWriteArrayList<>();

    @Override
    public String getName() {
        return "ExceptionsManager";
    }

    public void addJSCallExceptionHandler(JSCallExceptionHandler handler) {
        if (handler != null && !handlers.contains(handler)) {
            handlers.add(handler);
        }
    }

    public void removeJSCallExceptionHandler(JSCallExceptionHandler handler) {
        handlers.remove(handler);
    }

    /** Called for a JS exception: every handler is told. */
    public void reportException(String title, ReadableArray stacks) {
        for (JSCallExceptionHandler handler : handlers) {
            handler.handleException(title, stacks);
        }
    }
}
