// Stand-in for MRN's MRNMonitor (com.meituan.android.mrn.monitor, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.monitor;

import android.util.Log;

import com.meituan.android.mrn.utils.FsRenderTimeBean;

/**
 * Page-load monitor of one MRN page; holds its first-screen measurement.
 */
public class MRNMonitor {
    public final FsRenderTimeBean fsRenderTimeBean = new FsRenderTimeBean();

    /** Logs a monitor message under the tag. */
    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
