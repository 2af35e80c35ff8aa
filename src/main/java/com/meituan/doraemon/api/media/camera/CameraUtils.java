/*
 * Wraps legacy android.hardware.Camera tasks: picking a CamcorderProfile for recording, turning a
 * Surface rotation into a camera display orientation, reading and writing Camera.Parameters with
 * failures logged instead of thrown, and mapping a quality word to a picture quality number.
 * getSuitableCamcorderProfile drives a fallback chain through getCamcorderProfile and finally
 * getPropCamcorderProfile, using CameraCompatibilityUtils.hasGreenSideCI to reorder qualities for
 * certain models. Every method first defers to PatchProxy when it reports a redirect for its key.
 * Nothing is kept between calls apart from the shared changeQuickRedirect field.
 */
package com.meituan.doraemon.api.media.camera;

import android.hardware.Camera;
import android.media.CamcorderProfile;
import android.os.Build;
import android.view.Surface;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class CameraUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("e2faf7102e307dfaa9a0bc1ab05f30b4");
    }

    /**
     * Can still return null when no fixed quality is available and the width scan finds no profile
     * at least 320 wide.
     */
    public static CamcorderProfile getSuitableCamcorderProfile() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f85bb8d1ac7c6601fc3a5975e20ded4e", 4611686018427387904L)) {
            return (CamcorderProfile) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f85bb8d1ac7c6601fc3a5975e20ded4e");
        }
        CamcorderProfile camcorderProfile = null;
        // 按优先级依次尝试可用的录像配置，都不可用时退回到最小可用宽度的配置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (CameraCompatibilityUtils.hasGreenSideCI()) {
                if (!Build.MODEL.equals("1505-A02")) {
                    camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_1080P);
                }

                if (camcorderProfile == null) {
                    camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_480P);
                }
            }

            if (camcorderProfile == null) {
                camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_720P);
            }

            if (camcorderProfile == null) {
                camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_480P);
            }

            if (camcorderProfile == null) {
                camcorderProfile = getPropCamcorderProfile();
            }
        } else {
            // Below KitKat, 720P and 1080P are never tried.
            camcorderProfile = getCamcorderProfile(CamcorderProfile.QUALITY_480P);
            if (camcorderProfile == null) {
                camcorderProfile = getPropCamcorderProfile();
            }
        }
        return camcorderProfile;
    }

    /**
     * Returns null rather than throwing when the quality is not offered or the query raises a
     * RuntimeException, which lets the caller chain attempts with plain null checks.
     */
    private static CamcorderProfile getCamcorderProfile(int camcorderProfile) {
        if (PatchProxy.isSupport(new Object[]{new Integer(camcorderProfile)}, null, changeQuickRedirect, true, "820d60ca424b987a6326567854530d26", 4611686018427387904L)) {
            return (CamcorderProfile) PatchProxy.accessDispatch(new Object[]{new Integer(camcorderProfile)}, null, changeQuickRedirect, true, "820d60ca424b987a6326567854530d26");
        }
        CamcorderProfile finalCamcorderProfile = null;
        try {
            if (CamcorderProfile.hasProfile(camcorderProfile)) {
                finalCamcorderProfile = CamcorderProfile.get(camcorderProfile);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        return finalCamcorderProfile;
    }

    private static CamcorderProfile getPropCamcorderProfile() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "1f857219c58916da552c3f536cd9baaa", 4611686018427387904L)) {
            return (CamcorderProfile) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "1f857219c58916da552c3f536cd9baaa");
        }
        CamcorderProfile finalCamcorderProfile = null;
        // Starting at Integer.MAX_VALUE lets the first profile with a width of at least 320 always
        // win. The loop covers ids from QUALITY_LOW up to but not including QUALITY_QVGA and keeps
        // the narrowest qualifying profile: widths 176, 640 and 352 yield the 352 profile, and if
        // every width is under 320 the result is null.
        int videoFrameWidth = Integer.MAX_VALUE;
        // Despite its name, this holds whether hasProfile reported the id; a RuntimeException from
        // that query counts as not available.
        boolean ignoreException = false;
        for (int camcorderProfile = CamcorderProfile.QUALITY_LOW; camcorderProfile < CamcorderProfile.QUALITY_QVGA; camcorderProfile++) {

            try {
                ignoreException = CamcorderProfile.hasProfile(camcorderProfile);
            } catch (RuntimeException e) {
                e.printStackTrace();
                ignoreException = false;
            }

            if (ignoreException) {
                final CamcorderProfile profile = CamcorderProfile.get(camcorderProfile);
                if (profile.videoFrameWidth >= 320 && profile.videoFrameWidth < videoFrameWidth) {
                    videoFrameWidth = profile.videoFrameWidth;
                    finalCamcorderProfile = profile;
                }
            }
        }
        return finalCamcorderProfile;
    }

    /**
     * orientation is expected to be a Surface.ROTATION_* constant; any other value leaves degrees2
     * at 0 and is handled like ROTATION_0.
     */
    public static int getCameraDisplayOrientation(int orientation, int currentBackCameraId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(orientation), new Integer(currentBackCameraId)}, null, changeQuickRedirect, true, "2a417cdaeeae58daebe09e1071780865", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(orientation), new Integer(currentBackCameraId)}, null, changeQuickRedirect, true, "2a417cdaeeae58daebe09e1071780865");
        }
        // Used only when reading camera info throws: 90 by default, or 270 for Nexus 5X.
        int degrees = 90;
        try {
            Camera.CameraInfo info = new Camera.CameraInfo();
            Camera.getCameraInfo(currentBackCameraId, info);

            int rotation = orientation;
            int degrees2 = 0;
            switch (rotation) {
                case Surface.ROTATION_0:
                    degrees2 = 0;
                    break;
                case Surface.ROTATION_90:
                    degrees2 = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees2 = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees2 = 270;
                    break;
            }

            int result;
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                // Front camera: add the display rotation, then mirror it. Sensor 270 with
                // ROTATION_0 gives 270 and then 90; with ROTATION_90 it gives 0 and then 0.
                result = (info.orientation + degrees2) % 360;
                result = (360 - result % 360) % 360;  // compensate the mirror
            } else {  // back-facing
                // Back camera: subtract the display rotation, adding 360 first so the value is
                // never negative before the modulo. Sensor 90 with ROTATION_90 gives 0; with
                // ROTATION_270 it gives (90-270+360)%360 = 180.
                result = (info.orientation - degrees2 + 360) % 360;
            }

            return result;
        } catch (Exception e) {
            e.printStackTrace();
            // An exception here can come from getCameraInfo, for example when given a camera id
            // the device does not have.
            if ("Nexus 5X".equals(Build.MODEL)) {
                degrees = 270;
            }
        }
        return degrees;
    }

    /**
     * Returns null both for a null camera and when getParameters throws, so callers must
     * null-check before changing settings.
     */
    public static Camera.Parameters getCameraParameters(Camera mCamera) {
        if (PatchProxy.isSupport(new Object[]{mCamera}, null, changeQuickRedirect, true, "8bb742b7474c7019ff278b96fdcd02ac", 4611686018427387904L)) {
            return (Camera.Parameters) PatchProxy.accessDispatch(new Object[]{mCamera}, null, changeQuickRedirect, true, "8bb742b7474c7019ff278b96fdcd02ac");
        }
        if (mCamera == null) {
            return null;
        }
        Camera.Parameters parameters = null;
        try {
            parameters = mCamera.getParameters();
        } catch (Exception e) {
            MCLog.codeLog("CameraUtils", "get camera params fail ,info is " + e.getMessage());
        }
        return parameters;
    }

    /**
     * Does nothing when either argument is null. A failure from setParameters is only logged, so
     * the caller cannot tell whether the parameters were applied.
     */
    public static void setCameraParams(Camera mCamera, Camera.Parameters params) {
        if (PatchProxy.isSupport(new Object[]{mCamera, params}, null, changeQuickRedirect, true, "47a74470c5d5fde083e34346f320e5b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mCamera, params}, null, changeQuickRedirect, true, "47a74470c5d5fde083e34346f320e5b9");
            return;
        }
        if (mCamera != null && params != null) {
            try {
                mCamera.setParameters(params);
            } catch (Exception e) {
                MCLog.codeLog("CameraUtils", "set camera params fail ,info is " + e.getMessage());
            }
        }
    }

    /**
     * Case-sensitive: "high" gives 100, "low" gives 60, and anything else, including null or
     * "HIGH", gives 85.
     */
    public static int getPicQuality(String quality) {
        if (PatchProxy.isSupport(new Object[]{quality}, null, changeQuickRedirect, true, "8c0e5b7aafcaa722916b8d68d1a3159d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{quality}, null, changeQuickRedirect, true, "8c0e5b7aafcaa722916b8d68d1a3159d");
        }
        int picQuality = 85;  //默认85
        if ("high".equals(quality)) {
            picQuality = 100;   //最高质量
        } else if ("low".equals(quality)) {
            picQuality = 60;    //较低质量
        }
        return picQuality;
    }
}
