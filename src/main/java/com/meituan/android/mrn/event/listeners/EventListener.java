// Stand-in for MRN's EventListener (com.meituan.android.mrn.event.listeners, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.event.listeners;

import com.meituan.android.mrn.event.EventParams;
import com.meituan.android.mrn.event.MRNContainerLifecycle;

/**
 * Receives the container lifecycle events MRNEventDispatcher sends.
 */
public interface EventListener {
    void onEvent(MRNContainerLifecycle event, EventParams params);
}
