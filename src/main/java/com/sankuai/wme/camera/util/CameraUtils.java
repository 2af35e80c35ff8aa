package com.sankuai.wme.camera.util;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Build;
import android.support.annotation.Nullable;

import com.sankuai.wme.camera.config.CameraConfigManager;
import com.sankuai.wme.camera.config.size.AspectRatio2;
import com.sankuai.wme.camera.config.size.CameraSize;
import com.sankuai.wme.camera.enums.MediaQuality;

import java.util.List;

/**
 * Size choice for the camera, as SizeCalculatorImpl asks for it. Written for the build with the
 * two functions that compiling callers use; the selection rules below are a plain reading of the
 * callers' names and comments (guess), not the original code.
 */
public final class CameraUtils {

    private static final double RATIO_TOLERANCE = 0.01;

    private CameraUtils() {
    }

    /**
     * Preview size: the requested previewSize when the camera offers it; otherwise, among the
     * sizes with the requested aspect ratio (all sizes when none match or no ratio is given), the
     * one closest in area to the requested size, or the largest one when no size was requested
     * (QUALITY_AUTO is the only quality here). Null for an empty list.
     */
    @Nullable
    public static CameraSize choosePreviewSize(List<CameraSize> sizes, @Nullable AspectRatio2 aspectRatio,
                                               @Nullable CameraSize expected, MediaQuality mediaQuality) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        if (expected != null && sizes.contains(expected)) {
            return expected;
        }
        CameraSize best = null;
        boolean anyRatioMatch = false;
        if (aspectRatio != null) {
            for (CameraSize size : sizes) {
                if (Math.abs(size.getRatio() - aspectRatio.getRatio()) < RATIO_TOLERANCE) {
                    anyRatioMatch = true;
                    break;
                }
            }
        }
        for (CameraSize size : sizes) {
            if (anyRatioMatch && Math.abs(size.getRatio() - aspectRatio.getRatio()) >= RATIO_TOLERANCE) {
                continue;
            }
            if (best == null) {
                best = size;
            } else if (expected != null) {
                if (Math.abs(size.getArea() - expected.getArea()) < Math.abs(best.getArea() - expected.getArea())) {
                    best = size;
                }
            } else if (size.getArea() > best.getArea()) {
                best = size;
            }
        }
        return best;
    }

    /**
     * Picture size: the largest size with the preview's aspect ratio, or the largest size of all
     * when none matches or there is no preview size. Null for an empty list.
     */
    @Nullable
    public static CameraSize choosePictureSize(List<CameraSize> sizes, @Nullable CameraSize previewSize) {
        if (sizes == null || sizes.isEmpty()) {
            return null;
        }
        CameraSize bestMatching = null;
        CameraSize largest = null;
        for (CameraSize size : sizes) {
            if (largest == null || size.getArea() > largest.getArea()) {
                largest = size;
            }
            if (previewSize != null && Math.abs(size.getRatio() - previewSize.getRatio()) < RATIO_TOLERANCE
                    && (bestMatching == null || size.getArea() > bestMatching.getArea())) {
                bestMatching = size;
            }
        }
        return bestMatching != null ? bestMatching : largest;
    }

    /**
     * Whether the device has a camera flash, read from the context that CameraConfigManager holds;
     * false before any screen has registered one.
     */
    public static boolean isFlashSupported() {
        Context context = CameraConfigManager.getInstance().getContext();
        return context != null
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * Whether every camera offers more than LEGACY Camera2 support; false when there is no camera
     * or the camera service cannot be read.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static boolean isCamera2Supported(Context context) {
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        if (manager == null) {
            return false;
        }
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                return false;
            }
            for (String id : ids) {
                Integer level = manager.getCameraCharacteristics(id)
                        .get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
            }
            return true;
        } catch (CameraAccessException | RuntimeException e) {
            return false;
        }
    }
}
