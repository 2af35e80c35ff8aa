/*
 * Picks a camera focus mode by preference and writes it into a Camera.Parameters object.
 * applyFocusMode builds an ordered list of wanted modes from its three flags and hands it to
 * findSupportedValue, which returns the first one the device reports as supported, or null.
 * Everything is logged under TAG. Only the parameters object is changed, so the chosen mode
 * reaches the device only once those parameters are applied to the Camera.
 */
package com.meituan.android.edfu.camerainterface.cameraDevice;

import android.hardware.Camera;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.regex.Pattern;

/**
 * 相机配置参数，重要的相机参数的解析和配置。
 */
public final class CameraConfiguration {
    public static final String TAG = "CameraConfiguration";

    public static final int MAX_PREVIEW_PIXELS = 153600;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final float MAX_ZOOM_RATIO = 1.5f;

    public static final double ZOOM_TOLERANCE = 0.15;
    public static final float MIN_EXPOSURE_BIAS = 0.0f;
    public static final int SCALE_STEP_COUNT = 10;
    public static final int FOCUS_AREA_SIZE = 20;

    static {
        Paladin.record(9202125022295754966L);
    }

    public static final Pattern SEMICOLON_PATTERN = Pattern.compile(";");
    public static final int MAX_PREVIEW_SIZE = 400;
    /**
     * Example: with autoFocus true and both other flags false, on a device supporting only auto
     * and macro, the continuous modes are skipped and auto is chosen. When fixed is true the
     * macro/EDOF fallback is skipped, so an unsupported auto mode leaves focus unchanged.
     */
    public static void applyFocusMode(Camera.Parameters parameters, boolean autoFocus,
            boolean disableContinuousFocus, boolean fixed) {
        String focusMode = null;
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (autoFocus) {
            if (fixed || disableContinuousFocus) {
                focusMode = findSupportedValue("focus mode", supportedFocusModes, Camera.Parameters.FOCUS_MODE_AUTO);
            } else {
                focusMode = findSupportedValue("focus mode", supportedFocusModes,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE,
                        Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO,
                        Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }
        // Maybe selected auto-focus but not available, so fall through here:
        if (!fixed && focusMode == null) {
            focusMode = findSupportedValue("focus mode", supportedFocusModes,
                    Camera.Parameters.FOCUS_MODE_MACRO,
                    Camera.Parameters.FOCUS_MODE_EDOF);
        }

        // Null means no candidate matched, so the current focus mode is left as it is.
        if (focusMode != null) {
            // Skips the setter when the mode is already active.
            if (focusMode.equals(parameters.getFocusMode())) {
                Log.i(TAG, "Focus mode already set to " + focusMode);
            } else {
                parameters.setFocusMode(focusMode);
            }
        }
    }

    /**
     * The order of desiredValues sets priority: the first one found in values wins. A null values
     * collection, or no match, gives null.
     */
    private static String findSupportedValue(String valueName, Collection<String> values, String... desiredValues) {
        Log.i(TAG, "Requesting " + valueName + " value from among: " + Arrays.toString(desiredValues));
        Log.i(TAG, "Supported " + valueName + " values: " + values);
        if (values != null) {
            for (String desiredValue : desiredValues) {
                if (values.contains(desiredValue)) {
                    Log.i(TAG, "Can set " + valueName + " to: " + desiredValue);
                    return desiredValue;
                }
            }
        }
        Log.i(TAG, "No supported values match");
        return null;
    }
}
