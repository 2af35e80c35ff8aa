// Stand-in for MRN's BundleListener (com.meituan.android.mrn.event.listeners, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.event.listeners;

import android.content.Context;

import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.router.MRNUrl;

import com.meituan.android.mrn.utils.event.EventSource;

/**
 * Told about bundle events of MRN pages; so far the fetch of a page's bundle.
 */
public interface BundleListener extends EventSource {

    void onBundleDidFetch(BundleDidFetchEvent event);

    /** A page's bundle was fetched: the page's context and the bundle's name. */
    class BundleDidFetchEvent {
        public final Context context;
        public final String bundleName;
        /** Whether the fetch was skipped (no bundle was fetched for the page). */
        public boolean skipped;
        /** The bundle fetched. */
        public MRNBundle bundle;
        /** The page address the bundle was fetched for. */
        public MRNUrl request;

        public BundleDidFetchEvent(Context context, String bundleName) {
            this.context = context;
            this.bundleName = bundleName;
        }

        public Context getContext() {
            return context;
        }

        public String getBundleName() {
            return bundleName;
        }
    }
}
