package com.meituan.msc.uimanager.events;

import com.meituan.msc.jse.bridge.LifecycleEventListener;
import com.meituan.msc.jse.bridge.ReactApplicationContext;
import com.meituan.msc.jse.bridge.UiThreadUtil;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Sends view events to the page through its emitter. Listeners see every event first; the event
 * is then sent and disposed on the UI thread. Nothing is sent after the host is destroyed.
 */
public class BaseEventDispatcher implements LifecycleEventListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final ReactApplicationContext reactContext;
    public final RCTEventEmitter eventEmitter;
    private final CopyOnWriteArrayList<EventDispatcherListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean destroyed;

    public BaseEventDispatcher(ReactApplicationContext reactContext, RCTEventEmitter eventEmitter) {
        this.reactContext = reactContext;
        this.eventEmitter = eventEmitter;
        if (reactContext != null) {
            reactContext.addLifecycleEventListener(this);
        }
    }

    public void addListener(EventDispatcherListener listener) {
        listeners.add(listener);
    }

    public void removeListener(EventDispatcherListener listener) {
        listeners.remove(listener);
    }

    public void dispatchEvent(final Event event) {
        for (EventDispatcherListener listener : listeners) {
            listener.onEventDispatch(event);
        }
        UiThreadUtil.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (!destroyed && eventEmitter != null) {
                    event.dispatch(eventEmitter);
                }
                event.dispose();
            }
        });
    }

    @Override
    public void onHostResume() {
    }

    @Override
    public void onHostPause() {
    }

    @Override
    public void onHostDestroy() {
        destroyed = true;
        listeners.clear();
    }
}
