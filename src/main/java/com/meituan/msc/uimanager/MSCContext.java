package com.meituan.msc.uimanager;

import android.content.Context;

import com.meituan.msc.jse.bridge.IRuntimeDelegate;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.ReactContext;

/**
 * A context for views rendered inside another component (a list item, for example): it wraps the
 * Android context of that place and shares the runtime, UI manager and queues of the page's
 * {@link ReactContext} it is made from. {@link #delegate} is the component it renders for.
 */
public class MSCContext extends ReactContext {

    public final Object delegate;
    /** The page's context whose lifecycle and UI manager this one follows. */
    public final ReactContext mpLifecycleState;
    public final ReactApplicationContext reactApplicationContext;
    public final IRuntimeDelegate runtime;

    public MSCContext(Context base, Object delegate, ReactContext reactContext) {
        super(base);
        this.delegate = delegate;
        this.mpLifecycleState = reactContext;
        this.reactApplicationContext = findApplicationContext(reactContext);
        if (reactContext != null) {
            this.runtimeDelegate = reactContext.getRuntimeDelegate();
            this.uiImplementation = reactContext.getUIImplementation();
            this.uiManagerModule = reactContext.getUIManagerModule();
            this.blinkNodeManager = reactContext.getBlinkNodeManager();
        }
        this.runtime = this.runtimeDelegate;
    }

    private static ReactApplicationContext findApplicationContext(ReactContext reactContext) {
        if (reactContext instanceof ReactApplicationContext) {
            return (ReactApplicationContext) reactContext;
        }
        if (reactContext instanceof MSCContext) {
            return ((MSCContext) reactContext).reactApplicationContext;
        }
        return null;
    }
}
