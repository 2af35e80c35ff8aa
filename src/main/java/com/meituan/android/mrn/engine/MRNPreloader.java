// Stand-in for MRN's MRNPreloader (com.meituan.android.mrn.engine, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.engine;

import com.meituan.android.mrn.config.MRNErrorType;

/**
 * Loads an MRN bundle ahead of the page that needs it.
 */
public class MRNPreloader {

    /** Told once whether the preload worked. */
    public interface PreLoadListener {
        void onPreLoadSuccess();

        void onPreLoadError(MRNErrorType errorType);
    }
}
