// Stand-in for the zxing capture fork's ScanStatusObserver (com.google.zxing.client.android, not served; not the original): what ArSupportCaptureActivity reports to its observer.
package com.google.zxing.client.android;

/**
 * Told of the scan screen's steps, for tracking.
 */
public interface ScanStatusObserver {
    /** The screen was opened. */
    void scanActivityEnter();

    /** The user left the screen with its back button. */
    void scanActivityUserExit();

    /** Decoding of frames began. */
    void scanParseBegin();

    /** A code was decoded. */
    void scanSuccess();
}
