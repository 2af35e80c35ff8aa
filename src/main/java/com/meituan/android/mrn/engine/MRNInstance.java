package com.meituan.android.mrn.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * A loaded MRN bundle instance. Listeners added while it is in use are told when it is released;
 * destroy drops them with the instance.
 */
public class MRNInstance {
    public volatile MRNInstanceState state = MRNInstanceState.READY;
    public MRNBundle bundle;

    private final List<ReleaseListener> releaseListeners = new ArrayList<>();

    public interface ReleaseListener {
        void onRelease();
    }

    public synchronized void addReleaseListener(ReleaseListener listener) {
        if (listener != null) {
            releaseListeners.add(listener);
        }
    }

    public synchronized void destroy() {
        releaseListeners.clear();
        state = MRNInstanceState.READY;
    }
}
