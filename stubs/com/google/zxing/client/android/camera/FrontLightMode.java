// Stand-in for the ZXing Barcode Scanner client's FrontLightMode (com.google.zxing.client.android.camera, not served; not the original).
package com.google.zxing.client.android.camera;

/**
 * When the front light is used while scanning: always, by ambient light, or never.
 */
public enum FrontLightMode {
    ON,
    AUTO,
    OFF
}
