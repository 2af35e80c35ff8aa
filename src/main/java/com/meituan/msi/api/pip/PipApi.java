/*
 * Answers getPipInfo by reporting whether the device offers picture-in-picture and, if it does,
 * whether the calling page's Activity is in that mode right now. Both flags start false, and the
 * callback gets one success or one error.
 */
package com.meituan.msi.api.pip;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;

/**
 * 画中画API
 */
public class PipApi implements IMsiApi {

    @MsiApiMethod(name = "getPipInfo", response = PipInfoResponse.class)
    public void getPipInfo(MsiCallback callback) {
        PipInfoResponse response = new PipInfoResponse();
        Context context = MsiEnvironment.getContext();
        response.supportPip = false;
        // Before Android O the feature query is skipped, so supportPip stays false and the call
        // succeeds with both flags false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            response.supportPip = context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_PICTURE_IN_PICTURE);
        }
        response.isPipActive = false;
        if (!response.supportPip) {
            callback.onSuccess(response);
            return;
        }
        // Only reached when the feature is supported; with no Activity the call ends in an error
        // instead of a response.
        Activity activity = callback.pageContext.getActivity();
        if (activity == null) {
            callback.onError("无法获取当前Activity", ApiError.fatal(58999));
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            response.isPipActive = activity.isInPictureInPictureMode();
        }
        callback.onSuccess(response);
    }
}
