/*
 * Holds scanner settings as mutable public static fields with built-in defaults: autofocus on, the
 * continuous-focus, exposure, barcode-scene and metering flags set to disable, no front light, no
 * inverted scan, and QR as the only enabled format.
 */
package com.google.zxing.client.android;

import com.google.zxing.client.android.camera.FrontLightMode;

public class Preferences {

  public static boolean autoFocus = true;

  public static boolean disableContinueFocus = true;

  public static boolean invertScan = false;

  public static FrontLightMode frontLightMode = FrontLightMode.OFF;

  public static boolean disableExposure = true;

  public static boolean disableBarcodeSceneMode = true;

  public static boolean disableMetering = true;

  public static boolean decode1DProduct = false;

  public static boolean decode1DIndustrial = false;

  public static boolean decodeQR = true;

  public static boolean decodeDataMatrix = false;

  public static boolean decodeAztec = false;

  public static boolean decodePDF417 = false;
}
