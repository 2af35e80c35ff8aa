package com.meituan.android.offline.file;

import android.os.Bundle;

/**
 * Receives the result Bundle a PatchReceiver gets back from the patch service.
 */
public interface BundleCallback {
    void onResult(Bundle resultData);
}
