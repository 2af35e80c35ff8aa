// Stand-in for MRN's MRNDelegate (com.meituan.android.mrn.container, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.container;

import android.content.Intent;
import android.view.KeyEvent;

import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNInstance;
import com.meituan.android.mrn.monitor.MRNMonitorDelegate;

/**
 * Drives one MRN page for its host (activity or fragment): its instance, its bundle, its load
 * monitor, and the intents and keys the host passes on. Without a running engine there is no
 * instance and the host's events are not consumed.
 */
public class MRNDelegate extends MRNContainerDelegate {
    public final MRNMonitorDelegate monitorDelegate = new MRNMonitorDelegate();

    public MRNInstance getMRNInstance() {
        return mInstance;
    }

    /** The bundle the page runs, or null before it is loaded. */
    public MRNBundle getBundle() {
        return mInstance != null ? mInstance.bundle : null;
    }

    /** Whether the page took the new intent. */
    public boolean onNewIntent(Intent intent) {
        return false;
    }

    /** Whether the page consumed the key. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return false;
    }
}
