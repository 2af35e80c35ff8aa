/*
 * Switches a camera's flash between torch and off by rewriting its Camera.Parameters, checks
 * whether the system lists the camera-flash feature, and reports whether torch mode is currently
 * set. Each method that takes a PrivacyCamera returns early on null, or returns false, without
 * touching the camera.
 */
package com.sankuai.meituan.retail.utils;

import android.content.pm.FeatureInfo;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyCamera;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.common.AppEnv;

/**
 * 闪光灯操作类
 */
public final class FlashlightUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(4561555015645785246L);
    }


    //打开闪光灯
    public static void turnOnFlash(@Nullable PrivacyCamera cam) {
        if (cam == null) {
            return;
        }
        Camera.Parameters params = cam.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
        cam.setParameters(params);
        // Preview is started only after the torch mode has been applied, and turning the flash off
        // leaves preview running.
        cam.startPreview();
    }

    //关闭闪光灯
    public static void turnOffFlash(@Nullable PrivacyCamera cam) {
        if (cam == null) {
            return;
        }
        Camera.Parameters params = cam.getParameters();
        params.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
        cam.setParameters(params);
    }

    //判断手机是否有闪光灯
    public static boolean hasFlashFeature() {
        FeatureInfo[] features = AppEnv.getAppContext().getPackageManager().getSystemAvailableFeatures();
        // Linear scan of every feature the system reports; the first name equal to
        // FEATURE_CAMERA_FLASH ends the loop with true.
        for (FeatureInfo info : features) {
            if (PackageManager.FEATURE_CAMERA_FLASH.equals(info.name)) { // 判断设备是否支持闪光灯
                return true;
            }
        }
        return false;
    }

    //判断闪光灯是否已打开
    public static boolean isFlashOn(@Nullable PrivacyCamera cam) {
        // Only torch mode counts as on, so FLASH_MODE_ON or auto mode also return false here.
        if (cam == null || cam.getParameters() == null || TextUtils.isEmpty(cam.getParameters().getFlashMode())) {
            return false;
        }
        return TextUtils.equals(cam.getParameters().getFlashMode(), Camera.Parameters.FLASH_MODE_TORCH);
    }
}
