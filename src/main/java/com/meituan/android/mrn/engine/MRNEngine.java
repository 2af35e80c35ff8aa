// Stand-in for MRN's MRNEngine (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import com.facebook.react.ReactInstanceManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One JS engine: the bundle it runs (plus the base and common bundles it loaded), its state, how
 * many pages use it, and its React instance. Released engines tell their release callbacks.
 */
public class MRNEngine {
    private static volatile int recycleTime;

    public MRNBundle bundle;
    public List<MRNBundle> bundles = new ArrayList<>();
    public volatile MRNInstanceState state = MRNInstanceState.READY;
    private int referenceCount;
    private ReactInstanceManager reactInstanceManager;
    private final List<InstanceReleaseCallback> releaseCallbacks = new ArrayList<>();

    /** Told once when the engine is released. */
    public interface InstanceReleaseCallback {
        void onRelease();
    }

    /** How long an unused engine is kept before it is recycled. */
    public static void setRecycleTime(int time) {
        recycleTime = time;
    }

    public static int getRecycleTime() {
        return recycleTime;
    }

    public int getReferenceCount() {
        return referenceCount;
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    public synchronized void addReleaseCallback(InstanceReleaseCallback callback) {
        if (callback != null) {
            releaseCallbacks.add(callback);
        }
    }

    /** Releases the engine: drops it from MRNEngineManager and tells the release callbacks. */
    public void release() {
        List<InstanceReleaseCallback> callbacks;
        synchronized (this) {
            callbacks = new ArrayList<>(releaseCallbacks);
            releaseCallbacks.clear();
            referenceCount = 0;
            state = MRNInstanceState.READY;
        }
        MRNEngineManager.getInstance().remove(this);
        for (InstanceReleaseCallback callback : callbacks) {
            callback.onRelease();
        }
    }

    /** Destroys the engine; it is released first. */
    public void destroy() {
        release();
        reactInstanceManager = null;
    }
}
