// Stand-in for the ZXing Barcode Scanner client's CameraManager (com.google.zxing.client.android.camera, not served; not the original): only the type, as CaptureActivityProvider names it.
package com.google.zxing.client.android.camera;

/**
 * Owns the camera while a scan screen is open. No caller in this build uses a member of it.
 */
public final class CameraManager {
}
