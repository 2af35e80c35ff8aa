package com.meituan.android.mrn.engine;

import com.facebook.react.ReactInstanceManager;
import com.meituan.android.mrn.monitor.MRNMonitor;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded MRN bundle instance. Listeners added while it is in use are told when it is released;
 * destroy drops them with the instance.
 */
public class MRNInstance {
    public volatile MRNInstanceState state = MRNInstanceState.READY;
    public MRNBundle bundle;
    /** Name of the bundle this instance is for; known before the bundle itself is loaded. */
    public String bundleName;
    /** Name of the main component the instance runs; null until a container sets it. */
    public String componentName;

    private final List<ReleaseListener> releaseListeners = new ArrayList<>();
    private final MRNMonitor fsRenderMonitor = new MRNMonitor();
    /** The React instance running the bundle; null while no JS engine runs it. */
    public ReactInstanceManager reactInstanceManager;

    public interface ReleaseListener {
        void onRelease();
    }

    public synchronized void addReleaseListener(ReleaseListener listener) {
        if (listener != null) {
            releaseListeners.add(listener);
        }
    }

    public ReactInstanceManager getReactInstanceManager() {
        return reactInstanceManager;
    }

    /** The first-screen render monitor of the page this instance runs. */
    public MRNMonitor getFsRenderMonitor() {
        return fsRenderMonitor;
    }

    public synchronized void destroy() {
        releaseListeners.clear();
        state = MRNInstanceState.READY;
    }
}
