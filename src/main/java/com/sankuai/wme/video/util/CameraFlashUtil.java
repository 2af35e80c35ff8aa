/*
 * Static helpers that switch a camera's flash between torch and off by rewriting its parameter
 * set, check whether the device advertises a camera flash, and report whether torch mode is
 * active. Each method first offers the call to PatchProxy with changeQuickRedirect. When
 * PatchProxy accepts, the dispatched result is returned and the body is skipped. Methods that take
 * a camera accept null and then do nothing, or return false.
 */
package com.sankuai.wme.video.util;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.common.AppEnv;

/**
 * 照相闪光灯的工具类，主要用于控制闪光灯开关
 */
public final class CameraFlashUtil {
    /**
     * Redirect target handed to every PatchProxy check in this class; PatchProxy.isSupport decides
     * whether a call is rerouted.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3027150169405308691L);
    }

    public static void turnOnFlash(@Nullable PrivacyCamera camera) {
        if (PatchProxy.isSupport(new Object[]{camera}, null, changeQuickRedirect, true, "9ae8a85cd3f9bd78b5cf8ac507fdf9f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{camera}, null, changeQuickRedirect, true, "9ae8a85cd3f9bd78b5cf8ac507fdf9f7");
            return;
        }
        if (camera == null) {
            return;
        }
        // The parameters are read, edited and written back as a whole, because the new flash mode
        // only reaches the camera through setParameters; commit is then called on the
        // PrivacyCamera wrapper.
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        camera.setParameters(parameters);
        camera.commit();
    }

    public static void turnOffFlash(@Nullable PrivacyCamera camera) {
        if (PatchProxy.isSupport(new Object[]{camera}, null, changeQuickRedirect, true, "08ec9b0739288eeb50345a8b42bd135a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{camera}, null, changeQuickRedirect, true, "08ec9b0739288eeb50345a8b42bd135a");
            return;
        }
        if (camera == null) {
            return;
        }
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
    }

    public static boolean isFlashSupported() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "08a500fadcf5b46e143d2ff13a89f510", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "08a500fadcf5b46e143d2ff13a89f510");
        }
        // Scans the device-wide feature list for the camera-flash feature, so the answer describes
        // the device and not a particular camera; it returns false when no entry matches.
        FeatureInfo[] featureInfos = AppEnv.getAppContext().getPackageManager().getSystemAvailableFeatures();
        for (FeatureInfo featureInfo : featureInfos) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(featureInfo.name)) {
                return true;
            }
        }
        return false;
    }

    public static boolean isFlashOn(@Nullable PrivacyCamera camera) {
        if (PatchProxy.isSupport(new Object[]{camera}, null, changeQuickRedirect, true, "8f0295d7d36831c045efac05c003434c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{camera}, null, changeQuickRedirect, true, "8f0295d7d36831c045efac05c003434c");
        }
        // A null camera, null parameters or an empty flash mode all give false; otherwise only
        // torch mode counts as on, so a mode such as auto returns false.
        if (camera != null && camera.getParameters() != null && !TextUtils.isEmpty(camera.getParameters().getFlashMode())) {
            return TextUtils.equals(camera.getParameters().getFlashMode(), Camera.Parameters.FLASH_MODE_TORCH);
        }
        return false;
    }

    //根据X轴Y轴的方向确定角度
    private static int calculateRotation(float x, float y) {
        if (PatchProxy.isSupport(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "54737e3f3c81be23a32ed47f9d388adf", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{new Float(x), new Float(y)}, null, changeQuickRedirect, true, "54737e3f3c81be23a32ed47f9d388adf");
        }
        // The axis with the larger magnitude decides. On the x axis, a reading above 4 gives 270
        // and one below -4 gives 90: x=6, y=2 returns 270, while x=3, y=1 falls in the dead zone
        // and returns 0.
        if (Math.abs(x) > Math.abs(y)) {//switch landscape direction
            if (x > 4) {
                return 270;
            } else if (x < -4) {
                return 90;
            }
            return 0;
        }

        // On the y axis the threshold is 7: y=-8 returns 180, while y=8 and anything from -7 to 7
        // return 0.
        if (y > 7) {
            return 0;
        } else if (y < -7) {
            return 180;
        }
        return 0;

    }

}
