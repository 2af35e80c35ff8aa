package com.meituan.msc.mmpviews.image;

import android.util.Log;

/**
 * The mode attribute of the image component: how the image is scaled or cropped into its frame.
 * Names are those of the attribute with the spaces taken out ("top left" is topleft).
 */
public enum MPImageMode {
    scaleToFill,
    aspectFit,
    aspectFill,
    widthFix,
    heightFix,
    top,
    bottom,
    center,
    left,
    right,
    topleft,
    topright,
    bottomleft,
    bottomright;

    private static final String TAG = "MPImageMode";

    /**
     * The mode named value, or null for a name that is no mode; assetInfo (the app and page the
     * image belongs to) goes into the log line of an unknown name.
     */
    public static MPImageMode valueOfWithAsset(String value, String assetInfo) {
        for (MPImageMode mode : values()) {
            if (mode.name().equals(value)) {
                return mode;
            }
        }
        Log.w(TAG, "unknown image mode " + value + " in " + assetInfo);
        return null;
    }
}
