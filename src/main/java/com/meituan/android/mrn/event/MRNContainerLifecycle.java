// Stand-in for MRN's MRNContainerLifecycle (com.meituan.android.mrn.event, not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.event;

/**
 * Lifecycle events an MRN container sends through MRNEventDispatcher.
 */
public enum MRNContainerLifecycle {
    ON_CONTAINER_RESUME,
    ON_CONTAINER_PAUSE,
    ON_CONTAINER_KEY_UP,
    ON_CONTAINER_KEY_DOWN,
    ON_PAGE_LOAD_SUCCESS,
    ON_PAGE_LOAD_FAILED
}
