/*
 * Callback interface for scan outcomes: finished, a decoded URI, or cancelled.
 */
package com.meituan.android.scan.qrinterface;

import android.net.Uri;

public interface QrEventListener {
    void onScanFinished();

    void onUriResult(Uri uri);

    void onScanCancelled();
}
